/*
 * Coordinates the app's ad formats across its screens and activity lifecycle. Construction
 * initialises both ad SDKs, registers for activity callbacks and starts observing native, banner
 * and purchase state. Screens call start (initAdManagers) first, which picks the rewarded-video
 * and app-open implementations by the remote flag and creates the on-resume cap; the load methods
 * then build ad objects from remote config and hand them to either the native loader or the banner
 * manager, again by isRemoteEnabled. Set-as and screen-change interstitials are gated by
 * impression caps and by frequency windows measured against shared timestamps. Lifecycle callbacks
 * act only for the MainActivity class name: pausing records the time, resuming may show an
 * app-open ad after a long enough pause, and starting a new instance repopulates native views.
 */
package ads.callbacks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ads.AdsManager
import app.ads.appopen.AppOpenAdManagerImpl
import app.ads.banner.InlineBannerAd
import app.ads.banner.InlineLoadedBannerAd
import app.ads.banner.PlainBannerAd
import app.ads.banner.StickyLoadedBannerAd
import app.ads.core.AdsDependencies
import app.ads.loader.BannerAdManager
import app.ads2.AdMobBannerAd
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import app.iap.BillingManager
import app.nativeads.NativeAdLoader2
import com.landetor.core.ads.interstitial.InterstitialAdManager
import talmedor.NativeAdController as YandexOnStartAd
import app.ads.BannerAdCallback
import ads.rewarded.RewardedManager
import rewarded.NativeAdWrapper
import ads.rewarded.RewardedInterstitialManager
import ads.rewarded.RwInterstitialLoadCallback
import ads.rewarded2.DefaultRewardedAdManager
import ads.appopen.DefaultAppOpenAdManager
import app.notify.ResultObserver
import app.events.AppEventBus
import util.Clock
import com.landetor.core.ads.AdsManager.AdModuleType
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement
import app.ads3.ListAd
import app.ui.contract.HasCount
import app.ui.contract.HasSize
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.yandex.mobile.ads.common.MobileAds
import java.util.Date
import nativead.SmallNativeAdHolder
import nativead.SwitchableNativeAdHolder
import nativead.BaseNativeAd
import app.nativead2.AdLoaderNativAdLoader2
import nativead.exit.ExitNativeAd
import app.ui.nativead.NativeAdController
import prefs.SharedPrefsManager

/**
 * The load methods mostly reach through each injected manager for its own context,
 * remoteConfigHelper and revenue and event helpers, rather than using this class's fields of the
 * same names.
 */
