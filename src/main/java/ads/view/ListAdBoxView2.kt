/*
 * Shows one native ad in a list box layout that the constructor inflates. populateNativeAd
 * registers the headline, body, call-to-action, media and icon views with the NativeAdView and
 * fills them from the ad. It then binds the ad and reports true to the callback; any exception
 * along the way reports false instead.
 */
package ads.view

import app.adview.CustomNativeAdView
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.nativead.NativeAdFinishedCallback
import com.animalsounds.natureringtoneapp.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ListAdBoxView2(context: ContextThemeWrapper): RelativeLayout(context, null), CustomNativeAdView {

  var nativeAdView: NativeAdView? = null

  var ad_headline: TextView? = null

  var ad_body: TextView? = null

  var ad_call_to_action: Button? = null

  var ad_icon: ImageView? = null

  var mediaView: MediaView? = null

  var ad_content_wrap: View? = null

  private var mainViewWrapper: View? = null
  var textWarapper: LinearLayout? = null
  var ad_iconWrap: View? = null

  /**
   * Returns this view itself as the view to place.
   */
  override var customAdView: View = this

  override fun populateNativeAd(nativeAdObject: NativeAd, populatingNativeAdViewFinished: NativeAdFinishedCallback): Unit {
    // // handle generic things.
    var onFinished: NativeAdFinishedCallback = populatingNativeAdViewFinished
    try {
      nativeAdView?.headlineView = ad_headline
      nativeAdView?.callToActionView = ad_call_to_action
      nativeAdView?.mediaView = mediaView

      // The body is hidden first and shown only when the ad has one, so an ad with a null body
      // leaves it gone with empty text.
      ad_body!!.visibility = View.GONE

      if (nativeAdView != null) { nativeAdView?.bodyView = ad_body }
      if (nativeAdObject.body != null) { ad_body!!.visibility = View.VISIBLE }

      // A null headline or body becomes empty text.
      var addHeadlineStr: String = nativeAdObject.headline ?: ""
      var addBodyStr: String = nativeAdObject.body ?: ""
      ad_headline!!.text = addHeadlineStr
      ad_body!!.text = addBodyStr
      // A null call to action sets null text, which a TextView shows as empty.
      ad_call_to_action!!.text = nativeAdObject.callToAction

      var riconBaseFile: NativeAd.Image? = nativeAdObject.icon
      // The icon frame follows the same rule: it stays hidden unless the ad supplies an icon,
      // whose drawable is then copied in and whose view is registered.
      ad_iconWrap!!.visibility = View.GONE
      if(riconBaseFile != null) {
        ad_icon!!.setImageDrawable(riconBaseFile.drawable)
        nativeAdView?.iconView = ad_icon
        ad_iconWrap!!.visibility = View.VISIBLE
      }


      // Binding comes after every asset view has been registered and filled.
      nativeAdView?.setNativeAd(nativeAdObject)
      onFinished.invoke(true)

    }
    catch (e: Exception) {
      onFinished.invoke(false)
    }
  }

  init {
    var view = View.inflate(context, R.layout.native_list_ad_box_layout, this)
    textWarapper = view.findViewById(R.id.text_wrapper_ll)
    mainViewWrapper = view.findViewById(R.id.main_view_wrapper)
    nativeAdView = view.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView

    ad_headline = view.findViewById<View>(R.id.appinstall_headline) as TextView
    ad_headline!!.setSelected(true)
    ad_body = view.findViewById<View>(R.id.ad_body) as TextView
    ad_body!!.setSelected(true)
    ad_call_to_action = view.findViewById<View>(R.id.appinstall_call_to_action) as Button
    ad_call_to_action!!.setSelected(true)
    ad_icon = view.findViewById<View>(R.id.appinstall_app_icon) as ImageView
    mediaView = view.findViewById<View>(R.id.media_view) as MediaView
    ad_content_wrap = findViewById(R.id.ad_content_wrap)
    // The wrapper views are looked up on this, the same tree as view, because inflate returns its
    // root.
    ad_iconWrap = findViewById(R.id.cardView)

  }

}
