/*
 * Fills a full-screen native ad view from a loaded ad and shows it in a caller's container.
 * populateNativeAdView builds a fresh FullScreenAdView, stores it in adView, fills its text, media
 * and optional icon, and reports success or failure. show then saves the sequence callback, moves
 * adView into the container and makes it visible, so it relies on adView being set. Every close
 * path runs that callback and hides the view; only closeAd and the view's own close action also
 * clear the ad.
 */
package app.ui.nativead

import ads.callbacks.SequenceFinishedReference
import adformats.ClosableAd
import adformats.ShowableAd
import ads.view.FullScreenAdView
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityHolder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.nativead.NativeAdFinishedCallback
import app.nativead.NativeAdLoader2
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdController(
    context: AppCompatActivity,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    utils: MediaUtils,
    val activityHolder: ActivityHolder,
    remoteConfigHelper: RemoteConfigStore
) : NativeAdLoader2(context, adsRevenueHelper, appEventsHelper, remoteConfigHelper, nativeAdId), ShowableAd, ClosableAd {

    /**
     * Newest populated view; null until populateNativeAdView runs.
     */
    var adView: FullScreenAdView? = null
    /**
     * Assigned only in show; calling it earlier throws because it is lateinit, which each caller
     * swallows.
     */
    lateinit var adClosedCallback: () -> Unit

    override fun onPrepare() {}
    override fun onRelease() {}

    /**
     * Hides the view but keeps the ad, unlike closeAd and the view's close callback, which
     * both clear it.
     */
    override fun onAdHidden() {
        try {
            adClosedCallback.invoke()
        } catch (e: Exception) {
        }
        adView?.visibility = View.GONE
    }

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: NativeAdFinishedCallback
    ) {
        // Themed on the current activity rather than the constructor's context.
        val view = FullScreenAdView(
            ContextThemeWrapper(
                activityHolder.currentActivity(), R.style.Theme_FreeRingtonesForAndroid_NativeAd
            )
        )
        adView = view

        try {
            view.adClosedCallback = {
                try {
                    adClosedCallback.invoke()
                } catch (e: Exception) {
                }
                adView?.visibility = View.GONE
                clearAd()
            }
            // Asset views are registered before setNativeAd below so the NativeAdView knows which
            // child shows which asset.
            view.nativeAdView?.headlineView = view.ad_headline
            view.nativeAdView?.bodyView = view.ad_body
            view.nativeAdView?.callToActionView = view.ad_call_to_action
            view.nativeAdView?.mediaView = view.mediaView

            val headline = nativeAd.headline ?: ""
            val body = nativeAd.body.toString()

            view.ad_headline!!.text = headline
            // a missing body turns into the text "null" through toString()
            if (body == "null") {
                view.ad_body!!.text = ""
            } else {
                view.ad_body!!.text = body
            }

            view.mediaView!!.setMediaContent(nativeAd.mediaContent)

            view.ad_call_to_action!!.text = nativeAd.callToAction

            val ad_app_icon = nativeAd.icon
            view.ad_icon!!.visibility = View.GONE

            if (ad_app_icon != null) {
                view.ad_icon!!.setImageDrawable(ad_app_icon.drawable)
                view.ad_icon!!.visibility = View.VISIBLE
                view.nativeAdView?.iconView = view.ad_icon
            }

            view.nativeAdView?.setNativeAd(nativeAd)

            // Success is reported first; the media resize to the ad's aspect ratio is posted to
            // run later on the view's thread.
            populatingNativeAdViewFinished(true)
            view.nativeAdView?.post { view.resizeMediaView(nativeAd.mediaContent.aspectRatio) }
        } catch (th: Exception) {
            // Any failure while filling, including a null hit by a !! assert, reports false.
            populatingNativeAdViewFinished(false)
        }
    }

    override fun isLoaded(): Boolean {
        return state == NativeAdState.LOADED
    }

    override fun isVisible(): Boolean {
        var visible = false
        try {
            // A null adView throws here and reads as not visible.
            visible = adView!!.visibility == View.VISIBLE
        } catch (ignored: Exception) {
        }
        return visible
    }

    override fun closeOverlay(): Boolean {
        return false
    }

    override fun show(adContainerView: ViewGroup?, adSequenceFinished: SequenceFinishedReference) {
        adClosedCallback = adSequenceFinished
        // Detaches adView from an earlier parent so it can be added again; with no parent the cast
        // throws and is ignored.
        try {
            (adView!!.parent as ViewGroup).removeView(adView)
        } catch (ignored: Exception) {
        }

        try {
            adContainerView?.removeAllViews()
        } catch (ignored: Exception) {
        }

        // Net result: tap_toContinue and ad_label end invisible, while ver_1_x_dismiss and
        // ver_1_ad_label end visible, as the later lines override the earlier.
        if (adView != null) {
            adView!!.tap_toContinue!!.visibility = View.INVISIBLE
            adView!!.ad_label!!.visibility = View.INVISIBLE
            adView!!.ver_1_x_dismiss!!.visibility = View.INVISIBLE
            adView!!.ver_1_ad_label!!.visibility = View.INVISIBLE
            adView!!.ver_1_x_dismiss!!.visibility = View.VISIBLE
            adView!!.ver_1_ad_label!!.visibility = View.VISIBLE
        }

        adContainerView?.addView(adView)
        adView?.visibility = View.VISIBLE
    }

    /**
     * Same steps as the view's own close action.
     */
    override fun closeAd() {
        try {
            adClosedCallback.invoke()
        } catch (e: Exception) {
        }
        adView?.visibility = View.GONE
        clearAd()
    }
}
