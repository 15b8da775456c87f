/*
 * Builds objects on demand, with kind and index choosing what to build. Kind 0 serves
 * ActivityComponentImpl's seven activity-scoped providers, indexes 0 to 6; each constructs its
 * object from the activity or the application context and then fills fields from singleton
 * providers. The activity component's DoubleCheck wrappers cache those results. Any other kind
 * builds a new GoProGlobalViewModel on each get() and accepts only index 0. An index outside a
 * kind's range throws AssertionError carrying the index.
 */
package app.di.factory;

import android.app.Activity;
import android.content.Context;

import com.landetor.classes.ui.viewmodel.GoProGlobalViewModel;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;

import ads.callbacks.AppAdsLifecycleManager;
import app.analytics.AnalyticsTracker;
import app.iap.BillingManager;
import cache.CacheManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import app.main.ui.AppRatingHelper;
import app.main.ui.DialogHost;
import app.main.ui.MainActivityHolder;
import app.main.ui.MainActivityWrapper;
import app.main.ui.ModuleNavigator;
import app.main.ui.NavigationController;
import app.notify.NotificationScheduler;
import offers.SpecialOfferController;
import app.player.PlaybackController;
import prefs.SharedPrefsManager;
import app.config.RemoteConfigStore;
import app.prefs.SharedPrefsHolder;
import app.deeplink.MediaUtils;

public final class ProviderFactory implements Provider {

    // kind 0 serves the activity-scoped bindings, kind 1 the view model
    public final int kind;

    /**
     * Supplies the application-context module and the view model's constructor arguments. Kind 0
     * branches also read the same component through activityComponent.singletonComponent.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Typed as GeneratedComponent so that ActivityCImpl can pass itself. Kind 0 casts it to
     * ActivityComponentImpl, so a kind 0 factory given any other component fails with
     * ClassCastException.
     */
    public final GeneratedComponent activityComponent;
    public final int index;

    /**
     * The constructor takes index before kind. For example, ActivityComponentImpl's new
     * ProviderFactory(s, this, 3, 0) means kind 0, index 3, which builds AppRatingHelper.
     */
    public ProviderFactory(SingletonComponentImpl singletonComponent, GeneratedComponent activityComponent, int index, int kind) {
        this.kind = kind;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.index = index;
    }

