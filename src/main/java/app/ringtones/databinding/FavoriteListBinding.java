/*
 * Binds a layout holding a RecyclerView and a separate view, and toggles its root's visibility
 * from the state held in the inherited viewModel field. setViewModel stores the state, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later clears the
 * flags and, when either bit was set, shows the root only for a NonEmptyState.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.views.ViewBindingAdapter;
import com.animalsounds.natureringtoneapp.ringtones.R;
import v4.FavoritesState;
import v4.NonEmptyState;
import v4.SearchState;

public final class FavoriteListBinding extends RecyclerStateBinding {

    /**
     * Maps view ids to mapBindings slots: slot 1 is the plain view and slot 2 the favorite_list
     * RecyclerView. Slot 0, the root, has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view, 1);
        FavoriteListBinding.sViewsWithIds.put(R.id.favorite_list, 2);
    }

    public long mDirtyFlags;
    public final ConstraintLayout mroot;

    public FavoriteListBinding(final View view) {
        this(view, mapBindings(null, view, 3, null, FavoriteListBinding.sViewsWithIds));
    }

    private FavoriteListBinding(final View view, final Object[] array) {
        super(null, view, (RecyclerView) array[2], (View) array[1]);
        // The -1 start value is replaced at once by invalidateAll, which leaves only bit 0x2.
        this.mDirtyFlags = -1L;
        (this.mroot = (ConstraintLayout) array[0]).setTag((Object) null);
        // Storing the binding on the root view under the dataBinding key lets later lookups on
        // that view return this instance.
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the state can only come in through setViewModel.
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing the flags under the lock means a setViewModel call made during
        // binding sets its bit afresh for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchState viewModel = this.viewModel;
        // Example: flags 0x2 after construction give 0x2 & 0x3 = 2, so visibility is set; with a
        // null viewModel isNonEmpty is false and the root is hidden.
        final long stateDirtyFlags = mDirtyFlags & 0x3L;
        // The root is shown only for a non-empty state
        final boolean isNonEmpty = stateDirtyFlags != 0x0L && viewModel != null ? viewModel instanceof NonEmptyState : false;
        if (stateDirtyFlags != 0x0L) {
            ViewBindingAdapter.setVisible((View) this.mroot, isNonEmpty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setViewModel(FavoritesState viewModel) {
        // Writes the inherited field that executeBindings reads on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
