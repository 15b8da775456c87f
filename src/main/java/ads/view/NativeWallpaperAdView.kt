/*
 * Inflates a full-width native ad page for the wallpaper pager and keeps references to its ad
 * views, using a floating action button as the call-to-action. Besides the headline, body, icon
 * and media views, it caches the image wrapper and that wrapper's layout params. applyAspectRatio
 * later resizes the wrapper through those cached params, so it must run after construction. No ad
 * data is bound here.
 */
package ads.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.animalsounds.natureringtoneapp.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.deeplink.AppUtils

class NativeWallpaperAdView(ctx: ContextThemeWrapper) : RelativeLayout(ctx, null) {
    private var mainViewWrapper: View? = null
    var nativeAdView: NativeAdView? = null
    var ad_headline: TextView? = null
    var ad_body: TextView? = null
    var ad_call_to_action: FloatingActionButton? = null
    var ad_icon: ImageView? = null
    var mediaView: MediaView? = null
    var ad_content_wrap: View? = null
    var ad_imageWarpper: ConstraintLayout? = null
    /**
     * These are the same params object the wrapper holds, so applyAspectRatio edits them in place
     * and then reapplies them.
     */
    var getAd_imageWarpperLayoutParams: ConstraintLayout.LayoutParams? = null

    init {

        // Inflate the layout into this view
        val root = inflate(ctx, R.layout.native_wallpaper_viewpager_ad_layout, this)
        mainViewWrapper = root.findViewById(R.id.main_view_wrapper)
        nativeAdView = root.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        ad_headline = root.findViewById<View>(R.id.appinstall_headline) as TextView
        ad_headline!!.setSelected(true)
        ad_body = root.findViewById<View>(R.id.ad_body) as TextView
        ad_body!!.setSelected(true)
        ad_call_to_action = root.findViewById(R.id.floatingActionButton)
        ad_call_to_action!!.setSelected(true)
        ad_icon = root.findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = root.findViewById<View>(R.id.media_view) as MediaView
        // These lookups use this view instead of root, which finds the same children because
        // inflate attaches the layout to this view.
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        ad_imageWarpper = findViewById(R.id.adImageWrapper)
        getAd_imageWarpperLayoutParams = findViewById<ConstraintLayout>(R.id.adImageWrapper).layoutParams as ConstraintLayout.LayoutParams
    }

    /**
     * Sizes the image wrapper to the full display width and a height derived from the ad's
     * width-to-height ratio, capped by a dimension resource.
     */
    fun applyAspectRatio(aspectRatio: Float) {
        val displayWidth: Int = context.getResources().getDisplayMetrics().widthPixels
        // Integer width divided by a Float ratio: for example, width 1080 at ratio 1.5 gives 720;
        // a ratio of 0 gives Infinity, whose toInt is Int.MAX_VALUE, which the cap below then
        // reduces.
        var calcHeight: Int = (displayWidth / aspectRatio).toInt()
        val maxHeight = AppUtils.getDimenPx(R.dimen.viewpager_native_ad_media_view_max_height, context)
        // With a 600px maximum, the 720 from the example becomes 600, so tall ads never push the
        // page contents off screen.
        if (calcHeight > maxHeight) {
            calcHeight = maxHeight
        }

        // size the image wrapper, not the media view itself
        getAd_imageWarpperLayoutParams!!.height = calcHeight
        getAd_imageWarpperLayoutParams!!.width = displayWidth

        ad_imageWarpper!!.setLayoutParams(getAd_imageWarpperLayoutParams)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
