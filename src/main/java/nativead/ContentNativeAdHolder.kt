/*
 * Builds a themed NativeWallpaperAdView for a loaded native ad and exposes it as adView.
 * populateNativeAdView binds headline, body, media and an optional icon, then calls setNativeAd.
 * It reports true to the finished callback once binding succeeds, or false if any step throws.
 * Readiness is judged only by the inherited state being LOADED.
 */
package nativead

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.nativead.NativeAdFinishedCallback
import app.nativead.NativeAdLoader2
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.google.android.gms.ads.nativead.NativeAd
import app.nativeads.holder.IconNativeAdHolder
import nativead.BannerSizeProvider
import app.activity.ActivityHolder
import ads.view.NativeWallpaperAdView

class ContentNativeAdHolder(
    context: AppCompatActivity,
    nativeAdId: String,
    override val layoutId: Int,
    override val spanCount: Int,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    private val activityHolder: ActivityHolder,
    remoteConfigHelper: RemoteConfigStore,
) : NativeAdLoader2(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, nativeAdId),
    BannerSizeProvider,
    IconNativeAdHolder {
    /**
     * Null until populateNativeAdView runs; each call replaces it with a new view, so adView
     * always returns the latest one.
     */
    var adContainer: NativeWallpaperAdView? = null

    override val adView: View?
        get() = adContainer

    override fun onPrepare() {}

    override fun isReady(): Boolean = state == NativeAdState.LOADED

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: NativeAdFinishedCallback,
    ) {
        // The view is built from activityHolder's activity context wrapped in the native-ad theme,
        // not from the constructor's context.
        adContainer =
            NativeWallpaperAdView(
                ContextThemeWrapper(activityHolder.activityContext(), R.style.Theme_FreeRingtonesForAndroid_NativeAd),
            )

        // Each !! below throws if a child view is missing; the catch turns that into a false
        // callback instead of a crash.
        try {
            adContainer!!.nativeAdView?.headlineView = adContainer!!.ad_headline
            adContainer!!.nativeAdView?.bodyView = adContainer!!.ad_body
            adContainer!!.nativeAdView?.callToActionView = adContainer!!.ad_call_to_action
            adContainer!!.nativeAdView?.mediaView = adContainer!!.mediaView

            val headline = nativeAd.headline ?: ""
            val body = nativeAd.body ?: ""

            adContainer!!.ad_headline!!.text = headline
            adContainer!!.ad_body!!.text = body
            adContainer!!.mediaView!!.setMediaContent(nativeAd.mediaContent)

            val icon = nativeAd.icon

            // The icon is hidden first and shown only when the ad supplies one, so an ad without
            // an icon leaves no empty slot and registers no iconView.
            adContainer!!.ad_icon!!.visibility = View.GONE
            if (icon != null) {
                adContainer!!.ad_icon!!.setImageDrawable(icon.drawable)
                adContainer!!.ad_icon!!.visibility = View.VISIBLE
                adContainer!!.nativeAdView?.iconView = adContainer!!.ad_icon
            }

            // setNativeAd runs only after every view has been registered and filled, and success
            // is reported only after that.
            adContainer!!.nativeAdView?.setNativeAd(nativeAd)
            populatingNativeAdViewFinished(true)
            // Posted so the ratio is applied on a later pass of the view's message queue; the safe
            // call skips it if adContainer is null by then.
            adContainer!!.nativeAdView?.post { adContainer?.applyAspectRatio(nativeAd.mediaContent.aspectRatio) }
        } catch (e: Exception) {
            populatingNativeAdViewFinished(false)
        }
    }

    override fun onRelease() {}

    /**
     * Same check as isReady: only the LOADED state counts as loaded.
     */
    override fun isAdLoaded(): Boolean = state == NativeAdState.LOADED
}
