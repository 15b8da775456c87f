/*
 * Root of the app's dependency graph. The constructor stores the modules passed to it, then
 * creates one SwitchingProvider per binding, indexes 0 to 54, each wrapped in DoubleCheck so that
 * a binding is built on its first get() and reused afterwards. Activity, fragment and view-model
 * code read the public provider fields directly. Other callers use the accessor methods, many of
 * which return the same binding under several names. This component also builds the retained
 * component used for activities and the component used for services.
 */
package app.di.factory;

import com.landetor.core.dynamic_features.bird_sounds.di.BirdSoundsDatabaseModule;
import com.landetor.core.dynamic_features.classicalmusic.di.ClassicalMusicDatabaseModule;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;
import com.landetor.core.dynamic_features.ringtones.di.RingtonesDatabaseModule;
import com.landetor.core.dynamic_features.unlockedsingleitem.di.UnlockedDatabaseModule;

import ads.callbacks.AppAdsLifecycleManager;
import app.analytics.AnalyticsTracker;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import appmodule.AppModule;
import app.iap.BillingManager;
import div.gallery.BillingModule;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import permissions.PermissionsManager;
import app.config.RemoteConfigStore;
import dagger.hilt.components.SingletonComponent;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.deeplink.MediaUtils;
import app.activity.ActivityHolder;
import com.landetor.core.ads.interstitial.InterstitialAdManager;
import app.ads.core.AdsDependencies;
import app.ads.loader.BannerAdManager;
import app.config.StartupInitializer;
import app.deeplink.DeeplinkTracker;
import app.deeplink.InstallCampaignStore;
import app.deeplink.RatePromptPolicy;
import app.nativeads.NativeAdLoader2;
import app.player.MediaLibrary;
import app.player.PlaybackController;
import app.prefs.SharedPrefsHolder;
import cache.CacheManager;
import com.belmerel.currencyconverter.CurrencyConversionHelper;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.upstream.DataSource;
import com.landetor.core.ads.ltv.AdsRevenueHelper;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDAO;
import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDatabase;
import com.landetor.core.dynamic_features.bird_sounds.database.repository.BirdSoundsRepository;
import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDAO;
import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDatabase;
import com.landetor.core.dynamic_features.classicalmusic.database.repository.ClassicalMusicRepository;
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO;
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDatabase;
import com.landetor.core.dynamic_features.ringtones.network.RingtonesDataProcessor;
import com.landetor.core.dynamic_features.ringtones.network.parser.RingtonesParser;
import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO;
import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDatabase;
import com.landetor.core.dynamic_features.unlockedsingleitem.repository.UnlockedItemsRepository;
import com.landetor.core.exoplayer.MusicServiceLocalFile;
import com.landetor.core.exoplayer.VideoService;
import com.landetor.core.inapp.billing.db.PurchaseDao;
import com.landetor.core.inapp.billing.db.PurchasesDatabase;
import rewards.storage.CategoryRewardStore;
import repository.PurchaseRepository;
import ringtone.RingtoneSetter;
import app.ads.AdsManager;
import prefs.SharedPrefsManager;
import offers.SpecialOfferController;
import ringtone.RingtoneDownloader;
import ads.rewarded.RewardedInterstitialManager;
import com.landetor.core.exoplayer.MusicService;

