/*
 * Inflates a fixed box-style native ad layout into itself and keeps references to the ad wrapper,
 * headline, body, call-to-action button and media view. Nothing is bound to ad data here, so
 * another part of the program must fill these views and register them with the wrapper.
 */
package ads.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.animalsounds.natureringtoneapp.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeBoxAdView(context: ContextThemeWrapper) : RelativeLayout(context, null) {
    var nativeAdView: NativeAdView? = null
    var ad_headline: TextView? = null
    var ad_body: TextView? = null
    var ad_call_to_action: Button? = null
    var mediaView: MediaView? = null

    init {

        // Inflate the layout into this view
        val root = inflate(context, R.layout.native_boxview_ad_item, this)

        // Each lookup is force-cast, so a layout missing one of these ids, or holding a different
        // view type there, fails during construction rather than later.
        nativeAdView = root.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        ad_headline = root.findViewById<View>(R.id.appinstall_headline) as TextView
        // Marking the text views and button selected lets a marquee ellipsize, if the layout
        // defines one, scroll without needing focus.
        ad_headline!!.setSelected(true)
        ad_body = root.findViewById<View>(R.id.ad_body) as TextView
        ad_body!!.setSelected(true)
        ad_call_to_action = root.findViewById<View>(R.id.appinstall_call_to_action) as Button
        ad_call_to_action!!.setSelected(true)
        mediaView = root.findViewById<View>(R.id.media_view) as MediaView
    }
}
