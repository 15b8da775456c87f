package app.di.factory;

import android.app.Activity;

import hilt.GeneratedComponent;
import hiltcomponents.ActivityComponent;
import inject.Provider;
import installcampaign.InstallCampaignActivityInjector;
import retargetcampaign.RetargetCampaignActivityInjector;
import scoping.ScopedProvider;

/**
 * Per-activity component shared by all five activity injector interfaces. The activities cast
 * their injector back to this class to reach singletonComponent and the provider fields.
 */
public final class ActivityComponentImpl implements ConsentActivityInjector, ExternalProcessorActivityInjector,
        MainActivityInjector, InstallCampaignActivityInjector, RetargetCampaignActivityInjector,
        ActivityComponent, dagger.hilt.android.internal.managers.h_2,
        dagger.hilt.android.internal.managers.l_2, GeneratedComponent {

    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final Activity activity;

    public Provider viewModelFactory;
    public Provider mainActivityWrapperProvider;
    public Provider moduleNavigatorProvider;
    public Provider appRatingHelperProvider;
    public Provider notificationSchedulerProvider;
    public Provider navigationControllerProvider;
    public Provider mainActivityHolderProvider;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
        // Field order does not follow index order: viewModelFactory is index 0 (DialogHost),
        // mainActivityWrapperProvider is 2 and moduleNavigatorProvider is 1. Each factory receives
        // this, which ties its instances to this activity.
        this.viewModelFactory = ScopedProvider.of(new ProviderFactory(singletonComponent, this, 0, 0));
        this.mainActivityWrapperProvider = ScopedProvider.of(new ProviderFactory(singletonComponent, this, 2, 0));
        this.moduleNavigatorProvider = ScopedProvider.of(new ProviderFactory(singletonComponent, this, 1, 0));
        this.appRatingHelperProvider = ScopedProvider.of(new ProviderFactory(singletonComponent, this, 3, 0));
        this.notificationSchedulerProvider = ScopedProvider.of(new ProviderFactory(singletonComponent, this, 4, 0));
        this.navigationControllerProvider = ScopedProvider.of(new ProviderFactory(singletonComponent, this, 5, 0));
        this.mainActivityHolderProvider = ScopedProvider.of(new ProviderFactory(singletonComponent, this, 6, 0));
    }
}
