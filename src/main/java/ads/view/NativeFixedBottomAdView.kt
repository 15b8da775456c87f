/*
 * Inflates a fixed-bottom layout into itself and keeps nullable references to its ad wrapper,
 * text, button, icon, media, rating bar and wrapper views for other code to fill; nothing is bound
 * here.
 */
package ads.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.animalsounds.natureringtoneapp.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeFixedBottomAdView(context: ContextThemeWrapper): RelativeLayout(context, null) {

  var nativeAdView: NativeAdView? = null

  var ad_headline: TextView? = null

  var ad_body: TextView? = null

  var ad_call_to_action: Button? = null

  var ad_icon: ImageView? = null

  var mediaView: MediaView? = null

  var ad_content_wrap: View? = null

  var rating_bar: RatingBar? = null

  private var mainViewWrapper: View? = null
  var textWarapper: LinearLayout? = null

  init {
    var view = View.inflate(context, R.layout.native_fixed_bottom_ad_layout, this)
    textWarapper = view.findViewById(R.id.text_wrapper_ll)
    mainViewWrapper = view.findViewById(R.id.main_view_wrapper)
    // Casts throw if an id is missing or holds a different type, so the layout must contain all of
    // these.
    nativeAdView = view.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView

    ad_headline = view.findViewById<View>(R.id.appinstall_headline) as TextView
    // Selected state is set on each text view, which allows marquee text if the layout enables it.
    ad_headline!!.setSelected(true)
    ad_body = view.findViewById<View>(R.id.ad_body) as TextView
    ad_body!!.setSelected(true)
    ad_call_to_action = view.findViewById<View>(R.id.appinstall_call_to_action) as Button
    ad_call_to_action!!.setSelected(true)
    ad_icon = view.findViewById<View>(R.id.appinstall_app_icon) as ImageView
    mediaView = view.findViewById<View>(R.id.media_view) as MediaView
    ad_content_wrap = findViewById(R.id.ad_content_wrap)
    // Lookups without a cast, like this one, leave the field null when the id is absent.
    rating_bar = findViewById(R.id.rating_bar)

  }

}
