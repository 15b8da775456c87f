/*
 * Builds a native-ad container whose layout is chosen from a template type read from Firebase
 * Remote Config. The chosen template is stored on the RemoteConfigStore. The container does its
 * own binding through CustomNativeAdView.populateNativeAd, which receives the finished callback.
 * adView exposes the container's inner customAdView rather than the container. A fixed size is
 * reported through HasSize.
 */
package nativead

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.config.AdTemplateType
import app.config.RemoteConfigStore
import app.nativead.NativeAdFinishedCallback
import app.nativead.NativeAdLoader2
import app.ui.contract.HasSize
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.google.android.gms.ads.nativead.NativeAd
import nativead.BannerSizeProvider
import app.activity.ActivityHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ads.view.ListAdBoxView2
import ads.view.NativeListAdView
import app.adview.CustomNativeAdView

class SwitchableNativeAdHolder(
    context: AppCompatActivity,
    nativeAdId: String,
    private val size: Int,
    override val spanCount: Int,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    private val activityHolder: ActivityHolder,
    remoteConfigHelper: RemoteConfigStore,
) : NativeAdLoader2(
            context,
            adsRevenueHelper,
            appEventsHelper,
            remoteConfigHelper,
            nativeAdId,
        ),
    BannerSizeProvider,
    HasSize {
    /**
     * Declared as RelativeLayout, but every value assigned is cast to CustomNativeAdView wherever
     * it is used.
     */
    var adContainer: RelativeLayout? = null

    /**
     * Returns the inner customAdView, not the container itself; it is null until
     * populateNativeAdView has run.
     */
    override val adView: View?
        get() = if (adContainer != null) (adContainer as CustomNativeAdView).customAdView else null

    override fun onPrepare() {}

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: NativeAdFinishedCallback,
    ) {
        // Template type from remote config, falling back to the configured default value
        val configHelper = remoteConfigHelper
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configKeys = configHelper.config
        // The remote string for the list-view key, looked up by its parametarKey.
        val templateName = remoteConfig.getString(configKeys.uiListViewType.parametarKey)
        var templateType: AdTemplateType? = null
        try {
            // valueOf throws for any name that is not an AdTemplateType constant; the empty catch
            // leaves templateType null so that the default applies below.
            templateType = AdTemplateType.valueOf(templateName)
        } catch (e: Exception) {
        }
        configHelper.listAdTemplateType = templateType
        if (templateType == null) {
            // The default is parsed the same way but without a catch, so a default that names no
            // constant throws here.
            configHelper.listAdTemplateType =
                AdTemplateType.valueOf(configKeys.uiListViewType.defaultValue.toString())
        }

        // Only BOX selects ListAdBoxView2; every other template type falls through to
        // NativeListAdView.
        adContainer = when (configHelper.listAdTemplateType!!) {
            AdTemplateType.BOX ->
                ListAdBoxView2(
                    ContextThemeWrapper(activityHolder.activityContext(), R.style.Theme_FreeRingtonesForAndroid_NativeAd),
                )
            else ->
                NativeListAdView(
                    ContextThemeWrapper(activityHolder.activityContext(), R.style.Theme_FreeRingtonesForAndroid_NativeAd),
                )
        }

        (adContainer as CustomNativeAdView).populateNativeAd(nativeAd, populatingNativeAdViewFinished)
    }

    /**
     * Returns the value given at construction, unchanged.
     */
    override fun getSize(): Int = size

    override fun isAdLoaded(): Boolean = state == NativeAdState.LOADED

    override fun onRelease() {}
}
