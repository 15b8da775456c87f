/*
 * Builds a themed BoxAdView for a loaded native ad and exposes it as adView. It also reports a
 * fixed count through HasCount. populateNativeAdView registers the headline, call-to-action, body
 * and media views, fills the text, and then attaches the ad. It reports true to the finished
 * callback once that succeeds, or false if any step throws. Unlike the content holder, this class
 * sets no media content and no icon.
 */
package nativead

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.nativead.NativeAdFinishedCallback
import app.nativead.NativeAdLoader2
import app.ui.contract.HasCount
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.google.android.gms.ads.nativead.NativeAd
import nativead.BannerSizeProvider
import app.activity.ActivityHolder
import ads.view.BoxAdView

class SmallNativeAdHolder(
    context: AppCompatActivity,
    nativeAdId: String,
    private val count: Int,
    override val spanCount: Int,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    private val activityHolder: ActivityHolder,
    remoteConfigHelper: RemoteConfigStore,
) : NativeAdLoader2(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, nativeAdId),
    BannerSizeProvider,
    HasCount {
    /**
     * Null until populateNativeAdView runs; each call replaces it, so adView returns the newest
     * view.
     */
    var adContainer: BoxAdView? = null

    override val adView: View?
        get() = adContainer

    override fun onPrepare() {}

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: NativeAdFinishedCallback,
    ) {
        // Built from activityHolder's activity context in the native-ad theme, not from the
        // constructor's context.
        adContainer =
            BoxAdView(
                ContextThemeWrapper(activityHolder.activityContext(), R.style.Theme_FreeRingtonesForAndroid_NativeAd),
            )

        // A missing child view makes a !! throw; the catch reports false instead of crashing.
        try {
            adContainer!!.nativeAdView?.headlineView = adContainer!!.ad_headline
            adContainer!!.nativeAdView?.callToActionView = adContainer!!.ad_call_to_action
            adContainer!!.nativeAdView?.bodyView = adContainer!!.ad_body
            adContainer!!.nativeAdView?.mediaView = adContainer!!.mediaView

            // A null value becomes empty text rather than failing.
            val headline = nativeAd.headline ?: ""
            val body = nativeAd.body ?: ""

            adContainer!!.ad_headline!!.text = headline

            if (adContainer!!.ad_headline == null) {
                "ad_headline je null"
            } else {
                "ad_headline nije null"
            }
            "titletext --> $headline"
            adContainer!!.ad_body!!.text = body
            // The call-to-action text is passed through as given, with no empty-string fallback.
            adContainer!!.ad_call_to_action!!.text = nativeAd.callToAction

            // The ad is attached only after all views are registered and filled, and success is
            // reported only after that.
            adContainer!!.nativeAdView?.setNativeAd(nativeAd)
            populatingNativeAdViewFinished(true)
        } catch (e: Exception) {
            populatingNativeAdViewFinished(false)
        }
    }

    /**
     * Returns the value given at construction, unchanged.
     */
    override fun getCount(): Int = count

    override fun isAdLoaded(): Boolean = state == NativeAdState.LOADED

    override fun onRelease() {}
}
