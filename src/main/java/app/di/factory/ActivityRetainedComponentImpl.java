/*
 * Spans one activity across its instances. It creates a single RetainedLifecycle lazily, through a
 * FragmentFactoryProvider wrapped in DoubleCheck. For each activity handed to its builder it
 * builds an ActivityComponentImpl, passing down itself and the singleton component.
 * HiltBaseActivity's component manager reaches this class through that builder.
 */
package app.di.factory;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    /**
     * Yields the RetainedLifecycleImpl that getActivityRetainedLifecycle returns. DoubleCheck
     * makes every call return the instance created first.
     */
    public Provider fragmentFactoryProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentFactoryProvider = DoubleCheck.provider(new FragmentFactoryProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because FragmentFactoryProvider always returns a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) fragmentFactoryProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Stays null until activity(...) is called. build() passes whatever value is set, so
            // activity must be called before build.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(singletonComponent, self, activity);
            }
        };
    }
}
