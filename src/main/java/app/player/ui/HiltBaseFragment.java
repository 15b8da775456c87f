/*
 * Adds Hilt dependency injection to a bottom-sheet fragment. On attach it wraps the parent context
 * once, builds the fragment component lazily and fills permissionsManager from the singleton
 * component. From then on, getContext and the layout inflater hand out the wrapped context. The
 * wrapper, the component and the injected flag are each set once per instance, so a later attach
 * reuses them.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import permissions.PermissionsManager;
import app.di.factory.FragmentComponentImpl;
import base.BaseBottomSheetFragment;

public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContext;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * volatile, together with componentLock, lets generatedComponent create the manager only once
     * even when it is called from several threads.
     */
    public volatile FragmentComponentManager component;
    public boolean injected = false;

    public HiltBaseFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is accepted only for the activity that the existing wrapper already
        // belongs to.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment instead of the plain
        // inflater context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextIfNeeded() {
        if (this.componentManager == null) {
            Context parentContext = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(parentContext, this);
            // The flag is read from the same parent context and only on the first call, since the
            // whole block runs once.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call inject, so the flag stops a second injection.
        if (!injected) {
            injected = true;
            // The field is written through a cast to SetAsPermissionDialog, so injection works
            // only on instances of that type; any other subclass gets a ClassCastException here.
            FragmentComponent fragmentComponent = ((FragmentComponent) generatedComponent());
            ((SetAsPermissionDialog) this).permissionsManager = (PermissionsManager) ((FragmentComponentImpl) fragmentComponent).singletonComponent.permissionsManagerProvider.get();
        }

    }

    @Override
    public final Context getContext() {
        // When the fragment has no parent context, this returns null unless the get-context fix is
        // disabled, in which case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initContextIfNeeded();
        return this.componentManager;
    }
}
