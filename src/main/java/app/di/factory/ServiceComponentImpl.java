package app.di.factory;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One object serves the injected views, in an activity or in a fragment. It keeps only the
 * singleton component, so those views see only singleton bindings.
 */
public final class ServiceComponentImpl implements ViewComponent, ViewWithFragmentComponent, GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