class AppAdsLifecycleManager(
    val appContext: Context,
    val interstitialHelper: InterstitialAdManager,
    val remoteConfigHelper: RemoteConfigStore,
    val appOpenAdManager: AdsDependencies,
    val nativeAdManager: NativeAdLoader2,
    val rewardedVideoManager: AdsManager,
    val inAppHelper: BillingManager,
    val utils: MediaUtils,
    val sharedPrefsManager: SharedPrefsManager,
    val appEventsHelper: AnalyticsTracker,
    val rewardedInterstitialHelper: RewardedInterstitialManager,
    val bannerAdManager: BannerAdManager
): Application.ActivityLifecycleCallbacks {

    /**
     * Only initAdManagers sets this, and the screen-change interstitial waits a full frequency
     * window after it, so no screen-change ad shows right after initialisation.
     */
    private var lastAdTime : Long = 0
    val interstitialStateLiveData = MutableLiveData<Any?>()
    val nativeStateLiveData = MutableLiveData<Any?>()
    private var bannerContainer : ViewGroup? = null
    /**
     * Stamped when a set-as interstitial is shown and read by both the set-as and the
     * screen-change gates, so a set-as ad also pushes back the next screen-change ad.
     */
    var lastSetAsAdTime : Long = 0
    var lastScreenChangeAdTime : Long = 0
    var lastAdShownTime : Long = 0
    /**
     * Assigned only in initAdManagers; the pause and resume callbacks check isInitialized, so
     * app-open handling stays off until then, while reading adsCap before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsCapOnAppOpen : AdsCap
    /**
     * Stays 0 until MainActivity is first paused, so until then the pause-length test in
     * onActivityResumed measures from 0.
     */
    private var lastPausedTime : Long = 0
    /**
     * Holds the last started MainActivity instance, so onActivityStarted can tell a new instance
     * from the same one restarting.
     */
    private var lastStartedActivity : Activity? = null

    init {
        // The fully qualified name is needed because the imported MobileAds is the Yandex class
        // initialised just below.
        com.google.android.gms.ads.MobileAds.initialize(appContext) {

        }
        MobileAds.initialize(appContext) {

        }
        (appContext as Application).registerActivityLifecycleCallbacks(this)
        // observeForever keeps these three observers active without a lifecycle owner; the integer
        // argument tells the sources apart: 1 for native status, 0 for banner states, 2 for
        // purchases.
        nativeAdManager.statusLiveData.observeForever(PremiumStateObserver(this, 1))
        bannerAdManager.bannerAdStates.observeForever(PremiumStateObserver(this, 0))
        inAppHelper.purchasesFlow.observeForever(PremiumStateObserver(this, 2))
    }

    /** True once the entry (on-start) ad sequence is over: its ad closed, or none was shown. */
    val adState = MutableLiveData<Boolean>()

    /**
     * LiveData.setValue must run on the main thread, so callers on a background thread would fail
     * here.
     */
    fun entryAdSequenceFinished() {
        adState.value = true
    }

    private fun updateLastAdTime() {
        lastAdTime = Clock.now()
    }

    /** The names the screens call these entry points by. */
    fun start() = initAdManagers()
    fun loadAds() = loadOnStartAd()
    fun finishAdFlow() = entryAdSequenceFinished()
    fun onFooterNavigation() = showScreenChangeInterstitial()
    fun loadNativeAd(placement: NativeAdPlacement) = loadNativeContentAds(placement)
    fun loadBoxNativeAd(placement: NativeAdPlacement) = loadNativeAds(placement)
    fun loadBannerAd() = loadBottomAd()
    fun loadBannerAds() = loadBottomAd()
    fun loadBanners() = loadBottomAd()
    fun loadRewardedInterstitialAd() = loadRewardedInterstitial()
    fun loadRewardedInterstitials() = loadRewardedInterstitial()
    /**
     * resumeAds and syncAds, like the two names above them, only reload the rewarded interstitial
     * and are subject to its one-second throttle.
     */
    fun resumeAds() = loadRewardedInterstitial()
    fun syncAds() = loadRewardedInterstitial()
    /**
     * Uses whichever loader initAdManagers assigned; a null adLoader makes this a no-op.
     */
    fun loadAppOpenAd() { appOpenAdManager.adLoader?.loadAd() }
    val nativeAdsLoader get() = nativeAdManager
    val nativeLive get() = nativeAdManager.statusLiveData
    val bannerLive get() = bannerAdManager.bannerAdStates
    /**
     * asFlow turns the LiveData into a Flow that observes on the main thread only while collected.
     */
    val nativeAdUpdates get() = nativeAdManager.statusLiveData.asFlow()
    val loadingState get() = nativeAdUpdates
    val adStatusUpdates get() = bannerAdManager.bannerAdStates.asFlow()
    val adsState get() = adStatusUpdates
    val adsInitialized get() = AppEventBus.adsInitialized
    /**
     * Reads and writes the lateinit field directly, so it carries that field's initialisation
     * rule.
     */
    var adsCap: AdsCap
        get() = adsCapOnAppOpen
        set(value) { adsCapOnAppOpen = value }

    /** The rewarded video loader chosen in initAdManagers loads its ad (it skips premium users itself). */
    fun loadRewardedAd() { (rewardedVideoManager.adHandle as NativeAdWrapper?)?.loadAd() }
    /**
     * The safe call makes a null handle a no-op, while a non-null handle that is not a
     * NativeAdWrapper throws ClassCastException.
     */
    fun loadRewardedAds() = loadRewardedAd()
    fun refreshAds() = loadRewardedAd()
    fun updateAds() = loadRewardedAd()

    /**
     * Shows the on-start ad that loadAds preloaded (none loads for premium users): the full-screen
     * native in MainActivity's fullscreen_native_parrent where the start config puts the native
     * first, else the interstitial; without one the entry sequence ends at once.
     */
    fun showAdOnLaunch() {
        // Takes the first loaded ShowableAd in activeAds list order.
        val native = nativeAdManager.activeAds.filterIsInstance<adformats.ShowableAd>().firstOrNull { it.isLoaded() }
        if (native != null && remoteConfigHelper.resolveTabConfig().nativeFirst) {
            // The container is made visible before show so the ad renders into a displayed view.
            val container = nativeAdManager.mainActivity.findViewById<ViewGroup>(com.animalsounds.natureringtoneapp.R.id.fullscreen_native_parrent)
            container.visibility = android.view.View.VISIBLE
            native.show(container, SequenceFinishedReference(this, 1))
        } else if (interstitialHelper.isAdReady(InterstitialAdPlacement.ON_START)) {
            interstitialHelper.showAd(InterstitialAdPlacement.ON_START, AdModuleType.RINGTONE_TYPE, SequenceFinishedReference(this, 0))
        } else {
            entryAdSequenceFinished()
        }
    }

    /**
     * Builds the ads for list screens from one config: one entry per adIDS item, each cast to
     * ListAd, so any other item type throws ClassCastException. With two entries at positions 3
     * and 8, two ads are built; in the native path they also receive indices 0 and 1.
     */
    fun loadNativeAds(nativeAdPlacement: NativeAdPlacement) {

        if (remoteConfigHelper.isRemoteEnabled()) {
            val ads = ArrayList<BaseBannerAdInterface>()
            val listConfig = bannerAdManager.remoteConfigHelper.resolveInterstitialConfig()
            if (listConfig.isEnabled) {
                listConfig.adIDS.forEachIndexed { _, item ->
                    val ad = item as ListAd
                    ads.add(InlineLoadedBannerAd(bannerAdManager.context, ad.adID, bannerAdManager.remoteConfigHelper, bannerAdManager.appEventsHelper, bannerAdManager.adsRevenueHelper, ad.position))
                }
                // Only cat_list and item_list have banner counterparts; any other placement goes
                // to BannerAdCallback.undefined.
                val bannerPlacement = when (nativeAdPlacement) {
                    NativeAdPlacement.cat_list -> BannerAdCallback.cat_list
                    NativeAdPlacement.item_list -> BannerAdCallback.item_list
                    else -> BannerAdCallback.undefined
                }
                bannerAdManager.addBanners(ads, bannerPlacement)
            }
            // Returning here keeps the native path below from also running when the remote flag is
            // on, even if the list config is disabled.
            return
        }
        val ads = ArrayList<BaseNativeAd>()
        val listConfig = nativeAdManager.remoteConfigHelper.resolveInterstitialConfig()
        if (listConfig.isEnabled) {
            listConfig.adIDS.forEachIndexed { index, item ->
                val ad = item as ListAd
                ads.add(SmallNativeAdHolder(nativeAdManager.mainActivity, ad.adID, ad.position, index, nativeAdManager.adsRevenueHelper, nativeAdManager.appEventsHelper, nativeAdManager.mainActivityHolder, nativeAdManager.remoteConfigHelper))
            }
            nativeAdManager.addAds(ads, nativeAdPlacement)
        }
    }

    /**
     * Adds nothing when the remote flag is on; otherwise it builds one native from the banner
     * config's nativeAdId for the fixed bottom slot.
     */
    fun loadFixedBottomNativeAd() {
        if (!remoteConfigHelper.isRemoteEnabled()) {
            val ads = ArrayList<BaseNativeAd>()
            ads.add(AdLoaderNativAdLoader2(nativeAdManager.mainActivity, nativeAdManager.remoteConfigHelper.resolveBannerConfig().adIds.nativeAdId, nativeAdManager.adsRevenueHelper, nativeAdManager.appEventsHelper, nativeAdManager.mainActivityHolder, nativeAdManager.remoteConfigHelper))
            nativeAdManager.addAds(ads, NativeAdPlacement.fixed_bottom)
        }

    }

    /**
     * Same shape as loadNativeAds but driven by resolveOpenAdConfig, building StickyLoadedBannerAd
     * objects for the banner manager or SwitchableNativeAdHolder objects for the native loader.
     */
    fun loadNativeContentAds(nativeAdPlacement: NativeAdPlacement) {
        if (remoteConfigHelper.isRemoteEnabled()) {
            val ads = ArrayList<BaseBannerAdInterface>()
            val contentConfig = bannerAdManager.remoteConfigHelper.resolveOpenAdConfig()
            if (contentConfig.isEnabled) {
                contentConfig.adIDS.forEachIndexed { _, item ->
                    val ad = item as ListAd
                    ads.add(StickyLoadedBannerAd(bannerAdManager.context, ad.adID, bannerAdManager.remoteConfigHelper, bannerAdManager.appEventsHelper, bannerAdManager.adsRevenueHelper, ad.position))
                }
                val bannerPlacement = when (nativeAdPlacement) {
                    NativeAdPlacement.cat_list -> BannerAdCallback.cat_list
                    NativeAdPlacement.item_list -> BannerAdCallback.item_list
                    else -> BannerAdCallback.undefined
                }
                bannerAdManager.addBanners(ads, bannerPlacement)
            }
        } else {
            val ads = ArrayList<BaseNativeAd>()
            val contentConfig = nativeAdManager.remoteConfigHelper.resolveOpenAdConfig()
            if (contentConfig.isEnabled) {
                contentConfig.adIDS.forEachIndexed { index, item ->
                    val ad = item as ListAd
                    ads.add(SwitchableNativeAdHolder(nativeAdManager.mainActivity, ad.adID, ad.position, index, nativeAdManager.adsRevenueHelper, nativeAdManager.appEventsHelper, nativeAdManager.mainActivityHolder, nativeAdManager.remoteConfigHelper))
                }
                nativeAdManager.addAds(ads, nativeAdPlacement)
            }
        }

    }


    /**
     * The banner path adds the exit ad only when the reward config is enabled; the native path
     * adds it without that check. Both use the config's nativeAdId.
     */
    fun loadOnExitAd() {
        if (remoteConfigHelper.isRemoteEnabled()) {
            val ads = ArrayList<BaseBannerAdInterface>()
            val exitConfig = bannerAdManager.remoteConfigHelper.resolveRewardConfig()
            if (exitConfig.isEnabled) {
                ads.add(InlineBannerAd(bannerAdManager.context, bannerAdManager.adsRevenueHelper, bannerAdManager.appEventsHelper, bannerAdManager.remoteConfigHelper, exitConfig.nativeAdId))
                bannerAdManager.addBanners(ads, BannerAdCallback.quit_dialog)
            }
        } else {
            val ads = ArrayList<BaseNativeAd>()
            ads.add(ExitNativeAd(nativeAdManager.mainActivity, nativeAdManager.remoteConfigHelper.resolveRewardConfig().nativeAdId, nativeAdManager.adsRevenueHelper, nativeAdManager.appEventsHelper, nativeAdManager.mainActivityHolder, nativeAdManager.remoteConfigHelper))
            nativeAdManager.addAds(ads, NativeAdPlacement.on_exit)
        }

    }

    /**
     * Must run before loadRewardedAd, loadAppOpenAd and the app-open lifecycle logic can do
     * anything. Each call builds fresh loaders and adds another forever observer on the new
     * rewarded loader.
     */
    fun initAdManagers() {
        val videoManager = rewardedVideoManager
        val videoLoader: NativeAdWrapper = if (videoManager.remoteConfigHelper.isRemoteEnabled())
            DefaultRewardedAdManager(videoManager.context, videoManager.utils, videoManager.adsRevenueHelper, videoManager.remoteConfigHelper, videoManager.sharedPrefsManager, videoManager.appEventsHelper, videoManager.activityHolder)
        else
            RewardedManager(videoManager.context, videoManager.utils, videoManager.adsRevenueHelper, videoManager.remoteConfigHelper, videoManager.sharedPrefsManager, videoManager.appEventsHelper, videoManager.activityHolder)
        // The cast throws if the chosen loader is not an AdHandle.
        videoManager.adHandle = videoLoader as AdHandle
        videoLoader.stateLiveData.observeForever(ResultObserver(videoManager, 4))

        val appOpen = appOpenAdManager
        // The choice here is the reverse of the rewarded one above: the remote flag on selects
        // DefaultAppOpenAdManager, off selects AppOpenAdManagerImpl.
        if (!appOpen.remoteConfigHelper.isRemoteEnabled()) {
            appOpen.adLoader = AppOpenAdManagerImpl(appOpen.context, appOpen.utils, appOpen.adsRevenueHelper, appOpen.remoteConfigHelper, appOpen.appEventsHelper)
        } else {
            appOpen.adLoader = DefaultAppOpenAdManager(appOpen.context, appOpen.utils, appOpen.adsRevenueHelper, appOpen.remoteConfigHelper, appOpen.appEventsHelper)
        }
        // Passes the bound getMaxNumOfImpressions, so this cap looks up its limit through
        // getAdCapCount rather than holding a fixed number.
        adsCapOnAppOpen = AdsCap(AdsCap.AdCapType.ON_RESUME, ::getMaxNumOfImpressions, sharedPrefsManager)

        updateLastAdTime()

        // postValue can be called from any thread and delivers the value later on the main thread.
        AppEventBus.adsInitialized.postValue(true)
    }

    /**
     * Reached through loadBannerAd, loadBannerAds and loadBanners.
     */
    fun loadBottomAd() {
        val ads = ArrayList<BaseBannerAdInterface>()
        val remoteConfig = bannerAdManager.remoteConfigHelper
        val bottomConfig = remoteConfig.resolveBannerConfig()
        // A disabled bottom config adds nothing. The remote flag picks the banner type, and both
        // use the same collapsibleAdId.
        if (bottomConfig.isEnabled) {
            val adIds = bottomConfig.adIds
            if (remoteConfig.isRemoteEnabled()) {
                ads.add(PlainBannerAd(bannerAdManager.context, bannerAdManager.adsRevenueHelper, bannerAdManager.appEventsHelper, bannerAdManager.remoteConfigHelper, adIds.collapsibleAdId))
            } else {
                ads.add(AdMobBannerAd(bannerAdManager.context, bannerAdManager.adsRevenueHelper, bannerAdManager.appEventsHelper, bannerAdManager.remoteConfigHelper, adIds.collapsibleAdId))
            }
            bannerAdManager.addBanners(ads, BannerAdCallback.bootom)
        }
    }

    /**
     * Always queues one on-start native, picked by the remote flag from the tab config's native
     * ID. It also preloads the ON_START interstitial, which showAdOnLaunch falls back to when no
     * native is loaded or the config does not put the native first.
     */
    fun loadOnStartAd() {
        val ads = ArrayList<BaseNativeAd>()
        val remoteConfig = nativeAdManager.remoteConfigHelper
        if (remoteConfig.isRemoteEnabled()) {
            ads.add(YandexOnStartAd(nativeAdManager.mainActivity, remoteConfig.resolveTabConfig().adIDS.native, nativeAdManager.adsRevenueHelper, nativeAdManager.appEventsHelper, nativeAdManager.utils, nativeAdManager.mainActivityHolder, nativeAdManager.remoteConfigHelper))
        } else {
            ads.add(NativeAdController(nativeAdManager.mainActivity, remoteConfig.resolveTabConfig().adIDS.native, nativeAdManager.adsRevenueHelper, nativeAdManager.appEventsHelper, nativeAdManager.utils, nativeAdManager.mainActivityHolder, nativeAdManager.remoteConfigHelper))
        }
        nativeAdManager.addAds(ads, NativeAdPlacement.onStart)

        interstitialHelper.preloadAd(InterstitialAdPlacement.ON_START)

    }

    fun loadRewardedInterstitial() {
        val helper = rewardedInterstitialHelper
        // Requests made within a second of the previous one are ignored
        val throttled: Boolean
        // If lastLoadAttemptMillis is 400 ms behind Date().time, the call is ignored and the stamp
        // is left alone; at 1 200 ms behind it proceeds and records a new stamp.
        if (Date().time - helper.lastLoadAttemptMillis < 1000L) {
            throttled = true
        } else {
            helper.lastLoadAttemptMillis = Clock.now()
            throttled = false
        }
        if (!throttled) {
            val state = helper.videoState
            // Because && binds tighter than ||, this loads when the state is neither Loaded nor
            // Loading, or whenever the ad is expired, whatever its state.
            if (state != RwInterstitialVideoState.Loaded && state != RwInterstitialVideoState.Loading || helper.isExpired()) {
                val request = AdRequest.Builder().build()
                if (!AppUtils.isUserPremium(helper.context)) {
                    val remoteConfig = helper.remoteConfig
                    if (remoteConfig.resolveNativeConfig().isEnabled) {
                        // The state is set before the asynchronous load, so calls made while the
                        // request is in flight fail the state test above.
                        helper.videoState = RwInterstitialVideoState.Loading
                        // The ad unit comes from the native config's rewardedInterstititalID, and
                        // the callback is given the helper.
                        RewardedInterstitialAd.load(helper.context, remoteConfig.resolveNativeConfig().adIds.rewardedInterstititalID, request, RwInterstitialLoadCallback(helper))
                    }
                }
            }
        }
    }

    /**
     * The source list follows the same remote flag as the load methods; entries that do not
     * implement HasCount are dropped.
     */
    fun getBoxViewItems(): ArrayList<HasCount> {
        val boxViewItems: List<HasCount> = if (remoteConfigHelper.isRemoteEnabled()) {
            bannerAdManager.banners.filterIsInstance<HasCount>()
        } else {
            nativeAdManager.activeAds.filterIsInstance<HasCount>()
        }

        // A new ArrayList, so callers can change it without touching the managers' lists.
        return ArrayList(boxViewItems)
    }

    /**
     * Same source choice as getBoxViewItems, filtered to HasSize.
     */
    fun getContentListItems(): ArrayList<HasSize> {
        val contentItems = if (remoteConfigHelper.isRemoteEnabled()) {
            bannerAdManager.banners.filterIsInstance<HasSize>()
        } else {
            nativeAdManager.activeAds.filterIsInstance<HasSize>()
        }

        return ArrayList(contentItems)
    }

    /** The list rows with the loaded list natives placed at their positions (counted in rows). */
    fun rowsWithListAds(items: List<Any>): List<Any> {
        val rows = ArrayList<Any>(items)
        // Each item is cast to BannerSizeProvider, which throws for any HasSize that is not one.
        // Ascending order makes earlier inserts shift later rows: rows [a,b,c,d] with ads of size
        // 1 and 3 give [a,X,b,c,d], then [a,X,b,Y,c,d]. A size equal to the row count appends, a
        // larger one is skipped, and a negative one throws IndexOutOfBoundsException.
        getContentListItems().filter { (it as nativead.BannerSizeProvider).isAdLoaded() }.sortedBy { it.size }
            .forEach { if (it.size <= rows.size) rows.add(it.size, it) }
        return rows
    }

    companion object {

        // Impression cap configured for each cap type, selected by the type's ordinal
        @JvmStatic
        fun getAdCapCount(manager: AppAdsLifecycleManager, adCapType: AdsCap.AdCapType): Int {
            // The mapping follows declaration order, so reordering AdsCap.AdCapType changes which
            // config each type reads. For example, ordinal 3 reads resolveAppOpenConfig().capping,
            // ordinal 6 returns 0 and any ordinal past 6 throws.
            return when(adCapType.ordinal){

                0 -> manager.remoteConfigHelper.resolveSplashConfig().capping
                1 -> manager.remoteConfigHelper.resolveFullscreenConfig().capping
                2 -> manager.remoteConfigHelper.resolveNativeConfig().capping
                3 -> manager.remoteConfigHelper.resolveAppOpenConfig().capping
                4 -> manager.remoteConfigHelper.resolveRewardConfig().capping
                5 -> manager.remoteConfigHelper.resolveNativeConfig().capping
                6 -> 0
                else -> throw NoWhenBranchMatchedException()
            }

        }
    }

    /**
     * Bound method reference handed to every AdsCap built in this class.
     */
    fun getMaxNumOfImpressions(adCapType: AdsCap.AdCapType): Int = getAdCapCount(this, adCapType)

    /**
     * Premium users get nothing. Otherwise the splash config must be enabled, the SET_AS cap must
     * allow an impression, and both the last set-as ad and the rewarded video timestamp must be a
     * frequency window old; frequency 30 gives 30 000 ms.
     */
    fun showSetAsInterstitial(placementFrom: AdModuleType) {
        if(AppUtils.isUserPremium(appContext)) return
        // A fresh AdsCap is built on every call from sharedPrefsManager.
        val adsCapTab1 = AdsCap(AdsCap.AdCapType.SET_AS, ::getMaxNumOfImpressions, sharedPrefsManager)
        val placement = InterstitialAdPlacement.ON_SET_AS
        val pref = remoteConfigHelper
        if (pref.resolveSplashConfig().isEnabled
            && adsCapTab1.checkIfImpressionIsAllowed()
            && Clock.now() - lastSetAsAdTime >= pref.resolveSplashConfig().frequency * 1000
            && Clock.now() - rewardedVideoManager.timestamp >= pref.resolveSplashConfig().frequency * 1000
        ) {
            if (interstitialHelper.isAdReady(placement)) {
                adsCapTab1.incrementNumberOfImpressions()
                lastSetAsAdTime = Date().time
                interstitialHelper.showAd(placement, placementFrom, SequenceFinishedReference(this, 4))
            } else {
                // When no ad is ready this call only preloads, so nothing shows now and a later
                // call can show the loaded ad.
                interstitialHelper.preloadAd(placement)
            }
        }
    }

    /**
     * Uses the app-open config's enabled flag and frequency. All five timestamps must be at least
     * one window old: with frequency 20, a set-as ad 12 s ago blocks it even if the last
     * screen-change ad was long before.
     */
    fun showScreenChangeInterstitial() {

        if(AppUtils.isUserPremium(appContext)) return
        val capScreenChange = AdsCap(AdsCap.AdCapType.SCREEN_CHANGE, ::getMaxNumOfImpressions, sharedPrefsManager)
        val pref = remoteConfigHelper
        val placement = InterstitialAdPlacement.ON_SCREEN_CHANGE

        if (pref.resolveAppOpenConfig().isEnabled
            && capScreenChange.checkIfImpressionIsAllowed()
            && Clock.now() - lastScreenChangeAdTime >= pref.resolveAppOpenConfig().frequency * 1000
            && Clock.now() - lastSetAsAdTime >= pref.resolveAppOpenConfig().frequency * 1000
            && Clock.now() - lastAdTime >= pref.resolveAppOpenConfig().frequency * 1000
            && Clock.now() - rewardedVideoManager.timestamp >= pref.resolveAppOpenConfig().frequency * 1000
            && Clock.now() - rewardedInterstitialHelper.lastShowTimeMillis >= pref.resolveAppOpenConfig().frequency * 1000
        ) {
            if (interstitialHelper.isAdReady(placement)) {
                capScreenChange.incrementNumberOfImpressions()
                // The shown event is posted before showAd is called.
                AppEventBus.screenChangeInterstitialShown.postValue(true)
                lastScreenChangeAdTime = Date().time
                interstitialHelper.showAd(placement, AdModuleType.SCREEN_CHANGE, SequenceFinishedReference(this, 5))


            } else {
                interstitialHelper.preloadAd(placement)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    /**
     * Only MainActivity counts, so pausing other activities leaves lastPausedTime unchanged.
     */
    override fun onActivityPaused(activity: Activity) {
        val kekString = activity.javaClass.canonicalName
        if (kekString != "com.landetor.classes.MainActivity"){
            return
        }

        lastPausedTime = Clock.now()
        if (::adsCapOnAppOpen.isInitialized) {
            appOpenAdManager.adLoader?.onPause()

        }
    }

    /**
     * Shows an app-open ad only for MainActivity and non-premium users after initAdManagers, when
     * the fullscreen config is enabled, the cap allows and an ad is available. The pause must also
     * have lasted at least the frequency window: with frequency 10, a pause at 100 000 and a
     * resume at 104 000 is 4 000 ms short of 10 000, so no ad shows.
     */
    override fun onActivityResumed(activity: Activity) {
        val kekString = activity.javaClass.canonicalName
        if (kekString != "com.landetor.classes.MainActivity"){
            return
        }
        if(AppUtils.isUserPremium(appContext)) return
        var isAdAvailable = false

        if (::adsCapOnAppOpen.isInitialized){
            if(Clock.now() - lastPausedTime >= remoteConfigHelper.resolveFullscreenConfig().frequency * 1000) {
                if (remoteConfigHelper.resolveFullscreenConfig().isEnabled && adsCapOnAppOpen.checkIfImpressionIsAllowed()){

                    // A null loader leaves isAdAvailable false, so the show below is skipped.
                    if (appOpenAdManager.adLoader?.isAdAvailable() != null){
                        isAdAvailable = appOpenAdManager.adLoader?.isAdAvailable()!!
                    }
                    if (isAdAvailable) {
                        adsCapOnAppOpen.incrementNumberOfImpressions()
                        appOpenAdManager.adLoader?.showAd(activity)
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * On the first MainActivity start only the instance is recorded. A later start of a different
     * instance calls populateAdView on every active native ad and then records the new instance,
     * while restarting the same instance does nothing.
     */
    override fun onActivityStarted(activity: Activity) {

        val kekString = activity.javaClass.canonicalName
        if (kekString != "com.landetor.classes.MainActivity"){
            return
        }
        if(lastStartedActivity != null) {
            if (lastStartedActivity != activity) {
                nativeAdManager.activeAds.forEach {
                    it.populateAdView()
                }
                lastStartedActivity = activity
            }
        } else {
            lastStartedActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

}
