package app.di.factory;

import hilt.GeneratedComponent;
import playback.PlaybackInjector;

/**
 * Serves PlaybackInjector and keeps only the singleton component, so only singleton bindings are
 * reachable.
 */
public final class ViewModelComponentImpl implements PlaybackInjector, GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

}
