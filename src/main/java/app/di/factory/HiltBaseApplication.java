/*
 * Base application that builds the singleton graph lazily through ApplicationComponentManager and
 * ApplicationComponentSupplier. It resolves that graph once in onCreate, before the framework's
 * onCreate runs.
 */
package app.di.factory;

import android.app.Application;

import com.landetor.classes.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import supplier.ApplicationComponentSupplier;

public abstract class HiltBaseApplication extends Application
        implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManagerHolder =
            new ApplicationComponentManager(new ApplicationComponentSupplier(this, 11));

    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public void onCreate() {

        // The flag limits this to the first onCreate. Resolving the component here builds the
        // singleton graph before super.onCreate() is called.
        if (!injectedFlag) {
            injectedFlag = true;
            BaseApplicationInjector injector = (BaseApplicationInjector) generatedComponent();
            BaseApplication application = (BaseApplication) this;
            injector.getClass();
        }
        super.onCreate();
    }
}
