/*
 * Supplies the Hilt view-model map for a per-view-model component. The map has one entry, which
 * maps GoProGlobalViewModel's key to a ProviderFactory that builds a new instance from singleton
 * bindings on each get(). ActivityComponentImpl hands HiltViewModelFactory the key set and a
 * Builder of this class. The factory builds one component through that Builder, reads
 * getHiltViewModelMap, and calls the provider stored under the requested key.
 */
package app.di.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/**
 * Implements ViewModelComponent. Its ProviderFactory uses kind 1 with index 0, the only index that
 * kind accepts, and is not wrapped in a scoping provider.
 */
public final class ActivityCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

    /** Key of GoProGlobalViewModel in the Hilt view-model map. */
    public static final String GO_PRO_GLOBAL_VIEW_MODEL_KEY = "com.landetor.classes.ui.viewmodel.GoProGlobalViewModel";

    /**
     * Set once in the constructor. The map hands out this same object, so every get() through the
     * map goes straight to ProviderFactory.get.
     */
    public ProviderFactory providerFactory;

    public ActivityCImpl(SingletonComponentImpl singletonComponent,
                         ActivityRetainedComponentImpl activityRetainedComponent) {
        this.providerFactory = new ProviderFactory(singletonComponent, this, 0, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The double cast through Provider<?> lets the raw-typed ProviderFactory pass as
        // Provider<ViewModel>. Collections.singletonMap gives an immutable map, and each call
        // returns a new map around the same provider.
        return Collections.singletonMap(GO_PRO_GLOBAL_VIEW_MODEL_KEY, (Provider<ViewModel>) (Provider<?>) providerFactory);
    }

    /** Builds one view-model component per view model the Hilt factory creates. */
    public static final class Builder implements ViewModelComponentBuilder {
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        public Builder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build() returns a fresh component, so view models built through the same
            // Builder share no component state.
            return new ActivityCImpl(singletonComponent, activityRetainedComponent);
        }
    }
}
