/*
 * Holds the per-activity graph together with links to the singleton and retained components. The
 * graph is seven activity-scoped providers, each a ProviderFactory of kind 0 wrapped in
 * DoubleCheck so that each object is built once per component. HiltBaseActivity.inject casts its
 * generated component to this class and reads those providers. ProviderFactory reads activity and
 * singletonComponent back from it. The class also hands out builders for fragment and view
 * components, and the inputs for Hilt's view-model factory.
 */
package app.di.factory;

import android.app.Activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import installcampaign.InstallCampaignActivityInjector;
import retargetcampaign.RetargetCampaignActivityInjector;

public final class ActivityComponentImpl implements ConsentActivityInjector, ExternalProcessorActivityInjector,
        MainActivityInjector, InstallCampaignActivityInjector, RetargetCampaignActivityInjector,
        ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent {

    /**
     * Same object as this. It lets the anonymous fragment builder pass the activity component,
     * because inside that builder this names the builder.
     */
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * The activity given to the builder. ProviderFactory passes it to ModuleNavigator,
     * MainActivityWrapper, AppRatingHelper, NavigationController and MainActivityHolder.
     */
    public final Activity activity;

    /**
     * The provider fields are raw, so callers cast what get() returns. For example, inject casts
     * viewModelFactory's value to DialogHost, which ProviderFactory builds at index 0.
     */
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
        // Field names and indexes do not line up in order: viewModelFactory is index 0
        // (DialogHost), moduleNavigatorProvider is index 1 and mainActivityWrapperProvider is
        // index 2. DoubleCheck builds the object on the first get() and returns that same object
        // afterwards.
        this.viewModelFactory = DoubleCheck.provider(new ProviderFactory(singletonComponent, this, 0, 0));
        this.mainActivityWrapperProvider = DoubleCheck.provider(new ProviderFactory(singletonComponent, this, 2, 0));
        // Building ModuleNavigator at index 1 calls mainActivityWrapperProvider.get(). That works
        // because every field here is assigned before any get() can run.
        this.moduleNavigatorProvider = DoubleCheck.provider(new ProviderFactory(singletonComponent, this, 1, 0));
        this.appRatingHelperProvider = DoubleCheck.provider(new ProviderFactory(singletonComponent, this, 3, 0));
        this.notificationSchedulerProvider = DoubleCheck.provider(new ProviderFactory(singletonComponent, this, 4, 0));
        this.navigationControllerProvider = DoubleCheck.provider(new ProviderFactory(singletonComponent, this, 5, 0));
        this.mainActivityHolderProvider = DoubleCheck.provider(new ProviderFactory(singletonComponent, this, 6, 0));
    }

    /** The one Hilt view model, GoProGlobalViewModel, is built by ActivityCImpl's factory. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Collections.singleton(ActivityCImpl.GO_PRO_GLOBAL_VIEW_MODEL_KEY),
                new ActivityCImpl.Builder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment argument is not kept. Every build() returns a new FragmentComponentImpl
        // that shares this activity component.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, self);
            }
        };
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                return this;
            }

            @Override
            public ViewComponent build() {
                // Views in the activity get a ServiceComponentImpl that holds only the singleton
                // component.
                return new ServiceComponentImpl(singletonComponent);
            }
        };
    }
}
