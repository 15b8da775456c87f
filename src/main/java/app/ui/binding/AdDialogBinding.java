/*
 * Binds the ad dialog layout without writing to any of its views. The public constructor has
 * mapBindings collect the root and six id-listed views into an array, and the private constructor
 * clears the root's tag, stores the binding on the view and marks it dirty. No variable or
 * observable field is accepted, so executeBindings only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class AdDialogBinding extends DialogBaseBinding {
    /**
     * Nonzero means a rebind is pending: -1 during construction, 1 after invalidateAll and 0 once
     * executeBindings has run.
     */
    public long dirtyFlags;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the top
     * value 6 makes the array size 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.constraintLayout5, 1);
        sViewsWithIds.put(R.id.imageView10, 2);
        sViewsWithIds.put(R.id.imageView11, 3);
        sViewsWithIds.put(R.id.categoryName, 4);
        sViewsWithIds.put(R.id.adButtonsWrap, 5);
        sViewsWithIds.put(R.id.okButton, 6);
    }

    public AdDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    // bindings holds the views of the layout, indexed as in sViewsWithIds; index 0 is the root
    private AdDialogBinding(View view, Object[] bindings) {
        super(null, view);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view under the dataBinding key, so it can later be looked
        // up from that view.
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since nothing in this binding reads a variable.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
