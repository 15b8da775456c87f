/*
 * Base class for the app's Hilt activities. componentKind, fixed in the constructor, selects both
 * the inject callback registered with AppCompatActivity and the branch of inject() that fills the
 * subclass: 0 for ConsentActivity, 1 for ExternalProcessorActivity, and any other value for
 * MainActivity. The ActivityComponentManager is created lazily with double-checked locking.
 * inject() casts the component it supplies to ActivityComponentImpl to read singleton and
 * activity-scoped providers. The default view-model factory is routed through Hilt's activity
 * factory.
 */
package app.di.factory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.landetor.classes.ConsentActivity;
import com.landetor.classes.ExternalProcessorActivity;
import com.landetor.classes.MainActivity;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;
import com.landetor.core.exoplayer.MusicService;

import app.activity.ActivityHolder;
import ads.callbacks.AppAdsLifecycleManager;
import app.analytics.AnalyticsTracker;
import app.iap.BillingManager;
import cache.CacheManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.main.ui.AppRatingHelper;
import app.main.ui.DialogHost;
import app.main.ui.MainActivityHolder;
import app.main.ui.MainActivityWrapper;
import app.main.ui.ModuleNavigator;
import app.main.ui.NavigationController;
import app.notify.NotificationScheduler;
import offers.SpecialOfferController;
import permissions.PermissionsManager;
import app.player.PlaybackController;
import prefs.SharedPrefsManager;
import app.config.RemoteConfigStore;
import rewards.storage.CategoryRewardStore;
import app.prefs.SharedPrefsHolder;
import app.deeplink.DeeplinkTracker;
import app.deeplink.InstallCampaignStore;
import app.deeplink.MediaUtils;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Read by every switch below. Only 0 and 1 have their own branches in _registerInjectCallback
     * and inject; all other values share the default branch.
     */
    public final int componentKind;
    /**
     * Declared volatile so that the unlocked first null check in componentManager() sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject() so that member injection runs at most once per instance, even if the
     * callback fires again.
     */
    public boolean injected = false;

    public HiltBaseActivity(int componentKind) {
        this.componentKind = componentKind;
        // Injection is deferred until the activity's context becomes available.
        _registerInjectCallback();
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second read under componentLock stops two threads from each creating a manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        switch (componentKind) {

            default:

                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        switch (componentKind) {

            default:

                // Called only from componentManager(), which caches the result in
                // componentManager.
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
    }

    public final void _registerInjectCallback() {
        switch (componentKind) {
            case 0:
                // For kinds 0 and 1 the wrapper's kind equals componentKind. Any other
                // componentKind registers kind 2, which ActivityCallbackWrapper also sends to
                // inject().
                addOnContextAvailableListener(new ActivityCallbackWrapper(this, 0));
                break;

            case 1:
                addOnContextAvailableListener(new ActivityCallbackWrapper(this, 1));
                break;

            default:

                addOnContextAvailableListener(new ActivityCallbackWrapper(this, 2));
                break;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (componentKind) {

            default:

                // Every componentKind goes through the same cached manager. inject() then casts
                // the result to the injector interface for its kind.
                return componentManager().generatedComponent();
        }
    }

    public final void inject() {
        switch (componentKind) {
            case 0:
                // The flag is set before any lookup, so a later call returns at once even if this
                // one threw.
                if (!injected) {
                    injected = true;
                    ConsentActivityInjector component = (ConsentActivityInjector) generatedComponent();
                    ConsentActivity consentActivity = (ConsentActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonComponent;
                    DeeplinkTracker deeplinkTracker = ((DeeplinkTracker) singletonComponent.deeplinkTrackerProvider.get());
                    MediaUtils mediaUtils = ((MediaUtils) singletonComponent.mediaUtilsProvider.get());
                }
                break;

            case 1:
                if (!injected) {
                    injected = true;
                    // The only field filled here is utils, with the MediaUtils singleton.
                    ExternalProcessorActivityInjector component = (ExternalProcessorActivityInjector) generatedComponent();
                    ((ExternalProcessorActivity) this).utils =
                            ((MediaUtils) ((ActivityComponentImpl) component).singletonComponent.mediaUtilsProvider.get());
                }
                break;

            default:

                if (!injected) {
                    injected = true;
                    MainActivityInjector component = (MainActivityInjector) generatedComponent();
                    MainActivity mainActivity = (MainActivity) this;
                    // The retained component's builder returns ActivityComponentImpl, which is the
                    // type this cast expects.
                    ActivityComponentImpl activityComponent = ((ActivityComponentImpl) component);
                    SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;

                    // Singleton-scoped values come from singletonComponent and activity-scoped
                    // ones from activityComponent. Each DoubleCheck provider builds on its first
                    // get() and returns the same instance afterwards.
                    mainActivity.appEventsHelper = ((AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
                    RingtonesRepository repository = ((RingtonesRepository) singletonComponent.ringtonesRepositoryProvider.get());
                    CacheManager cacheManager = ((CacheManager) singletonComponent.cacheManagerProvider.get());
                    SharedPrefsManager sharedPrefsManager = ((SharedPrefsManager) singletonComponent.sharedPrefsManagerProvider.get());

                    mainActivity.utilsSubscriptions = ((SharedPrefsHolder) singletonComponent.sharedPrefsHolderProvider.get());
                    mainActivity.remoteConfigHelper = ((RemoteConfigStore) singletonComponent.remoteConfigStoreProvider.get());
                    mainActivity.utils = ((MediaUtils) singletonComponent.mediaUtilsProvider.get());
                    mainActivity.adsManager = ((AppAdsLifecycleManager) singletonComponent.adsLifecycleManagerProvider.get());
                    mainActivity.inAppHelper = ((BillingManager) singletonComponent.billingManagerProvider.get());
                    mainActivity.musicServiceConnection = ((PlaybackController) singletonComponent.playbackControllerProvider.get());
                    // viewModelFactory holds the DialogHost built by ProviderFactory at index 0,
                    // so the cast matches.
                    mainActivity.subsStateUtils = ((DialogHost) activityComponent.viewModelFactory.get());
                    // Getting ModuleNavigator also builds MainActivityWrapper. The later
                    // mainActivityWrapperProvider.get() therefore returns the instance that was
                    // built then.
                    mainActivity.dynamicModulesNavigator = ((ModuleNavigator) activityComponent.moduleNavigatorProvider.get());
                    mainActivity.appDialogsNavigator = ((AppRatingHelper) activityComponent.appRatingHelperProvider.get());
                    mainActivity.notificationManager = ((NotificationScheduler) activityComponent.notificationSchedulerProvider.get());
                    mainActivity.navigationController = ((NavigationController) activityComponent.navigationControllerProvider.get());
                    mainActivity.mainActivityHolder = ((MainActivityHolder) activityComponent.mainActivityHolderProvider.get());
                    mainActivity.mainActCustomViewsController = ((MainActivityWrapper) activityComponent.mainActivityWrapperProvider.get());
                    mainActivity.languageContextSetter = ((ActivityHolder) singletonComponent.activityHolderProvider.get());

                    MusicService service = ((MusicService) singletonComponent.musicServiceProvider.get());
                    SpecialOfferController specialOfferController = ((SpecialOfferController) singletonComponent.specialOfferControllerProvider.get());
                    mainActivity.exitDialog = ((PermissionsManager) singletonComponent.permissionsManagerProvider.get());
                    CategoryRewardStore categoryRewardStore = ((CategoryRewardStore) singletonComponent.categoryRewardStoreProvider.get());
                    mainActivity.delegateFactory = ((InstallCampaignStore) singletonComponent.installCampaignStoreProvider.get());
                }
                break;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (componentKind) {

            default:

                // Wraps AppCompatActivity's default factory. Keys in Hilt's key set go through the
                // InternalFactoryFactory from ActivityComponentImpl; all other view models fall
                // back to the wrapped factory.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
