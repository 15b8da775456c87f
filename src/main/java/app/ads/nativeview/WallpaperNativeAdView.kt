/*
 * Inflates the wallpaper-pager native-ad layout into this RelativeLayout and exposes its ad parts
 * as nullable fields for binding code to fill. Each lookup stores whatever findViewById returns,
 * so a missing id leaves its field null rather than failing. Visibility is not changed here.
 */
package app.ads.nativeview

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.animalsounds.natureringtoneapp.R
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView

class WallpaperNativeAdView(context: ContextThemeWrapper) : RelativeLayout(context, null) {
    /**
     * These fields are declared without initializers and each gets its value in the init block.
     */
    var adCallToAction: Button?
    var nativeAdView: NativeAdView?
    var titleView: TextView?
    var feedbackView: ImageView?
    var domainView: TextView?
    var sponsoredView: TextView?
    var warningView: TextView?
    var mediaView: MediaView?
    var appIcon: ImageView?
    var priceView: TextView?

    init {
        val root = View.inflate(this.context, R.layout.ya_native_wallpaper_viewpager_ad_layout, this)
        nativeAdView = root.findViewById(R.id.native_unified_ad_wrap)
        titleView = root.findViewById(R.id.appinstall_headline)
        domainView = root.findViewById(R.id.ad_body)
        warningView = root.findViewById(R.id.warning_view)
        sponsoredView = root.findViewById(R.id.sponsored_view)
        feedbackView = root.findViewById(R.id.feedback)
        // The call to action is looked up by the floatingActionButton id and typed as a Button.
        adCallToAction = root.findViewById(R.id.floatingActionButton)
        mediaView = root.findViewById(R.id.media_view)
        appIcon = root.findViewById(R.id.appinstall_app_icon)
        priceView = root.findViewById(R.id.price_view)
    }
}
