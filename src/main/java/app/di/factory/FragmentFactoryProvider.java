package app.di.factory;

import hiltcomponents.RetainedLifecycle;
import inject.Provider;

/**
 * Returns a new RetainedLifecycle on each get(). ActivityRetainedComponentImpl wraps it with
 * ScopedProvider.of.
 */
public final class FragmentFactoryProvider implements Provider {

    @Override
    public final Object get() {

        return new RetainedLifecycle();
    }
}
