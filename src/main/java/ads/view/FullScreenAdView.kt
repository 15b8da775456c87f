/*
 * Builds a full-screen native ad view that starts hidden. The constructor inflates the layout,
 * caches its parts, and wires the tap-to-continue button and the dismiss icon to
 * AdCloseClickListener, which calls adClosedCallback. A caller fills the views, assigns
 * adClosedCallback and makes the view visible. resizeMediaView sizes the image wrapper from the
 * ad's aspect ratio.
 */
package ads.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.animalsounds.natureringtoneapp.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import app.deeplink.AppUtils

class FullScreenAdView(context: ContextThemeWrapper): RelativeLayout(context, null) {

  var nativeAdView: NativeAdView? = null

  var ad_headline: TextView? = null

  var ad_body: TextView? = null

  var ad_call_to_action: Button? = null

  var ad_icon: ImageView? = null

  var mediaView: MediaView? = null

  var ad_content_wrap: View? = null

  private var mainViewWrapper: View? = null

  var tap_toContinue: Button? = null

  var ad_imageWarpper: ConstraintLayout? = null

  var getAd_imageWarpperLayoutParams: ConstraintLayout.LayoutParams? = null

  var ad_label: View? = null

  var ver_1_x_dismiss: ImageView? = null

  var ver_1_ad_label: View? = null

  /**
   * Must be assigned before either close control is tapped; the listener reads it inside a try.
   */
  lateinit var adClosedCallback: () -> Unit


  /**
   * Height is screen width divided by the ratio, capped by the dimen. Width 1080 and ratio 1.5
   * give 720, which is kept if the cap is at least 720. A ratio of zero gives infinity, which
   * toInt turns into the largest Int, so the cap applies.
   */
  fun resizeMediaView(mediaAspectRatio: Float) {
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels

    val fullscreenMediaViewMaxHeight = AppUtils.getDimenPx(R.dimen.full_screen_native_ad_media_view_max_height, context)
    val height = screenWidth.div(mediaAspectRatio)

    val newHeight = if(height.toInt() <= fullscreenMediaViewMaxHeight) { height.toInt() } else { fullscreenMediaViewMaxHeight }
    getAd_imageWarpperLayoutParams!!.height = newHeight
    getAd_imageWarpperLayoutParams!!.width = screenWidth

    // Assigning the layout params back makes the wrapper lay itself out again at the new size.
    ad_imageWarpper!!.layoutParams = getAd_imageWarpperLayoutParams
  }



  init {
    // Inflating with this as root returns this, so view and plain findViewById search the same
    // tree.
    val view = View.inflate(context, R.layout.native_fullscreen_interstitial, this)

    mainViewWrapper = view.findViewById(R.id.main_view_wrapper)

    nativeAdView = view.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView

    ad_headline = view.findViewById<View>(R.id.appinstall_headline) as TextView
    ad_headline!!.setSelected(true)

    ad_body = view.findViewById<View>(R.id.ad_body) as TextView
    ad_body!!.setSelected(true)

    ad_call_to_action = view.findViewById(R.id.cta_button)
    ad_call_to_action!!.setSelected(true)

    ad_icon = view.findViewById<View>(R.id.appinstall_app_icon) as ImageView
    mediaView = view.findViewById<View>(R.id.media_view) as MediaView
    ad_content_wrap = findViewById(R.id.ad_content_wrap)

    tap_toContinue = findViewById(R.id.tap_to_continue_button)

    ad_imageWarpper = findViewById(R.id.adImageWrapper)
    getAd_imageWarpperLayoutParams = findViewById<ConstraintLayout>(R.id.adImageWrapper).layoutParams as ConstraintLayout.LayoutParams

    tap_toContinue?.text = context.getString(R.string.tap_to_continue_capitalize)
    tap_toContinue?.setOnClickListener(AdCloseClickListener(this, DEFAULT_INDEX))

    ad_label = findViewById(R.id.ad_label)
    ver_1_x_dismiss = findViewById(R.id.bottom_ad_dismiss)
    ver_1_x_dismiss?.setOnClickListener(AdCloseClickListener(this, 1))

    // // ver1-specific things.
    ver_1_ad_label = findViewById(R.id.ver_1_ad_label)


    // The view starts hidden, and nothing in this class shows it.
    setVisibility(View.GONE)
  }


  companion object {
    const val DEFAULT_INDEX = 0
  }
}
