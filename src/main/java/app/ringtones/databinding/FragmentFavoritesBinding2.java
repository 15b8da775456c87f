/*
 * Binds the favorites screen, which includes two child layouts, a list and an empty state.
 * setState stores the state and sets bit 8; the next executeBindings hands that state to both
 * children and then runs each child's own pending bindings, so one pass updates the whole screen.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into both children, tying
 * their dirty state and LiveData observers to this binding.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentFavoritesBinding2
        extends
            FragmentFavoritesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppCompatTextView favoritesTitle;
    /**
     * Dirty bits: 1 means the empty-state child changed, 2 the list child changed, 8 a new state,
     * and 16 (0x10) a full rebind from invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FragmentFavoritesBinding2(@NonNull final View view) {
        // Five slots: 0 root, 1 title, 2 and 3 the child bindings made from the included layouts,
        // 4 the content view.
        this(view, ViewDataBinding.mapBindings(null, view, 5, FragmentFavoritesBinding2.includedLayouts, (SparseIntArray) FragmentFavoritesBinding2.viewsWithIds));
    }

    private FragmentFavoritesBinding2(View view, Object[] bindings) {
        super((Object) null, view,
                (RecyclerStateBinding) bindings[2], (FavoritesBaseBinding) bindings[3],
                (View) bindings[4]);
        if (this.favoritesList != null) {
            // Marking each child as contained routes its rebind requests through this binding
            // instead of scheduling them on their own.
            setContainedBinding(favoritesList);
        }
        if (this.emptyState != null) {
            setContainedBinding(emptyState);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.favoritesTitle = (AppCompatTextView) bindings[1];
        this.favoritesTitle.setTag((Object) null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Include slot 0, the root, gets children at binding slots 2 and 3, matched by include
        // name to the two layout ids in the same order.
        final String[] names = {"view_favorites_list", "view_favorite_list_empty"};
        (includedLayouts = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, names, new int[] {2, 3}, new int[] {com.animalsounds.natureringtoneapp.ringtones.R.layout.view_favorites_list, com.animalsounds.natureringtoneapp.ringtones.R.layout.view_favorite_list_empty});

        (viewsWithIds = new SparseIntArray()).put(com.animalsounds.natureringtoneapp.ringtones.R.id.view, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final v4.FavoritesState state = this.state;
        // Mask 0x18 reruns on a new state or a full rebind; after setState alone the flags are
        // 0x8, so both children get the state while the title, under 0x10, is left as it is.
        if ((dirtyFlags & 0x18L) != 0) {
            // hand the state to both included layouts
            final FavoriteListBinding favoriteList = (FavoriteListBinding) this.favoritesList;
            // These casts need the included children to be these concrete binding types, or a
            // ClassCastException is thrown here.
            favoriteList.setViewModel(state);
            final FavoritesEmptyBinding emptyBinding = (FavoritesEmptyBinding) this.emptyState;
            emptyBinding.setViewModel(state);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.favoritesTitle.setText(com.animalsounds.natureringtoneapp.R.string.favorites_txt);
        }
        // Runs each child's pending bindings in this same pass, so the state handed over above
        // shows up at once.
        executeBindingsOn(this.favoritesList);
        executeBindingsOn(this.emptyState);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, because its bindings run only through
        // executeBindings above.
        if (this.favoritesList.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the children too makes the next pass redraw them even when their own flags
        // were clear.
        this.favoritesList.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Observed field 0 is the empty-state child and field 1 the list child.
                return onChangeEmptyState((FavoritesBaseBinding) object, fieldId);
            case 1:
                return onChangeFavoritesList((RecyclerStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFavoritesList(final RecyclerStateBinding FavoritesList,
                                          final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(final FavoritesBaseBinding EmptyState, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setState(v4.FavoritesState state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.favoritesList.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

}
