package app.di.factory;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component: it keeps only the singleton component, so only singleton bindings are
 * reachable.
 */
public final class ViewModelComponentImpl implements ServiceComponent, GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

}
