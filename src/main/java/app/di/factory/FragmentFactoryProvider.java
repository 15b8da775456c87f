package app.di.factory;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Returns a new RetainedLifecycle on each get(). ActivityRetainedComponentImpl wraps it with
 * DoubleCheck.provider.
 */
public final class FragmentFactoryProvider implements Provider {

    @Override
    public final Object get() {

        return new RetainedLifecycleImpl();
    }
}
