/*
 * Binding for a shimmer placeholder layout that binds no data. The constructor maps three views
 * and keeps the shimmer frame, and executeBindings only clears the pending flags. As a result,
 * hasPendingBindings is true only between an invalidateAll and the next pass.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.ringtones.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutBinding extends ShimmerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The shimmer frame is found by id in slot 2, so it has no tag to clear. Slots 0 and 1 are
        // tagged containers, and their tags are cleared.
        sViewsWithIds.put(R.id.shimmer_layout, 2);
    }

    public long dirtyFlags = -1L;

    public ShimmerLayoutBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ShimmerLayoutBinding(View root, Object[] bindings) {
        super(null, root, (ShimmerFrameLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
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
            // Only whether this value is nonzero matters, because executeBindings reads no bits
            // before clearing it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound here, only the pending flags are cleared
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
