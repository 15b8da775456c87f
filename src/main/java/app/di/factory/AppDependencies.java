/*
 * Exposes singleton bindings to classes that cannot take constructor injection. Dagger resolves
 * each method by its return type alone, so the method name plays no part in which object comes
 * back. The plain methods return the instance itself, while the Provider methods return a handle
 * whose get() supplies the instance later.
 */
package app.di.factory;

import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;

import javax.inject.Provider;

import ads.callbacks.AppAdsLifecycleManager;
import app.ads.AdsManager;
import app.analytics.AnalyticsTracker;
import app.config.RemoteConfigStore;
import app.deeplink.MediaUtils;
import app.iap.BillingManager;
import prefs.SharedPrefsManager;
import offers.SpecialOfferController;
import cache.CacheManager;
import permissions.PermissionsManager;
import ringtone.RingtoneDownloader;
import ads.rewarded.RewardedInterstitialManager;
import com.landetor.core.exoplayer.MusicService;

/**
 * The application's entry point: fragments, dialogs and view models look it up with
 * EntryPoints.get(application, AppDependencies.class). SingletonComponentImpl implements it; the
 * callers reach one binding under several names.
 */
public interface AppDependencies {
    /**
     * This, getPlaybackRepository(), adsManager() and getAppAdsLifecycleManager() share the same
     * unqualified return type, so all four resolve to one binding.
     */
    AppAdsLifecycleManager adsLifecycleManager();
    AppAdsLifecycleManager getPlaybackRepository();
    AppAdsLifecycleManager adsManager();
    RemoteConfigStore remoteConfigStore();
    RemoteConfigStore getAudioDatabase();
    RemoteConfigStore remoteConfigHelper();
    SharedPrefsManager getPrefsManager();
    SharedPrefsManager preferencesHelper();
    AnalyticsTracker analyticsTracker();
    AnalyticsTracker getPlayerPrefs();
    AnalyticsTracker appEventsHelper();
    BillingManager billingManager();
    BillingManager getSoundRepository();
    BillingManager getInAppPurchasesHelper();
    BillingManager inAppHelper();
    MediaUtils mediaUtils();
    MediaUtils getSettingsRepository();
    MediaUtils utils();
    MediaUtils settingsHelper();
    RingtonesRepository ringtonesRepository();
    RingtonesRepository getRingtonesRepository();
    PermissionsManager permissionsManager();
    PermissionsManager getDownloadRepository();
    RingtoneDownloader downloadHelper();
    AdsManager getRewardedAdsManager();
    SpecialOfferController getSpecialOfferEventObserver();
    /**
     * Unlike the direct methods, these Provider methods let the caller put off obtaining a
     * MusicService, RingtoneDownloader, CacheManager or SharedPrefsManager until it calls get().
     */
    Provider<MusicService> getMusicServiceProvider();
    Provider<RingtoneDownloader> getDownloadManagerProvider();
    Provider<CacheManager> getUserSettingsProvider();
    Provider<SharedPrefsManager> getSharedPrefsManagerProvider();
    RewardedInterstitialManager getRewardedInterstitialManager();
    AdsManager getAdsManager();
    AppAdsLifecycleManager getAppAdsLifecycleManager();
    AnalyticsTracker getAnalyticsTracker();
    RemoteConfigStore getRemoteConfigStore();
    MusicService getMusicService();
    BillingManager getBillingManager();
    MediaUtils getMediaUtils();
    com.landetor.core.dynamic_features.ringtones.network.RingtonesDataProcessor getRingtonesDataProcessor();
    /**
     * Unlike getRemoteConfigStore(), this returns the CategoryRewardStore binding, not the
     * RemoteConfigStore returned by remoteConfigStore() and getRemoteConfigStore().
     */
    rewards.storage.CategoryRewardStore getRemoteConfig();
    // The single-ringtone pager's names (it looked this entry point up as RingtonesDependencies).
    RewardedInterstitialManager rewordedInterstitialHelper();
    AdsManager rewordedVideoManager();
    app.deeplink.RatePromptPolicy rateHelper();
    MusicService musicService();
    AnalyticsTracker userPropertiesLogger();
    RingtoneDownloader ringtoneDownloader();
    /**
     * inappHelper() and inAppHelper() differ only in letter case, and both resolve to the same
     * BillingManager binding as the five other BillingManager methods.
     */
    BillingManager inappHelper();
}
