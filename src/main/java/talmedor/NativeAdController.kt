/*
 * Shows a native ad in a fullscreen view inside a host container. populateNativeAdView builds that
 * view, themed from the current activity, and binds the ad's assets to its subviews. show attaches
 * the view and stores the finish callback. closeAd and the view's own close action invoke that
 * callback, hide the view and clear the ad, while onResumed only notifies and hides. show relies
 * on adView, so population has to run first.
 */
package talmedor

import app.activity.ActivityHolder
import adformats.ClosableAd
import adformats.ShowableAd
import ads.callbacks.SequenceFinishedReference
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ads.nativeads.BaseNativeAdController
import app.ads.nativeads.NativeAdStateUpdater
import app.ads.nativeview.FullscreenNativeAdView
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

class NativeAdController(
    context: AppCompatActivity,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    utils: MediaUtils,
    private val activityHolder: ActivityHolder,
    remoteConfigHelper: RemoteConfigStore
) :
    BaseNativeAdController(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, nativeAdId),
    ShowableAd,
    ClosableAd {

    /**
     * Null until populateNativeAdView runs; each population replaces it with a new view.
     */
    private var adView: FullscreenNativeAdView? = null
    /**
     * Set by show. Invoking it earlier throws an uninitialized-property error, which every caller
     * here catches and ignores.
     */
    lateinit var adClosedCallback: () -> Unit

    /**
     * Notifies and hides the ad but, unlike closeAd, does not call clearAd.
     */
    override fun onResumed() {
        // Callback exceptions, including an unset callback, are swallowed so the view is still
        // hidden.
        try {
            adClosedCallback.invoke()
        } catch (e: java.lang.Exception) {
        }
        adView?.visibility = View.GONE
    }

    /**
     * Wired to the view's own close action; it runs the same steps as closeAd.
     */
    private fun fireForcedAdClosing() {
        try {
            adClosedCallback()
        } catch (e: java.lang.Exception) {
        }
        adView?.visibility = View.GONE
        clearAd()
    }

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: NativeAdStateUpdater
    ) {
        val activity = activityHolder.currentActivity()
        // The theme wraps the current activity, not the constructor's context.
        val themeWrapper = ContextThemeWrapper(activity, R.style.Theme_FreeRingtonesForAndroid_NativeAd)
        adView = FullscreenNativeAdView(themeWrapper)

        try {
            adView?.adClosedCallback = ::fireForcedAdClosing
            // With no view, the !! throws inside the try, so failure is reported instead of
            // crashing.
            val viewBinder = NativeAdViewBinder.Builder(adView!!.nativeAdView!!)
                .setTitleView(adView?.titleView)
                .setDomainView(adView?.domainView)
                .setWarningView(adView?.warningView)
                .setSponsoredView(adView?.sponsoredView)
                .setFeedbackView(adView?.feedbackView)
                .setCallToActionView(adView?.adCallToAction)
                .setMediaView(adView?.mediaView)
                .setIconView(adView?.appIcon)
                .setPriceView(adView?.priceView)
            nativeAd.bindNativeAd(viewBinder.build())
            // Reports true only after binding succeeds; any exception in the block reports false.
            populatingNativeAdViewFinished(true)
        } catch (e: java.lang.Exception) {
            populatingNativeAdViewFinished(false)
        }
    }
    override fun isLoaded(): Boolean = state == NativeAdState.LOADED

    override fun isVisible(): Boolean {
        return try {
            // A missing view counts as not visible.
            adView!!.visibility == View.VISIBLE
        } catch (e: java.lang.Exception) {
            false
        }
    }

    override fun closeOverlay(): Boolean {
        // Reports that no overlay was closed.
        return false
    }

    override fun show(adContainerView: ViewGroup?, adSequenceFinished: SequenceFinishedReference) {
        adClosedCallback = adSequenceFinished
        try {
            // A view can have only one parent, so it is detached first. When it has no parent the
            // cast fails and the error is ignored.
            val parent = adView!!.parent as ViewGroup
            parent.removeView(adView)
        } catch (e: java.lang.Exception) {
        }
        try {
            // Empties the container so the ad is its only child.
            adContainerView?.removeAllViews()
        } catch (e: java.lang.Exception) {
        }
        // With a null container the view is marked visible but never attached.
        adContainerView?.addView(adView)
        adView?.visibility = View.VISIBLE
    }

    override fun closeAd() {
        try {
            adClosedCallback()
        } catch (e: java.lang.Exception) {
        }
        adView?.visibility = View.GONE
        // Unlike onResumed, this also releases the loaded ad through clearAd.
        clearAd()
    }

    override fun onAdClicked() {
        // nothing here
    }

    override fun onImpressionTracked() {
        // nothing here
    }
}
