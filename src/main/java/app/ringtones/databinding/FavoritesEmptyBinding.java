/*
 * Shows the favorites empty-state panel only when the view model is an EmptyState, and fills in
 * its fixed texts. setViewModel raises bit 1 of dirtyFlags and invalidateAll sets bit 2.
 * executeBindings reapplies the panel's visibility for either bit, but sets the three texts only
 * for bit 2. The constructor maps five slots and clears their tags before the first invalidateAll.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import v4.EmptyState;
import v4.FavoritesState;
import app.ui.views.ViewBindingAdapter;

public final class FavoritesEmptyBinding extends FavoritesBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The decorative image has no binding tag, so its id places it in slot 4 of the five-slot
        // array.
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.imageView2, 4);
    }

    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout emptyLayout;

    public FavoritesEmptyBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    /**
     * Slots 1 to 3 hold the title, message and button, handed to the base. Slot 0 is the root
     * ConstraintLayout, kept here as emptyLayout.
     */
    private FavoritesEmptyBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.browseButton.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.emptyMessage.setTag(null);
        this.emptyTitle.setTag(null);
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 passes the 0x3 test as well as the 0x2 test, so a full pass sets both
            // the texts and the visibility.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FavoritesState viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel instanceof EmptyState
        boolean viewModelInstanceOfFavoritesStateEmptyState = false;

        // Worked case: after setViewModel with a value that is not an EmptyState, the flags are 1.
        // Then 1 & 3 passes and the instanceof test gives false. A null view model skips that test
        // and also leaves false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel instanceof EmptyState
                viewModelInstanceOfFavoritesStateEmptyState = viewModel instanceof EmptyState;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.browseButton.setText(com.animalsounds.natureringtoneapp.R.string.browse_txt);
            this.emptyMessage.setText(com.animalsounds.natureringtoneapp.R.string.favorites_empty_list_message);
            this.emptyTitle.setText(com.animalsounds.natureringtoneapp.R.string.favorites_no_favorites_yet);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives true only for a non-null EmptyState. ViewBindingAdapter.setVisible decides
            // what each value does to the layout.
            ViewBindingAdapter.setVisible(this.emptyLayout, viewModelInstanceOfFavoritesStateEmptyState);
        }
    }

    /**
     * Assigns the field before raising bit 1, so the pass that requestRebind schedules reads the
     * new value.
     */
    public void setViewModel(FavoritesState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
