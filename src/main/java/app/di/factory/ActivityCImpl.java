package app.di.factory;

import hilt.GeneratedComponent;
import hiltcomponents.ViewModelComponent;

/**
 * Implements ViewModelComponent. Its ProviderFactory uses kind 1 with index 0, the only index that
 * kind accepts, and is not wrapped in ScopedProvider.
 */
public final class ActivityCImpl implements ViewModelComponent, GeneratedComponent {

    public ProviderFactory providerFactory;

    public ActivityCImpl(SingletonComponentImpl singletonComponent,
                         ActivityRetainedComponentImpl activityRetainedComponent) {
        this.providerFactory = new ProviderFactory(singletonComponent, this, 0, 1);
    }
}
