/*
 * Binds a layout that holds one horizontal category row, located by view id and passed to
 * SingleRowBindingBase. The binding has no variables. executeBindings only clears the dirty bits
 * that invalidateAll sets, so hasPendingBindings is true only between those two calls.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView;

public final class HorizontalRowBinding extends SingleRowBindingBase {

    /**
     * The row id maps to slot 1. Slot 0 is the root, which is why mapBindings is asked for an
     * array of 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.horizontal_rv, 1);
    }
    public long mDirtyFlags = -1L;

    public HorizontalRowBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, viewIds));
    }

    private HorizontalRowBinding(View v, Object[] bindings) {
        super(null, v, (HorizontalCategoriesRowCustomView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering this binding under the dataBinding id lets the binding be found later from
        // its root view.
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
            // 0x2 marks a full rebind here. Any nonzero value makes hasPendingBindings return true
            // until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
