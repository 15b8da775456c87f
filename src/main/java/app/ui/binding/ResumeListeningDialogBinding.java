/*
 * Binds the resume-listening dialog layout. The public constructor has mapBindings gather the root
 * and five id-listed views into a six-slot array. The private constructor keeps none of them as
 * fields, clears the root's tag, attaches the binding to the view and marks it dirty. Every
 * binding pass only resets dirtyFlags, since no variables or observed fields exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class ResumeListeningDialogBinding extends DialogBaseBinding {
    public long dirtyFlags;
    /**
     * View id to slot index; the highest index is 5, so mapBindings is asked for 6 slots including
     * the root at 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.constraintLayout5, 1);
        sViewsWithIds.put(R.id.categoryName, 2);
        sViewsWithIds.put(R.id.dialogActionButtons, 3);
        sViewsWithIds.put(R.id.resumeListeningBtn, 4);
        sViewsWithIds.put(R.id.dismissBtn, 5);
    }

    public ResumeListeningDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // bindings holds the views of the layout, indexed as in sViewsWithIds; index 0 is the root
    private ResumeListeningDialogBinding(View view, Object[] bindings) {
        super(null, view);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches the binding to the root view under the dataBinding key for later lookup from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the dialog binding takes no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the whole rebind; hasPendingBindings then returns false.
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
