/*
 * Supplies the application's singleton dependency component. Each get call builds a new
 * SingletonComponentImpl from the application context module and the app, database and billing
 * modules. Hilt's ComponentSupplier contract has this object hand out that component.
 */
package supplier;

import android.app.Application;

import com.landetor.core.dynamic_features.bird_sounds.di.BirdSoundsDatabaseModule;
import com.landetor.core.dynamic_features.classicalmusic.di.ClassicalMusicDatabaseModule;
import com.landetor.core.dynamic_features.ringtones.di.RingtonesDatabaseModule;
import com.landetor.core.dynamic_features.unlockedsingleitem.di.UnlockedDatabaseModule;

import app.di.factory.SingletonComponentImpl;
import appmodule.AppModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import div.gallery.BillingModule;

/**
 * The application's component supplier (kind 11 of the merged lambda class it came from): builds
 * the singleton component, with its modules, over the application context.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {

    /**
     * The application whose context is wrapped by ApplicationContextModule in get.
     */
    public final Application application;
    public final int kind;

    public ApplicationComponentSupplier(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The modules are passed by position, so their order must match the parameter order of
        // SingletonComponentImpl's constructor.
        return new SingletonComponentImpl(new ApplicationContextModule(application), new AppModule(),
                new BirdSoundsDatabaseModule(), new ClassicalMusicDatabaseModule(), new AppModule(),
                new BillingModule(), new BillingModule(), new RingtonesDatabaseModule(),
                new UnlockedDatabaseModule(), new BillingModule());
    }
}
