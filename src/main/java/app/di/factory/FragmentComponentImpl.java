/*
 * Gives each fragment a component that hands view-model factory creation to its activity
 * component. As a result, a fragment and its activity use the same key set and an ActivityCImpl
 * builder over the same components. It also hands out builders for views inside the fragment.
 */
package app.di.factory;

import android.view.View;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One class serves every injected fragment. Application-wide bindings are reached
 * through singletonComponent and activity-scoped ones through activityComponent. The retained
 * component passed in is not kept.
 */
public final class FragmentComponentImpl implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent,
                                 ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns a new InternalFactoryFactory on every call, built by the activity component from
        // the same singleton and retained components.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // The view argument is not kept. Each build() creates a ServiceComponentImpl over the
        // singleton component only, so views inside a fragment reach neither fragment nor activity
        // bindings.
        return new ViewWithFragmentComponentBuilder() {
            @Override
            public ViewWithFragmentComponentBuilder view(View view) {
                return this;
            }

            @Override
            public ViewWithFragmentComponent build() {
                return new ServiceComponentImpl(singletonComponent);
            }
        };
    }
}
