/*
 * Binds the "also like" layout, whose label and two category rows are located by view id, with the
 * rows handed to CategoryRowsBindingBase. It declares no variables: setVariable accepts none, and
 * a binding pass only clears the dirty bits that invalidateAll set.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView;

public final class AlsoLikeBinding extends CategoryRowsBindingBase {

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * three ids need an array of 4 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.also_like_label, 1);
        viewIds.put(R.id.first_row, 2);
        viewIds.put(R.id.second_row, 3);
    }
    public long mDirtyFlags = -1L;

    public AlsoLikeBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 4, null, viewIds));
    }

    private AlsoLikeBinding(View v, Object[] bindings) {
        // Slots 2 and 3 are the two rows. Slot 1, the label, is located but not kept.
        super(null, v, (HorizontalCategoriesRowCustomView) bindings[2], (HorizontalCategoriesRowCustomView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering this binding on the root view under the dataBinding id lets the binding be
        // looked up from the view later.
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object oldValue, int flag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind. Any nonzero value makes hasPendingBindings return true
            // until executeBindings resets the flags to zero.
            mDirtyFlags = 0x4L;
        }
        // Schedules the pass instead of running it now.
        requestRebind();
    }
}
