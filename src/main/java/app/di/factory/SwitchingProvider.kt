/*
 * Builds the object for one numbered binding of the singleton component. get() switches on the id
 * the component gave this provider, then calls either a constructor or a module's provide method.
 * Each dependency is pulled from another provider held on the same component, so one request can
 * set off a whole chain, such as repository to DAO to database. Nothing here stores a result;
 * whether a binding is shared depends on how the component wraps each provider. The pairing of id
 * and type lives only in the component, so the result is cast to T without a check.
 */
package app.di.factory

import app.ads.core.AdsDependencies
import app.ads.AdsManager
import app.analytics.AnalyticsTracker
import app.activity.ActivityHolder
import app.ads.loader.BannerAdManager
import cache.CacheManager
import ads.callbacks.AppAdsLifecycleManager
import app.config.RemoteConfigStore
import app.config.StartupInitializer
import app.deeplink.DeeplinkTracker
import app.deeplink.InstallCampaignStore
import app.deeplink.RatePromptPolicy
import app.iap.BillingManager
import com.landetor.core.ads.interstitial.InterstitialAdManager
import app.nativeads.NativeAdLoader2
import offers.SpecialOfferController
import permissions.PermissionsManager
import app.player.PlaybackController
import app.prefs.SharedPrefsHolder
import ads.rewarded.RewardedInterstitialManager
import rewards.storage.CategoryRewardStore
import ringtone.RingtoneDownloader
import ringtone.RingtoneSetter
import prefs.SharedPrefsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.dynamic_features.bird_sounds.di.BirdSoundsDatabaseModule_ProvideBirdSoundsDatabaseFactory
import com.landetor.core.dynamic_features.bird_sounds.di.BirdSoundsDatabaseModule_ProvideBirdSoundsRepositoryFactory
import com.landetor.core.dynamic_features.bird_sounds.di.BirdSoundsDatabaseModule_ProvideCategoryDaoFactory
import com.landetor.core.dynamic_features.classicalmusic.di.ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory
import com.landetor.core.dynamic_features.classicalmusic.di.ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory
import com.landetor.core.dynamic_features.classicalmusic.di.ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory
import com.landetor.core.dynamic_features.ringtones.di.RingtonesDatabaseModule_ProvideCategoryDaoFactory
import com.landetor.core.dynamic_features.ringtones.di.RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory
import com.landetor.core.dynamic_features.ringtones.di.RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory
import com.landetor.core.dynamic_features.ringtones.network.RingtonesDataProcessor
import com.landetor.core.dynamic_features.ringtones.network.parser.RingtonesParser
import com.landetor.core.dynamic_features.unlockedsingleitem.di.UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory
import com.landetor.core.dynamic_features.unlockedsingleitem.di.UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory
import com.landetor.core.dynamic_features.unlockedsingleitem.di.UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.exoplayer.MusicServiceLocalFile
import com.landetor.core.exoplayer.VideoService
import com.belmerel.currencyconverter.CurrencyConversionHelper

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider

/**
 * Holds only the owning component and an id. The component creates one instance per binding it
 * wires, and the id picks which branch of get() runs. If T does not match the type built for the
 * id, nothing catches it here: type erasure lets the cast pass, and the failure shows up as a
 * ClassCastException where the caller uses the value.
 */
