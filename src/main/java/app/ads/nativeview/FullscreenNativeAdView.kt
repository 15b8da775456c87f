/*
 * Inflates a fullscreen native-ad layout into this RelativeLayout and keeps typed references to
 * its parts so ad-binding code can fill them: headline, body, call to action, icon, media, price,
 * warning, feedback, label and dismiss. The whole view starts hidden. A tap on the dismiss image
 * calls adClosedCallback, so that callback must be assigned before the tap.
 */
package app.ads.nativeview

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.animalsounds.natureringtoneapp.R
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView

class FullscreenNativeAdView(context: ContextThemeWrapper) : RelativeLayout(context, null) {
    var ver_1_x_dismiss: ImageView? = null
    private var mainViewWrapper: View? = null
    var adCallToAction: TextView? = null
    var ad_content_wrap: View? = null
    var getAd_imageWarpperLayoutParams: ConstraintLayout.LayoutParams? = null
    var nativeAdView: NativeAdView? = null
    var titleView: TextView? = null
    var feedbackView: ImageView? = null
    var domainView: TextView? = null
    var sponsoredView: TextView? = null
    var warningView: TextView? = null
    var mediaView: MediaView? = null
    var appIcon: ImageView? = null
    var priceView: TextView? = null
    var ad_imageWarpper: ConstraintLayout? = null
    lateinit var adClosedCallback: () -> Unit

    init {
        // With this view passed as the parent, the layout is attached here and root is this view,
        // so the later lookups on root and on this search the same tree.
        val root = View.inflate(this.context, R.layout.ya_native_fullscreen_interstitial, this)
        mainViewWrapper = root.findViewById(R.id.main_view_wrapper)
        // The as casts require these ids to exist with these types, so a missing or differently
        // typed view makes construction throw.
        nativeAdView = root.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        titleView = root.findViewById<View>(R.id.appinstall_headline) as TextView
        // The selected state lets a TextView that uses marquee ellipsizing scroll. The body and
        // call-to-action text get the same treatment.
        titleView!!.isSelected = true
        domainView = root.findViewById<View>(R.id.ad_body) as TextView
        domainView!!.isSelected = true
        adCallToAction = root.findViewById(R.id.cta_button)
        adCallToAction!!.isSelected = true
        appIcon = root.findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = root.findViewById<View>(R.id.media_view) as MediaView
        priceView = root.findViewById(R.id.price_view)
        warningView = root.findViewById(R.id.warning_view)
        feedbackView = root.findViewById(R.id.feedback)
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        ad_imageWarpper = findViewById(R.id.adImageWrapper)
        // This requires the wrapper's parent to be a ConstraintLayout, because the cast fails
        // otherwise.
        getAd_imageWarpperLayoutParams = findViewById<ConstraintLayout>(R.id.adImageWrapper).getLayoutParams() as ConstraintLayout.LayoutParams

        sponsoredView = findViewById(R.id.ver_1_ad_label_txt)

        ver_1_x_dismiss = findViewById(R.id.bottom_ad_dismiss)
        ver_1_x_dismiss?.setOnClickListener { adClosedCallback() }

        visibility = GONE
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
