package app.di.factory;

import hilt.GeneratedComponent;
import inject.Provider;
import retained.ActivityRetainedComponent;
import scoping.ScopedProvider;

/**
 * Holds the singleton component and the single fragmentFactoryProvider. ActivityComponentImpl and
 * FragmentComponentImpl both take an instance of this class in their constructors.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, GeneratedComponent {

    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public Provider fragmentFactoryProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentFactoryProvider = ScopedProvider.of(new FragmentFactoryProvider());
    }
}