class SwitchingProvider<T>(
    private val component: SingletonComponentImpl,
    private val id: Int
) : Provider<T> {
    /** The application context, from the component's ApplicationContextModule. */
    private val context get() = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)

    /**
     * Every call goes through the when again and builds a new object, so two calls for id 4 give
     * two ActivityHolder objects unless the component's provider for that binding caches them.
     * Arguments are resolved left to right, so for id 0 the prefs manager is resolved before the
     * context and the install campaign store. Any id outside 0 to 54 falls to else and throws an
     * AssertionError carrying the id.
     */
    override fun get(): T {
        return when (id) {
            // AnalyticsTracker needs InstallCampaignStore (id 2), which itself needs
            // SharedPrefsManager (id 1). Resolving id 0 therefore asks the prefs provider twice:
            // once directly and once through id 2.
            0 -> AnalyticsTracker(
                component.sharedPrefsManagerProvider.get(),
                context,
                component.installCampaignStoreProvider.get()
            )
            // The context is read when this binding is first resolved, not when the provider is created.
            1 -> SharedPrefsManager(context)
            2 -> InstallCampaignStore(
                component.sharedPrefsManagerProvider.get(),
                context
            )
            // RemoteConfigStore takes the analytics tracker, so a request for id 3 also walks the
            // id 0 chain, and the many bindings below that take remote config pay for that as
            // well.
            3 -> RemoteConfigStore(
                context,
                component.activityHolderProvider.get(),
                component.analyticsTrackerProvider.get()
            )
            4 -> ActivityHolder()
            // MusicService needs the ringtones repository, which reaches the DAO (9) and then the
            // database (10). Its first resolution therefore builds ringtone storage as well as the
            // player from id 6.
            5 -> MusicService(
                component.getExoPlayerProvider.get(),
                component.mediaUtilsProvider.get(),
                component.ringtonesRepositoryProvider.get(),
                component.analyticsTrackerProvider.get()
            )
            // The player comes from appModule2, a module instance kept on the component. The same
            // module also supplies the local-file player (12) and the video player (44), and each
            // id asks for its own player.
            6 -> component.appModule2.provideExoPlayer(context)
            // Media utils comes from billingModule and needs prefs, analytics and remote config,
            // so it draws in ids 1, 0 and 3. Most ad, billing and playback bindings below take it
            // as an argument.
            7 -> component.billingModule.provideMediaUtils(
                component.sharedPrefsManagerProvider.get(),
                context,
                component.analyticsTrackerProvider.get(),
                component.remoteConfigStoreProvider.get()
            )
            // The ringtones chain runs 8 to 9 to 10. The repository takes the DAO provider's
            // value, the DAO takes the database, and only the database is built from the context
            // alone.
            8 -> RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory.provideRingtonesRepository(
                component.ringtonesDatabaseModule,
                context,
                component.getRingtonesDAOProvider.get()
            )
            9 -> RingtonesDatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(
                component.ringtonesDatabaseModule,
                component.getRingtonesDatabaseProvider.get()
            )
            10 -> RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory.provideRingtonesDatabase(
                component.ringtonesDatabaseModule,
                context
            )
            11 -> MusicServiceLocalFile(
                component.getExoPlayerLocalProvider.get(),
                component.mediaUtilsProvider.get()
            )
            12 -> component.appModule2.provideExoPlayerLocal(context)
            // AppAdsLifecycleManager takes twelve arguments, the most of any binding here.
            // Resolving it reaches ids 14, 16, 17, 18, 19, 25 and 26, along with prefs, analytics,
            // remote config and media utils.
            13 -> AppAdsLifecycleManager(
                context,
                component.interstitialAdManagerProvider.get(),
                component.remoteConfigStoreProvider.get(),
                component.adsDependenciesProvider.get(),
                component.nativeAdLoaderProvider.get(),
                component.adsManagerProvider.get(),
                component.billingManagerProvider.get(),
                component.mediaUtilsProvider.get(),
                component.sharedPrefsManagerProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.rewardedInterstitialManagerProvider.get(),
                component.bannerAdManagerProvider.get()
            )
            14 -> InterstitialAdManager(
                context,
                component.mediaUtilsProvider.get(),
                component.remoteConfigStoreProvider.get(),
                component.adsRevenueHelperProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.activityHolderProvider.get()
            )
            // AdsRevenueHelper is taken by ids 14, 16, 17, 18, 19, 25 and 26. It depends on
            // analytics and media utils, so asking for any of those bindings builds those chains
            // first.
            15 -> AdsRevenueHelper(
                component.sharedPrefsManagerProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.mediaUtilsProvider.get()
            )
            16 -> AdsDependencies(
                context,
                component.mediaUtilsProvider.get(),
                component.adsRevenueHelperProvider.get(),
                component.remoteConfigStoreProvider.get(),
                component.analyticsTrackerProvider.get()
            )
            17 -> NativeAdLoader2(
                component.remoteConfigStoreProvider.get(),
                component.adsRevenueHelperProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.mediaUtilsProvider.get(),
                component.activityHolderProvider.get()
            )
            18 -> AdsManager(
                context,
                component.mediaUtilsProvider.get(),
                component.adsRevenueHelperProvider.get(),
                component.remoteConfigStoreProvider.get(),
                component.sharedPrefsManagerProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.activityHolderProvider.get()
            )
            // BillingManager pulls the purchase chain 20 to 21 to 22, plus startup (23) and
            // currency conversion (24). SpecialOfferController (38) depends on BillingManager in
            // turn.
            19 -> BillingManager(
                context,
                component.purchaseRepositoryProvider.get(),
                component.startupInitializerProvider.get(),
                component.remoteConfigStoreProvider.get(),
                component.currencyConversionHelperProvider.get(),
                component.adsRevenueHelperProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.mediaUtilsProvider.get(),
                component.activityHolderProvider.get()
            )
            20 -> component.billingModule2.providePurchaseRepository(
                context,
                component.purchaseDaoProvider.get()
            )
            // checkNotNull turns a null from providePurchaseDao into an IllegalStateException at
            // this point. It is the only branch that checks its value before returning it.
            21 -> checkNotNull(component.billingModule2.providePurchaseDao(component.purchasesDatabaseProvider.get()))
            22 -> component.billingModule2.providePurchasesDatabase(
                context
            )
            23 -> StartupInitializer(context)
            24 -> component.billingModule.provideCurrencyConversionHelper(
                context
            )
            25 -> RewardedInterstitialManager(
                context,
                component.mediaUtilsProvider.get(),
                component.adsRevenueHelperProvider.get(),
                component.remoteConfigStoreProvider.get(),
                component.sharedPrefsManagerProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.activityHolderProvider.get()
            )
            26 -> BannerAdManager(
                context,
                component.remoteConfigStoreProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.adsRevenueHelperProvider.get()
            )
            27 -> RatePromptPolicy(
                component.sharedPrefsManagerProvider.get(),
                context
            )
            28 -> PermissionsManager(
                context,
                component.analyticsTrackerProvider.get(),
                component.remoteConfigStoreProvider.get(),
                component.sharedPrefsManagerProvider.get()
            )
            29 -> RingtoneDownloader(context)
            30 -> RingtoneSetter(context)
            31 -> CacheManager(
                component.sharedPrefsManagerProvider.get(),
                context
            )
            // RingtonesDataProcessor combines the ringtones repository (8), media utils (7), the
            // decryption helper (33), analytics (0) and the parser (34). Of these, the decryption
            // helper takes no arguments, and the parser needs only the context.
            32 -> RingtonesDataProcessor(
                context,
                component.ringtonesRepositoryProvider.get(),
                component.mediaUtilsProvider.get(),
                component.decryptionHelperProvider.get(),
                component.analyticsTrackerProvider.get(),
                component.ringtonesParserProvider.get()
            )
            33 -> DecryptionHelper()
            34 -> RingtonesParser(context)
            // The unlocked-items chain has the same shape as the ringtones one. The repository
            // (35) takes the DAO (36), which takes the database (37), and only the database is
            // built from the context.
            35 -> UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory.provideUnlockedItemsRepository(
                component.unlockedDatabaseModule,
                context,
                component.unlockedItemsDAOProvider.get()
            )
            36 -> UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory.provideUnlockedItemDao(
                component.unlockedDatabaseModule,
                component.unlockedItemsDatabaseProvider.get()
            )
            37 -> UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory.provideUnlockedItemsDatabase(
                component.unlockedDatabaseModule,
                context
            )
            38 -> SpecialOfferController(
                context,
                component.remoteConfigStoreProvider.get(),
                component.sharedPrefsManagerProvider.get(),
                component.billingManagerProvider.get(),
                component.mediaUtilsProvider.get()
            )
            // The store is built from the context alone, and rewardPrefs is assigned inside also.
            // The constructor body therefore runs before rewardPrefs is set.
            39 -> CategoryRewardStore(context)
                .also {
                    it.rewardPrefs = component.sharedPrefsManagerProvider.get()
                    // These dependencies are resolved but not injected into the store
                    component.mediaUtilsProvider.get()
                    component.activityHolderProvider.get()
                    component.remoteConfigStoreProvider.get()
                }
            // This follows the pattern of id 39: gAdsHelper is set to the install campaign store
            // (id 2) only after DeeplinkTracker's constructor has finished.
            40 -> DeeplinkTracker(context)
                .also { it.gAdsHelper = component.installCampaignStoreProvider.get() }
            // SharedPrefsHolder wraps the value from id 1, so it gets whatever instance that
            // provider hands out.
            41 -> SharedPrefsHolder(component.sharedPrefsManagerProvider.get())
            42 -> PlaybackController(context)
            43 -> VideoService(component.getExoPlayerVideoProvider.get())
            // The video player is asked for through getExoPlayerVideoProvider (id 44), separate
            // from the players for ids 6 and 12.
            44 -> component.appModule2.provideExoPlayerVideo(context)
            // The cached data source factory, the foreground player and the audio attributes all
            // come from appModule3. Of these three, only the foreground player depends on another
            // binding.
            45 -> component.appModule3.provideCachedDataSourceFactory(context)
            // The foreground player takes the audio attributes from id 47, which appModule3 builds
            // without a context.
            46 -> component.appModule3.provideForegroundPlayer(
                context,
                component.audioAttributesProvider.get()
            )
            47 -> component.appModule3.provideAudioAttributes()
            // The media library draws both the bird sounds repository (49) and the classical music
            // repository (52). Each of these walks its own DAO and database chain, so one request
            // here can build two databases.
            48 -> component.appModule3.provideMediaLibrary(
                context,
                component.getBirdSoundsRepositoryProvider.get(),
                component.getClassicalMusicRepositoryProvider.get()
            )
            // The bird sounds chain runs 49 to 50 to 51, with the same shape as the ringtones
            // chain, using birdSoundsDatabaseModule from the component.
            49 -> BirdSoundsDatabaseModule_ProvideBirdSoundsRepositoryFactory.provideBirdSoundsRepository(
                component.birdSoundsDatabaseModule,
                context,
                component.getBirdSoundsDAOProvider.get()
            )
            50 -> BirdSoundsDatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(
                component.birdSoundsDatabaseModule,
                component.getBirdSoundsDatabaseProvider.get()
            )
            51 -> BirdSoundsDatabaseModule_ProvideBirdSoundsDatabaseFactory.provideBirdSoundsDatabase(
                component.birdSoundsDatabaseModule,
                context
            )
            // The classical music chain runs 52 to 53 to 54 and is the last id handled. Adding a
            // binding means a new id here and a matching provider on the component.
            52 -> ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory.provideClassicalMusicRepository(
                component.classicalMusicDatabaseModule,
                context,
                component.getClassicalMusicDAOProvider.get()
            )
            53 -> ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(
                component.classicalMusicDatabaseModule,
                component.getClassicalMusicDatabaseProvider.get()
            )
            54 -> ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory.provideClassicalMusicDatabase(
                component.classicalMusicDatabaseModule,
                context
            )
            else -> throw AssertionError(id)
        } as T
    }
}
