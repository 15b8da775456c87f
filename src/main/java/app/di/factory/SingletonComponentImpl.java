package app.di.factory;

import com.landetor.core.dynamic_features.bird_sounds.di.BirdSoundsDatabaseModule;
import com.landetor.core.dynamic_features.classicalmusic.di.ClassicalMusicDatabaseModule;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;
import com.landetor.core.dynamic_features.ringtones.di.RingtonesDatabaseModule;
import com.landetor.core.dynamic_features.unlockedsingleitem.di.UnlockedDatabaseModule;

import ads.callbacks.AppAdsLifecycleManager;
import app.analytics.AnalyticsTracker;
import appcontext.ApplicationContextModule;
import appmodule.AppModule;
import app.iap.BillingManager;
import div.gallery.BillingModule;
import entrypoints.ApplicationEntryPoint;
import hilt.GeneratedComponent;
import inject.Provider;
import permissions.PermissionsManager;
import app.config.RemoteConfigStore;
import singleton.SingletonComponent;
import switching.SwitchingProviders;
import app.deeplink.MediaUtils;

/**
 * Application-wide component. Every provider field is set once in the constructor and then read
 * directly by the activity components, ProviderFactory and ActivityCallbackWrapper. A field left
 * unassigned fails with NullPointerException at its first get().
 */
