/*
 * Bridges Google Mobile Ads listener callbacks onto either a banner holder or a native ad loader,
 * chosen by kind. Each callback casts the shared target and turns the event into updates of that
 * holder's state field and its stateLiveData, into reloads, or into analytics events.
 * BaseBannerAdHolder.load() attaches this adapter with kind 0, so the banner branches and that
 * holder's one-second load throttle interact through lastLoadTimeMillis.
 */
package app.ads2

import ads.callbacks.AdHandle
import app.analytics.ParameterObject
import app.deeplink.AppUtils
import app.nativead.NativeAdLoader2
import util.Clock
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.nativeads.NativeAdState
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import app.analytics.AnalyticsTracker.AnalyticsType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * kind picks the cast: 0 expects a BaseBannerAdHolder target, anything else a NativeAdLoader2.
 * A mismatched pair throws ClassCastException on the first callback.
 */
class AdListenerAdapter(private val target: AdHandle, private val kind: Int) : AdListener() {
    override fun onAdClicked() {
        // Banner clicks change only the state field; stateLiveData keeps its last value until
        // another callback publishes.
        when(kind) {
            0 -> {
                val target = target as BaseBannerAdHolder
                target.state = BannerAdState.OPENED
            }
            else -> {
                val target = target as NativeAdLoader2
                target.onPrepare()
                val placement = target.placement
                val context = target.context

                // The first-run funnel step is logged only for the onStart placement and only when
                // the app entry count is exactly 1.
                if (placement == NativeAdPlacement.onStart && AppUtils.getAppEntryNum(
                        context
                    ) == 1L
                ) {
                    target.eventHelper.logFtueEvent(
                        listOf(AnalyticsType.Firebase),
                        ParameterObject("ftu_steps", "08_ad_click"),
                        ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds())
                    )
                }
                val adPlacement = target.getPlacementKey()
                // properties of Ad Click Event
                val adClickEvent = arrayOf(
                    ParameterObject("ad_format", "native"),
                    ParameterObject("ad_placement", adPlacement),
                    ParameterObject("ad_unit_id", target.nativeAdId)
                )
                // The spread passes the three parameters as varargs after the analytics target
                // list and the false flag.
                target.eventHelper.logEvent2(
                    // track the ad click event
                    listOf(AnalyticsType.Firebase),
                    false, "paid_ad_cl", *adClickEvent
                )
            }
        }
    }

    override fun onAdImpression() {
        when(kind) {
            0 -> {
                val target = target as BaseBannerAdHolder
                // Calls the holder's load(), whose one-second throttle compares against the time
                // stamped in onAdLoaded; for example, loaded at 10000 with an impression at 10400
                // gives 400 < 1000, so nothing reloads.
                target.load()
            }
            else -> {
                val target = target as NativeAdLoader2
                target.onAdHidden()

                // The native ad is marked hidden first, then either fetched again or cleared
                // depending on isAutoReload.
                if (target.isAutoReload()) {
                    target.loadAd()
                } else {
                    target.clearAd()
                }
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Both kinds drop back to NOT_LOADED and publish it; adError is not inspected.
        when(kind) {
            0 -> {
                val target = target as BaseBannerAdHolder
                target.state = BannerAdState.NOT_LOADED
                target.stateLiveData.value = target.state
            }
            else -> {
                val target = target as NativeAdLoader2
                target.state = NativeAdState.NOT_LOADED
                target.stateLiveData.value = target.state
            }
        }
    }

    override fun onAdLoaded() {
        when(kind) {
            0 -> {
                val target = target as BaseBannerAdHolder
                // Stamping the time here restarts the throttle window in load(); non-zero kinds
                // ignore this callback.
                target.lastLoadTimeMillis = Clock.now()

                target.state = BannerAdState.LOADED
                target.stateLiveData.value = target.state
            }
            else -> {}
        }
    }


    override fun onAdClosed() {
        // Matches kind 1 only, so a native loader attached with any other non-zero kind gets no
        // onRelease call.
        when(kind) {
            1 -> {
                val target = target as NativeAdLoader2
                target.onRelease()
            }
            else -> {}
        }
    }

    override fun onAdOpened() {
        when(kind) {
            0 -> {
                val target = target as BaseBannerAdHolder
                target.state = BannerAdState.OPENED
                target.stateLiveData.value = target.state
            }
            else -> {
                val target = target as NativeAdLoader2
                target.state = NativeAdState.OPENED
                target.stateLiveData.value = target.state
            }
        }
    }

}
