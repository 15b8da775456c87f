/*
 * Inflates a box layout into itself and keeps typed references to the native ad wrapper, headline,
 * body, call-to-action button and media view, for a caller to fill in.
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

class BoxAdView(context: ContextThemeWrapper): RelativeLayout(context, null) {

  var nativeAdView: NativeAdView? = null

  var ad_headline: TextView? = null

  var ad_body: TextView? = null

  var ad_call_to_action: Button? = null

  var mediaView: MediaView? = null

  init {
    var view = View.inflate(context, R.layout.native_boxview_ad_item, this)
    // Each cast throws if the layout lacks that id or holds a different view type there.
    nativeAdView = view.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView

    ad_headline = view.findViewById<View>(R.id.appinstall_headline) as TextView
    // Selecting the text views lets them marquee scroll when the layout asks for it.
    ad_headline!!.setSelected(true)

    ad_body = view.findViewById<View>(R.id.ad_body) as TextView
    ad_body!!.setSelected(true)

    ad_call_to_action = view.findViewById<View>(R.id.appinstall_call_to_action) as Button
    ad_call_to_action!!.setSelected(true)

    mediaView = view.findViewById<View>(R.id.media_view) as MediaView
  }
}