public final class SingletonComponentImpl implements BaseApplicationInjector, AppDependencies, SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Always this object. It lets code read singletonComponent on this class the same way as on
     * the activity and fragment components.
     */
    public final SingletonComponentImpl singletonComponent = this;
    /**
     * The application-context module. ProviderFactory reads it to get the application context for
     * DialogHost and NotificationScheduler.
     */
    public final ApplicationContextModule appModule;
    /**
     * Three BillingModule fields and two AppModule fields besides appModule2 each keep their own
     * constructor argument. The constructor assigns them by parameter name, so swapping same-typed
     * arguments at a call site compiles silently.
     */
    public final BillingModule billingModule;
    public final AppModule appModule2;
    public final BillingModule billingModule2;
    public final RingtonesDatabaseModule ringtonesDatabaseModule;
    public final BillingModule billingModule3;
    public final UnlockedDatabaseModule unlockedDatabaseModule;
    public final AppModule appModule3;
    public final BirdSoundsDatabaseModule birdSoundsDatabaseModule;
    public final ClassicalMusicDatabaseModule classicalMusicDatabaseModule;
    /**
     * Each provider field is assigned once, in the constructor. The fields are read directly by
     * HiltBaseActivity, ActivityCallbackWrapper and ProviderFactory, and through the accessor
     * methods below.
     */
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public Provider<SharedPrefsManager> sharedPrefsManagerProvider;
    public Provider<InstallCampaignStore> installCampaignStoreProvider;
    public Provider<RemoteConfigStore> remoteConfigStoreProvider;
    public Provider<ActivityHolder> activityHolderProvider;
    public Provider<MusicService> musicServiceProvider;
    /**
     * getExoPlayerProvider, getExoPlayerLocalProvider, getExoPlayerVideoProvider and
     * foregroundPlayerProvider share the ExoPlayer type. They are separate bindings with separate
     * DoubleCheck wrappers, each caching its own result.
     */
    public Provider<ExoPlayer> getExoPlayerProvider;
    public Provider<MediaUtils> mediaUtilsProvider;
    public Provider<RingtonesRepository> ringtonesRepositoryProvider;
    public Provider<RingtonesDAO> getRingtonesDAOProvider;
    public Provider<RingtonesDatabase> getRingtonesDatabaseProvider;
    public Provider<MusicServiceLocalFile> musicServiceLocalFileProvider;
    public Provider<ExoPlayer> getExoPlayerLocalProvider;
    public Provider<AppAdsLifecycleManager> adsLifecycleManagerProvider;
    public Provider<InterstitialAdManager> interstitialAdManagerProvider;
    public Provider<AdsRevenueHelper> adsRevenueHelperProvider;
    public Provider<AdsDependencies> adsDependenciesProvider;
    public Provider<NativeAdLoader2> nativeAdLoaderProvider;
    public Provider<AdsManager> adsManagerProvider;
    public Provider<BillingManager> billingManagerProvider;
    public Provider<PurchaseRepository> purchaseRepositoryProvider;
    public Provider<PurchaseDao> purchaseDaoProvider;
    public Provider<PurchasesDatabase> purchasesDatabaseProvider;
    public Provider<StartupInitializer> startupInitializerProvider;
    public Provider<CurrencyConversionHelper> currencyConversionHelperProvider;
    public Provider<RewardedInterstitialManager> rewardedInterstitialManagerProvider;
    public Provider<BannerAdManager> bannerAdManagerProvider;
    public Provider<RatePromptPolicy> ratePromptPolicyProvider;
    public Provider<PermissionsManager> permissionsManagerProvider;
    public Provider<RingtoneDownloader> downloadManagerProvider;
    public Provider<RingtoneSetter> ringtoneSetterProvider;
    public Provider<CacheManager> cacheManagerProvider;
    public Provider<RingtonesDataProcessor> ringtonesDataProcessorProvider;
    public Provider<DecryptionHelper> decryptionHelperProvider;
    public Provider<RingtonesParser> ringtonesParserProvider;
    public Provider<UnlockedItemsRepository> unlockedItemsRepositoryProvider;
    public Provider<UnlockedItemsDAO> unlockedItemsDAOProvider;
    public Provider<UnlockedItemsDatabase> unlockedItemsDatabaseProvider;
    public Provider<SpecialOfferController> specialOfferControllerProvider;
    public Provider<CategoryRewardStore> categoryRewardStoreProvider;
    public Provider<DeeplinkTracker> deeplinkTrackerProvider;
    public Provider<SharedPrefsHolder> sharedPrefsHolderProvider;
    public Provider<PlaybackController> playbackControllerProvider;
    public Provider<VideoService> videoServiceProvider;
    public Provider<ExoPlayer> getExoPlayerVideoProvider;
    public Provider<DataSource.Factory> cachedDataSourceFactoryProvider;
    public Provider<ExoPlayer> foregroundPlayerProvider;
    public Provider<AudioAttributes> audioAttributesProvider;
    public Provider<MediaLibrary> mediaLibraryProvider;
    public Provider<BirdSoundsRepository> getBirdSoundsRepositoryProvider;
    public Provider<BirdSoundsDAO> getBirdSoundsDAOProvider;
    public Provider<BirdSoundsDatabase> getBirdSoundsDatabaseProvider;
    public Provider<ClassicalMusicRepository> getClassicalMusicRepositoryProvider;
    public Provider<ClassicalMusicDAO> getClassicalMusicDAOProvider;
    public Provider<ClassicalMusicDatabase> getClassicalMusicDatabaseProvider;
    /** Same bindings under the names some callers read. */
    public Provider<RemoteConfigStore> remoteConfigProvider;
    /**
     * The CacheManager binding under another name, so getUserSettingsProvider hands out the same
     * cache as cacheManagerProvider.
     */
    public Provider<CacheManager> userSettingsProvider;
    public Provider<RewardedInterstitialManager> rewardedInterstitialHelperProvider;

    /**
     * Parameter order differs from field order: for example, appModule3 is the fifth parameter and
     * billingModule the sixth. Adding a module means changing both the parameter list and an
     * assignment.
     */
    public SingletonComponentImpl(ApplicationContextModule appModule, AppModule appModule2,
                                  BirdSoundsDatabaseModule birdSoundsDatabaseModule, ClassicalMusicDatabaseModule classicalMusicDatabaseModule,
                                  AppModule appModule3, BillingModule billingModule, BillingModule billingModule2,
                                  RingtonesDatabaseModule ringtonesDatabaseModule, UnlockedDatabaseModule unlockedDatabaseModule,
                                  BillingModule billingModule3) {
        // Modules are stored before any provider is created, each in its own field.
        this.appModule = appModule;
        this.billingModule = billingModule;
        this.appModule2 = appModule2;
        this.billingModule2 = billingModule2;
        this.ringtonesDatabaseModule = ringtonesDatabaseModule;
        this.billingModule3 = billingModule3;
        this.unlockedDatabaseModule = unlockedDatabaseModule;
        this.appModule3 = appModule3;
        this.birdSoundsDatabaseModule = birdSoundsDatabaseModule;
        this.classicalMusicDatabaseModule = classicalMusicDatabaseModule;
        // Each field takes the SwitchingProvider index whose branch builds its type.
        this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        // The order of creation does not force the order of building. DoubleCheck does not call
        // the wrapped provider until its own get() runs, so a binding may depend on a field
        // assigned later in this constructor, as long as get() happens after the constructor
        // returns.
        this.sharedPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.installCampaignStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.remoteConfigStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.activityHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.musicServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.getExoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        // mediaUtilsProvider feeds MainActivity and ExternalProcessorActivity injection,
        // ModuleNavigator, AppRatingHelper and GoProGlobalViewModel, so its first get() can come
        // from any of them.
        this.mediaUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        // ringtonesRepositoryProvider is also read straight from the field by MainActivity's
        // inject and by the NotificationScheduler branch of ProviderFactory.
        this.ringtonesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.getRingtonesDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.getRingtonesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        // The local-file and video services sit next to their own ExoPlayer providers, at indexes
        // 11 and 12 and at 43 and 44.
        this.musicServiceLocalFileProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.getExoPlayerLocalProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.adsLifecycleManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.interstitialAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.adsRevenueHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        this.adsDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.nativeAdLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.adsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        // billingManagerProvider feeds NavigationController's constructor and
        // GoProGlobalViewModel's, and ModuleNavigator also fetches it while being built.
        this.billingManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        this.purchaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        this.purchaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        this.purchasesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        this.startupInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        this.currencyConversionHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        this.rewardedInterstitialManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        this.bannerAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        this.ratePromptPolicyProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        this.permissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        this.ringtoneSetterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        this.cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        this.ringtonesDataProcessorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
        this.decryptionHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        this.ringtonesParserProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        this.unlockedItemsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        this.unlockedItemsDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
        this.unlockedItemsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
        // Index 38 is read by ModuleNavigator, AppRatingHelper, NavigationController,
        // GoProGlobalViewModel and MainActivity's inject. Whichever of these runs first triggers
        // the build.
        this.specialOfferControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
        this.categoryRewardStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
        this.deeplinkTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
        this.sharedPrefsHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
        this.playbackControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
        this.videoServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
        this.getExoPlayerVideoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
        this.cachedDataSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
        this.foregroundPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
        this.audioAttributesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
        this.mediaLibraryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        this.getBirdSoundsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
        this.getBirdSoundsDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 50));
        this.getBirdSoundsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
        this.getClassicalMusicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
        this.getClassicalMusicDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
        this.getClassicalMusicDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 54));
        // These three aliases reuse existing providers rather than creating new ones. A value read
        // through either name is the same cached instance.
        this.remoteConfigProvider = remoteConfigStoreProvider;
        this.userSettingsProvider = cacheManagerProvider;
        this.rewardedInterstitialHelperProvider = rewardedInterstitialManagerProvider;
    }

    /**
     * Each accessor casts the result of its DoubleCheck provider's get(), so repeated calls return
     * the instance built on the first call.
     */
    @Override
    public final AppAdsLifecycleManager adsLifecycleManager() {
        return (AppAdsLifecycleManager) adsLifecycleManagerProvider.get();
    }

    @Override
    public final AnalyticsTracker analyticsTracker() {
        return (AnalyticsTracker) analyticsTrackerProvider.get();
    }

    @Override
    public final BillingManager billingManager() {
        return (BillingManager) billingManagerProvider.get();
    }

    @Override
    public final PermissionsManager permissionsManager() {
        return (PermissionsManager) permissionsManagerProvider.get();
    }

    @Override
    public final RemoteConfigStore remoteConfigStore() {
        return (RemoteConfigStore) remoteConfigStoreProvider.get();
    }

    @Override
    public final RingtonesRepository ringtonesRepository() {
        // The accessors and the public field share one provider, so direct field reads see the
        // same repository.
        return (RingtonesRepository) ringtonesRepositoryProvider.get();
    }

    @Override
    public final MediaUtils mediaUtils() {
        return (MediaUtils) mediaUtilsProvider.get();
    }
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The lambda serves as the builder. Each call builds a new retained component that shares
        // this singleton component.
        return () -> new ActivityRetainedComponentImpl(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // The service argument is not kept. build() returns a ViewModelComponentImpl, which
        // implements ServiceComponent and holds only this component.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // The qualified form is needed because a plain this inside the anonymous class
                // would be the builder.
                return new ViewModelComponentImpl(SingletonComponentImpl.this);
            }
        };
    }

    // AppDependencies: the entry point the fragments look up, under the names they call.
    @Override public AppAdsLifecycleManager getPlaybackRepository() { return adsLifecycleManager(); }
    /**
     * Like getPlaybackRepository, adsManager returns the AppAdsLifecycleManager. Across these
     * methods the return type, not the name, shows which binding a method serves.
     */
    @Override public AppAdsLifecycleManager adsManager() { return adsLifecycleManager(); }
    /**
     * getAudioDatabase returns the RemoteConfigStore, the same object as remoteConfigHelper and
     * getRemoteConfigStore.
     */
    @Override public RemoteConfigStore getAudioDatabase() { return remoteConfigStore(); }
    @Override public RemoteConfigStore remoteConfigHelper() { return remoteConfigStore(); }
    /**
     * getPrefsManager reads the provider directly and preferencesHelper delegates to it, so both
     * give the single SharedPrefsManager.
     */
    @Override public SharedPrefsManager getPrefsManager() { return (SharedPrefsManager) sharedPrefsManagerProvider.get(); }
    @Override public SharedPrefsManager preferencesHelper() { return getPrefsManager(); }
    /**
     * getPlayerPrefs, appEventsHelper, getAnalyticsTracker and userPropertiesLogger all resolve to
     * the one AnalyticsTracker.
     */
    @Override public AnalyticsTracker getPlayerPrefs() { return analyticsTracker(); }
    @Override public AnalyticsTracker appEventsHelper() { return analyticsTracker(); }
    /**
     * Five names return BillingManager: getSoundRepository, getInAppPurchasesHelper, inAppHelper,
     * getBillingManager and inappHelper.
     */
    @Override public BillingManager getSoundRepository() { return billingManager(); }
    @Override public BillingManager getInAppPurchasesHelper() { return billingManager(); }
    @Override public BillingManager inAppHelper() { return billingManager(); }
    /**
     * getSettingsRepository, utils, settingsHelper and getMediaUtils all return the MediaUtils
     * singleton.
     */
    @Override public MediaUtils getSettingsRepository() { return mediaUtils(); }
    @Override public MediaUtils utils() { return mediaUtils(); }
    @Override public MediaUtils settingsHelper() { return mediaUtils(); }
    @Override public RingtonesRepository getRingtonesRepository() { return ringtonesRepository(); }
    /**
     * getDownloadRepository returns PermissionsManager. RingtoneDownloader comes from
     * downloadHelper and ringtoneDownloader, or as a provider from getDownloadManagerProvider.
     */
    @Override public PermissionsManager getDownloadRepository() { return permissionsManager(); }
    @Override public RingtoneDownloader downloadHelper() { return (RingtoneDownloader) downloadManagerProvider.get(); }
    /**
     * getRewardedAdsManager, getAdsManager and rewordedVideoManager share the AdsManager binding.
     */
    @Override public AdsManager getRewardedAdsManager() { return (AdsManager) adsManagerProvider.get(); }
    @Override public SpecialOfferController getSpecialOfferEventObserver() { return (SpecialOfferController) specialOfferControllerProvider.get(); }
    /**
     * These return the provider itself rather than a value. A caller can delay building, or call
     * get() many times and still receive the one cached instance.
     */
    @Override public Provider<MusicService> getMusicServiceProvider() { return musicServiceProvider; }
    @Override public Provider<RingtoneDownloader> getDownloadManagerProvider() { return downloadManagerProvider; }
    /**
     * Returns the userSettingsProvider alias, which is the CacheManager provider.
     */
    @Override public Provider<CacheManager> getUserSettingsProvider() { return userSettingsProvider; }

    /** Hilt's fragment getContext() flag: no module sets it, so Hilt's default holds. */
    @Override public java.util.Set<Boolean> getDisableFragmentGetContextFix() { return java.util.Collections.emptySet(); }
    /**
     * Another provider-returning accessor, for the same SharedPrefsManager that getPrefsManager
     * reads.
     */
    @Override public Provider<SharedPrefsManager> getSharedPrefsManagerProvider() { return sharedPrefsManagerProvider; }
    /**
     * rewordedInterstitialHelper delegates here, and rewardedInterstitialHelperProvider aliases
     * the same provider.
     */
    @Override public RewardedInterstitialManager getRewardedInterstitialManager() { return (RewardedInterstitialManager) rewardedInterstitialManagerProvider.get(); }
    @Override public AdsManager getAdsManager() { return getRewardedAdsManager(); }
    @Override public AppAdsLifecycleManager getAppAdsLifecycleManager() { return adsLifecycleManager(); }
    @Override public AnalyticsTracker getAnalyticsTracker() { return analyticsTracker(); }
    @Override public RemoteConfigStore getRemoteConfigStore() { return remoteConfigStore(); }
    /**
     * getMusicService and musicService both return the instance that MainActivity's inject also
     * fetches through musicServiceProvider.
     */
    @Override public MusicService getMusicService() { return (MusicService) musicServiceProvider.get(); }
    @Override public BillingManager getBillingManager() { return billingManager(); }
    @Override public MediaUtils getMediaUtils() { return mediaUtils(); }
    @Override public RingtonesDataProcessor getRingtonesDataProcessor() { return (RingtonesDataProcessor) ringtonesDataProcessorProvider.get(); }
    /**
     * getRemoteConfig returns CategoryRewardStore. For RemoteConfigStore, use getRemoteConfigStore
     * or remoteConfigHelper.
     */
    @Override public CategoryRewardStore getRemoteConfig() { return (CategoryRewardStore) categoryRewardStoreProvider.get(); }
    @Override public RewardedInterstitialManager rewordedInterstitialHelper() { return getRewardedInterstitialManager(); }
    @Override public AdsManager rewordedVideoManager() { return getRewardedAdsManager(); }
    /**
     * rateHelper is the only accessor that reaches the RatePromptPolicy binding.
     */
    @Override public RatePromptPolicy rateHelper() { return (RatePromptPolicy) ratePromptPolicyProvider.get(); }
    @Override public MusicService musicService() { return getMusicService(); }
    @Override public AnalyticsTracker userPropertiesLogger() { return analyticsTracker(); }
    @Override public RingtoneDownloader ringtoneDownloader() { return downloadHelper(); }
    @Override public BillingManager inappHelper() { return billingManager(); }
}