public final class SingletonComponentImpl implements BaseApplicationInjector, ApplicationEntryPoint, SingletonComponent,
        dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.i_2, GeneratedComponent {

    /**
     * Points to itself so code written as component.singletonComponent works whether it holds this
     * class or a child component.
     */
    public final SingletonComponentImpl singletonComponent = this;
    /**
     * ProviderFactory reads applicationContext from this module to build DialogHost and
     * NotificationScheduler.
     */
    public final ApplicationContextModule appModule;
    public final BillingModule billingModule;
    public final AppModule appModule2;
    public final BillingModule billingModule2;
    public final RingtonesDatabaseModule ringtonesDatabaseModule;
    public final BillingModule billingModule3;
    public final UnlockedDatabaseModule unlockedDatabaseModule;
    public final AppModule appModule3;
    public final BirdSoundsDatabaseModule birdSoundsDatabaseModule;
    public final ClassicalMusicDatabaseModule classicalMusicDatabaseModule;
    public Provider sharedPrefsManagerProvider;
    /**
     * installCampaignStoreProvider (index 2) feeds both campaign activities and
     * MainActivity.delegateFactory.
     */
    public Provider installCampaignStoreProvider;
    public Provider analyticsTrackerProvider;
    public Provider remoteConfigStoreProvider;
    public Provider downloadRepositoryProvider;
    /**
     * mediaUtilsProvider (index 7) is read when injecting ConsentActivity,
     * ExternalProcessorActivity and MainActivity, and when building ModuleNavigator and
     * GoProGlobalViewModel.
     */
    public Provider mediaUtilsProvider;
    public Provider soundRepositoryProvider;
    public Provider playbackRepositoryProvider;
    public Provider ringtonesRepositoryProvider;
    public Provider musicServiceProvider;
    public Provider settingsRepositoryProvider;
    public Provider audioDatabaseProvider;
    public Provider notifyPrefsProvider;
    public Provider appEventsHelperProvider;
    public Provider inAppHelperProvider;
    public Provider utilsProvider;
    public Provider fireBaseManagerProvider;
    public Provider adsRevenueHelperProvider;
    public Provider currencyConversionHelperProvider;
    public Provider purchaseManagerProvider;
    public Provider rewardedVideoManagerProvider;
    public Provider interstitialHelperProvider;
    public Provider billingManagerProvider;
    public Provider bannerAdManagerProvider;
    public Provider nativeAdManagerProvider;
    public Provider adsLifecycleManagerProvider;
    public Provider appOpenAdManagerProvider;
    public Provider permissionsManagerProvider;
    public Provider themeProvider;
    public Provider lifecycleProvider;
    public Provider cacheManagerProvider;
    public Provider rewardStoreProvider;
    public Provider fileLoaderProvider;
    public Provider listFactoryProvider;
    public Provider gAdsHelperProvider;
    public Provider languageContextProvider;
    public Provider dynamicModulesProvider;
    public Provider specialOfferControllerProvider;
    public Provider categoryRewardStoreProvider;
    public Provider deeplinkTrackerProvider;
    public Provider sharedPrefsHolderProvider;
    public Provider playbackControllerProvider;
    public Provider bannerConfigProvider;
    public Provider subsStateProvider;
    public Provider ringtonesFavoritesProvider;
    public Provider fileCacheProvider;
    public Provider stopwatchProvider;
    public Provider appDialogsProvider;
    public Provider exitDialogProvider;
    /**
     * The mainActivityHolder, moduleNavigator, navigationController and appRatingHelper bindings
     * also exist in ActivityComponentImpl. MainActivity's injection takes those from the activity
     * component, not from these fields.
     */
    public Provider mainActivityHolderProvider;
    public Provider gAdsConfigProvider;
    public Provider moduleNavigatorProvider;
    public Provider navigationControllerProvider;
    public Provider appRatingHelperProvider;
    public Provider activityHolderProvider;

    public SingletonComponentImpl(ApplicationContextModule appModule, AppModule appModule2,
                                  BirdSoundsDatabaseModule birdSoundsDatabaseModule, ClassicalMusicDatabaseModule classicalMusicDatabaseModule,
                                  AppModule appModule3, BillingModule billingModule, BillingModule billingModule2,
                                  RingtonesDatabaseModule ringtonesDatabaseModule, UnlockedDatabaseModule unlockedDatabaseModule,
                                  BillingModule billingModule3) {
        // Modules are stored before any provider is created. Parameters and fields do not pair by
        // number: field appModule2 holds parameter appModule3, appModule3 holds appModule2,
        // billingModule2 holds billingModule3, and billingModule3 holds billingModule2.
        this.appModule = appModule;
        this.billingModule = billingModule;
        this.appModule2 = appModule3;
        this.billingModule2 = billingModule3;
        this.ringtonesDatabaseModule = ringtonesDatabaseModule;
        this.billingModule3 = billingModule2;
        this.unlockedDatabaseModule = unlockedDatabaseModule;
        this.appModule3 = appModule2;
        this.birdSoundsDatabaseModule = birdSoundsDatabaseModule;
        this.classicalMusicDatabaseModule = classicalMusicDatabaseModule;
        // Each provider is keyed by its binding index
        this.sharedPrefsManagerProvider = SwitchingProviders.scoped(this, 1);
        this.installCampaignStoreProvider = SwitchingProviders.scoped(this, 2);
        // Indexes run from 0 to 54 and each is used exactly once, in an order unrelated to field
        // order; for example, analyticsTrackerProvider is index 0. A new binding takes 55. Reusing
        // a number would make two fields ask SwitchingProviders for the same index.
        this.analyticsTrackerProvider = SwitchingProviders.scoped(this, 0);
        this.activityHolderProvider = SwitchingProviders.scoped(this, 4);
        this.remoteConfigStoreProvider = SwitchingProviders.scoped(this, 3);
        this.downloadRepositoryProvider = SwitchingProviders.scoped(this, 6);
        this.mediaUtilsProvider = SwitchingProviders.scoped(this, 7);
        this.soundRepositoryProvider = SwitchingProviders.scoped(this, 10);
        this.playbackRepositoryProvider = SwitchingProviders.scoped(this, 9);
        this.ringtonesRepositoryProvider = SwitchingProviders.scoped(this, 8);
        this.musicServiceProvider = SwitchingProviders.scoped(this, 5);
        this.settingsRepositoryProvider = SwitchingProviders.scoped(this, 12);
        this.audioDatabaseProvider = SwitchingProviders.scoped(this, 11);
        this.notifyPrefsProvider = SwitchingProviders.scoped(this, 15);
        this.appEventsHelperProvider = SwitchingProviders.scoped(this, 14);
        this.inAppHelperProvider = SwitchingProviders.scoped(this, 16);
        this.utilsProvider = SwitchingProviders.scoped(this, 17);
        this.fireBaseManagerProvider = SwitchingProviders.scoped(this, 18);
        this.adsRevenueHelperProvider = SwitchingProviders.scoped(this, 22);
        this.currencyConversionHelperProvider = SwitchingProviders.scoped(this, 21);
        this.purchaseManagerProvider = SwitchingProviders.scoped(this, 20);
        this.rewardedVideoManagerProvider = SwitchingProviders.scoped(this, 23);
        this.interstitialHelperProvider = SwitchingProviders.scoped(this, 24);
        this.billingManagerProvider = SwitchingProviders.scoped(this, 19);
        this.bannerAdManagerProvider = SwitchingProviders.scoped(this, 25);
        this.nativeAdManagerProvider = SwitchingProviders.scoped(this, 26);
        this.adsLifecycleManagerProvider = SwitchingProviders.scoped(this, 13);
        this.appOpenAdManagerProvider = SwitchingProviders.scoped(this, 27);
        this.permissionsManagerProvider = SwitchingProviders.scoped(this, 28);
        this.themeProvider = SwitchingProviders.scoped(this, 29);
        this.lifecycleProvider = SwitchingProviders.scoped(this, 30);
        this.cacheManagerProvider = SwitchingProviders.scoped(this, 31);
        this.rewardStoreProvider = SwitchingProviders.scoped(this, 33);
        this.fileLoaderProvider = SwitchingProviders.scoped(this, 34);
        this.listFactoryProvider = SwitchingProviders.scoped(this, 32);
        this.gAdsHelperProvider = SwitchingProviders.scoped(this, 37);
        this.languageContextProvider = SwitchingProviders.scoped(this, 36);
        this.dynamicModulesProvider = SwitchingProviders.scoped(this, 35);
        this.specialOfferControllerProvider = SwitchingProviders.scoped(this, 38);
        this.categoryRewardStoreProvider = SwitchingProviders.scoped(this, 39);
        this.deeplinkTrackerProvider = SwitchingProviders.scoped(this, 40);
        this.sharedPrefsHolderProvider = SwitchingProviders.scoped(this, 41);
        this.playbackControllerProvider = SwitchingProviders.scoped(this, 42);
        this.bannerConfigProvider = SwitchingProviders.scoped(this, 44);
        this.subsStateProvider = SwitchingProviders.scoped(this, 43);
        this.ringtonesFavoritesProvider = SwitchingProviders.scoped(this, 45);
        this.fileCacheProvider = SwitchingProviders.scoped(this, 47);
        this.stopwatchProvider = SwitchingProviders.scoped(this, 46);
        this.appDialogsProvider = SwitchingProviders.scoped(this, 51);
        this.exitDialogProvider = SwitchingProviders.scoped(this, 50);
        this.mainActivityHolderProvider = SwitchingProviders.scoped(this, 49);
        this.gAdsConfigProvider = SwitchingProviders.scoped(this, 54);
        this.moduleNavigatorProvider = SwitchingProviders.scoped(this, 53);
        this.navigationControllerProvider = SwitchingProviders.scoped(this, 52);
        this.appRatingHelperProvider = SwitchingProviders.scoped(this, 48);
    }

    /**
     * The typed accessors below cast the provider result. A provider that yields another type
     * throws ClassCastException here, not where the caller uses the value.
     */
    public final AppAdsLifecycleManager adsLifecycleManager() {
        return (AppAdsLifecycleManager) adsLifecycleManagerProvider.get();
    }

    public final AnalyticsTracker analyticsTracker() {
        return (AnalyticsTracker) analyticsTrackerProvider.get();
    }

    public final BillingManager billingManager() {
        return (BillingManager) billingManagerProvider.get();
    }

    public final PermissionsManager permissionsManager() {
        return (PermissionsManager) permissionsManagerProvider.get();
    }

    public final RemoteConfigStore remoteConfigStore() {
        return (RemoteConfigStore) remoteConfigStoreProvider.get();
    }

    public final RingtonesRepository ringtonesRepository() {
        return (RingtonesRepository) ringtonesRepositoryProvider.get();
    }

    public final MediaUtils mediaUtils() {
        return (MediaUtils) mediaUtilsProvider.get();
    }
}
