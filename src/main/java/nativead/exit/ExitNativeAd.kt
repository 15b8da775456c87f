/*
 * When the loader hands over a NativeAd, populateNativeAdView builds a fresh BoxAdView, registers
 * its headline, body, call-to-action and media views with the native ad view, fills in the text
 * and reports success or failure through the callback. The view built last is kept and returned as
 * the banner view, and readiness follows the loader's loaded flag.
 */
package nativead.exit

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityHolder
import ads.view.BoxAdView
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.nativead.NativeAdFinishedCallback
import app.nativead.NativeAdLoader2
import app.ui.contract.ViewProvider
import com.animalsounds.natureringtoneapp.R
import com.google.android.gms.ads.nativead.NativeAd
import com.landetor.core.ads.ltv.AdsRevenueHelper

/**
 * The AdMob native ad of the quit dialog (the remote flag off), shown in the box ad view. Its
 * refresh interval comes from the exit dialog config.
 */
class ExitNativeAd(
    context: AppCompatActivity,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    private val activityHolder: ActivityHolder,
    remoteConfigHelper: RemoteConfigStore,
) : NativeAdLoader2(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, nativeAdId), ViewProvider {
    /**
     * Null until the first populate; each populate replaces it before wiring, so a failed populate
     * still leaves the new view here.
     */
    private var adContainer: BoxAdView? = null

    override fun getBannerView(): View? = adContainer

    override fun isReady(): Boolean = isAdLoaded()

    override fun onPrepare() {}

    override fun onRelease() {}

    override fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: NativeAdFinishedCallback) {
        // The view is built on the activity that is current when the ad arrives, not on the
        // constructor's context, and themed for native ads.
        val view = BoxAdView(ContextThemeWrapper(activityHolder.activityContext(), R.style.Theme_FreeRingtonesForAndroid_NativeAd))
        adContainer = view
        try {
            // The asset views are registered before setNativeAd, which binds the ad to the views
            // registered at that point.
            view.nativeAdView?.headlineView = view.ad_headline
            view.nativeAdView?.bodyView = view.ad_body
            view.nativeAdView?.callToActionView = view.ad_call_to_action
            view.nativeAdView?.mediaView = view.mediaView
            // A missing child makes !! throw; the catch reports that as false.
            view.ad_headline!!.text = nativeAd.headline
            view.ad_body!!.text = nativeAd.body
            view.ad_call_to_action!!.text = nativeAd.callToAction
            view.nativeAdView?.setNativeAd(nativeAd)
            // Success is reported only after setNativeAd has returned.
            populatingNativeAdViewFinished(true)
        } catch (e: Exception) {
            populatingNativeAdViewFinished(false)
        }
    }
}
