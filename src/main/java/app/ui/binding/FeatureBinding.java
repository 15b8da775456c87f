/*
 * Binds a three-slot layout: mapBindings fills an Object array from the root, the private
 * constructor casts slots 0 and 2 into the base class fields, and the instance registers itself on
 * the root. No variables or observable fields are bound, so the dirty flags only record whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animalsounds.natureringtoneapp.R;

public final class FeatureBinding extends FeatureBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public FeatureBinding(View root) {
        // mapBindings builds a 3-slot array; sViewsWithIds routes back_btn to slot 1 and
        // feature_name to slot 2, and slot 0 is read as the root layout.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private FeatureBinding(Object _bindingComponent, View _root,
            Object[] _bindings) {
        super(_bindingComponent, _root,
                (TextView) _bindings[2],
                (ConstraintLayout) _bindings[0]
                );
        this.mDirtyFlags = -1l;
        this.rootLayout.setTag(null);
        // Tagging the root with R.id.dataBinding lets the library hand back this binding for that
        // view later.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // Nothing is bound; only the dirty flags are cleared
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Marks every binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int variableId, Object data, int localFieldId) {
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.feature_name, 2);
    }
}