    @Override
    public final Object get() {
        final int index = this.index;
        SingletonComponentImpl singletonComponent = this.singletonComponent;

        switch (kind) {
            case 0: {
                GeneratedComponent activityComponent = this.activityComponent;
                Object provided;
                // Example: index 5 fetches BillingManager and AnalyticsTracker first, because
                // NavigationController's constructor takes them after the activity.
                switch (index) {
                    case 0: {
                        ActivityComponentImpl component = (ActivityComponentImpl) activityComponent;
                        // DialogHost gets the application context, not the activity. The context
                        // is checked for null by the module.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
                        DialogHost dialogHost = new DialogHost(context);
                        provided = dialogHost;
                        // These fields are set after construction, so DialogHost's constructor
                        // cannot use sharedPrefsHolder or sharedPrefsManager.
                        SingletonComponentImpl componentSingleton = component.singletonComponent;
                        dialogHost.sharedPrefsHolder = (SharedPrefsHolder) componentSingleton.sharedPrefsHolderProvider.get();
                        dialogHost.sharedPrefsManager = (SharedPrefsManager) componentSingleton.sharedPrefsManagerProvider.get();
                        break;
                    }

                    case 1: {
                        ActivityComponentImpl component = (ActivityComponentImpl) activityComponent;
                        Activity activity = component.activity;
                        MediaUtils mediaUtils = (MediaUtils) singletonComponent.mediaUtilsProvider.get();
                        // Only the activity and MediaUtils reach the constructor.
                        // remoteConfigHelper, purchaseHelper and specialOfferController are
                        // assigned afterwards.
                        ModuleNavigator moduleNavigator = new ModuleNavigator(activity, mediaUtils);
                        SingletonComponentImpl componentSingleton = component.singletonComponent;
                        AppAdsLifecycleManager adsLifecycleManager = (AppAdsLifecycleManager) componentSingleton.adsLifecycleManagerProvider.get();
                        moduleNavigator.remoteConfigHelper = (RemoteConfigStore) componentSingleton.remoteConfigStoreProvider.get();
                        AnalyticsTracker analyticsTracker = (AnalyticsTracker) componentSingleton.analyticsTrackerProvider.get();
                        moduleNavigator.purchaseHelper = (PlaybackController) componentSingleton.playbackControllerProvider.get();
                        BillingManager billingManager = (BillingManager) componentSingleton.billingManagerProvider.get();
                        // Building a ModuleNavigator also builds the activity's
                        // MainActivityWrapper, through the activity component's cached provider.
                        MainActivityWrapper mainActivityWrapper = (MainActivityWrapper) component.mainActivityWrapperProvider.get();
                        moduleNavigator.specialOfferController = (SpecialOfferController) componentSingleton.specialOfferControllerProvider.get();
                        provided = moduleNavigator;
                        break;
                    }

                    case 2:

                        // MainActivityWrapper, like MainActivityHolder at index 6, takes only the
                        // activity and no singleton bindings.
                        provided = new MainActivityWrapper(((ActivityComponentImpl) activityComponent).activity);
                        break;

                    case 3: {
                        ActivityComponentImpl component = (ActivityComponentImpl) activityComponent;
                        Activity activity = component.activity;
                        // AppRatingHelper gets the activity, not the application context.
                        // appEventsHelper is set after the constructor returns.
                        AppRatingHelper appRatingHelper = new AppRatingHelper(activity);
                        provided = appRatingHelper;
                        SingletonComponentImpl componentSingleton = component.singletonComponent;
                        appRatingHelper.appEventsHelper = (AnalyticsTracker) componentSingleton.analyticsTrackerProvider.get();
                        MediaUtils mediaUtils = (MediaUtils) componentSingleton.mediaUtilsProvider.get();
                        SpecialOfferController specialOfferController = (SpecialOfferController) componentSingleton.specialOfferControllerProvider.get();
                        break;
                    }

                    case 4: {
                        ActivityComponentImpl component = (ActivityComponentImpl) activityComponent;
                        // NotificationScheduler gets the application context. Its cacheManager
                        // field is filled after construction from the singleton CacheManager.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
                        NotificationScheduler notificationScheduler = new NotificationScheduler(context);
                        provided = notificationScheduler;
                        SingletonComponentImpl componentSingleton = component.singletonComponent;
                        RingtonesRepository repository = (RingtonesRepository) componentSingleton.ringtonesRepositoryProvider.get();
                        notificationScheduler.cacheManager = (CacheManager) componentSingleton.cacheManagerProvider.get();
                        break;
                    }

                    case 5: {
                        ActivityComponentImpl component = (ActivityComponentImpl) activityComponent;
                        Activity activity = component.activity;
                        BillingManager billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                        AnalyticsTracker analyticsTracker = (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get();
                        // The constructor arguments come from this factory's singletonComponent
                        // and the later lookups from the component's. ActivityComponentImpl passes
                        // its own singletonComponent when it creates each factory, so both are the
                        // same object.
                        NavigationController navigationController = new NavigationController(activity, billingManager, analyticsTracker);
                        SingletonComponentImpl componentSingleton = component.singletonComponent;
                        SpecialOfferController specialOfferController = (SpecialOfferController) componentSingleton.specialOfferControllerProvider.get();
                        RemoteConfigStore remoteConfigStore = (RemoteConfigStore) componentSingleton.remoteConfigStoreProvider.get();
                        provided = navigationController;
                        break;
                    }

                    case 6:

                        provided = new MainActivityHolder(((ActivityComponentImpl) activityComponent).activity);
                        break;

                    default:
                        // Reached only when a kind 0 factory has an index below 0 or above 6.
                        throw new AssertionError(index);
                }
                return provided;
            }
            default:
                // Every kind other than 0 lands here. Only index 0 is valid, so ActivityCImpl's
                // factory (index 0, kind 1) passes.
                if (index != 0) {
                    throw new AssertionError(index);
                }
                // No DoubleCheck wraps this path, so each get() returns a new view model built
                // from four singleton instances.
                return new GoProGlobalViewModel(
                        (RemoteConfigStore) singletonComponent.remoteConfigStoreProvider.get(),
                        (MediaUtils) singletonComponent.mediaUtilsProvider.get(),
                        (BillingManager) singletonComponent.billingManagerProvider.get(),
                        (SpecialOfferController) singletonComponent.specialOfferControllerProvider.get());
        }
    }
}
