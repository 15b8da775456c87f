/*
 * Binds a layout with a title and a continue button. Each full invalidation sets bit 0x2, and the
 * next executeBindings sets the button's text to the tap_to_continue_capitalize string resource.
 * No variables or observable fields are bound.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class ContinueBindingImpl extends ContinueBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // IDs go to slots 2 and 3 of a four-slot array. Slot 1 is the continue button and slot 0 a
        // ConstraintLayout.
        sViewsWithIds.put(R.id.constraintLayout5, 2);
        sViewsWithIds.put(R.id.categoryName, 3);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    public ContinueBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ContinueBindingImpl(View root, Object[] bindings) {
        // The categoryName view in slot 3 becomes titleText.
        super(null, root, (TextView) bindings[3], (Button) bindings[1]);
        ConstraintLayout categoryLayout = (ConstraintLayout) bindings[2];
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // The resource id is 0 when the bit is clear, but setText runs only under the same bit, so
        // 0 is never applied.
        int titleText = ((dirtyFlags & 0x2) != 0) ? R.string.tap_to_continue_capitalize : 0;
        if ((dirtyFlags & 0x2) != 0) {
            this.continueButton.setText(titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
