/*
 * Binds the language list screen: mapBindings collects five slots from the root, the back button
 * and the RecyclerView go to the base class, and the root ConstraintLayout only has its tag
 * cleared. Nothing is bound, so executeBindings just clears the pending flag that invalidateAll
 * sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.animalsounds.natureringtoneapp.R;

public final class LanguageListBinding extends LanguageListBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public LanguageListBinding(View root) {
        // sViewsWithIds puts back_button in slot 3 and language_list in slot 4, matching the casts
        // below; changing one mapping means changing the matching cast too.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private LanguageListBinding(Object _bindingComponent, View _root,
            Object[] _bindings) {
        super(_bindingComponent, _root,
                (Button) _bindings[3],
                (RecyclerView) _bindings[4]
                );
        // -1 sets every bit; invalidateAll just below replaces it with 0x1 and schedules the first
        // rebind.
        this.mDirtyFlags = -1l;
        ((ConstraintLayout) _bindings[0]).setTag(null);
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
            // Any nonzero flag, as set by invalidateAll, reports pending work until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.languages_title, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.language_list, 4);
    }
}
