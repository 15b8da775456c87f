/*
 * Binds the theme choice dialog. mapBindings collects the root and six id-listed views, including
 * the three radio buttons, into a seven-slot array. The private constructor passes the cancel
 * button, radio group and root to the parent. It then clears the root's tag, stores the binding on
 * the view and marks it dirty. setVariable and onFieldChange accept nothing, so executeBindings
 * only zeroes the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class ThemeChoiceBinding extends ThemeChoiceBaseBinding {
    public long dirtyFlags;
    /**
     * Slots 1 to 6 follow the ids below; with the root in slot 0, 7 slots are requested.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(com.animalsounds.natureringtoneapp.R.id.radioBtnGroup, 2);
        viewIds.put(com.animalsounds.natureringtoneapp.R.id.lightRadioBtn, 3);
        viewIds.put(com.animalsounds.natureringtoneapp.R.id.darkRadioBtn, 4);
        viewIds.put(com.animalsounds.natureringtoneapp.R.id.systemDefaultRadioBtn, 5);
        viewIds.put(com.animalsounds.natureringtoneapp.R.id.cancelBtn, 6);
    }

    public ThemeChoiceBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIds));
    }

    // bindings holds the views of the layout, indexed as in viewIds; index 0 is the root
    private ThemeChoiceBinding(View view, Object[] bindings) {
        // The cancel button comes from slot 6 and the radio group from slot 2; the individual
        // radio buttons in slots 3 to 5 are not kept as fields.
        super(null, view, (Button) bindings[6], (RadioGroup) bindings[2], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Clears the root's plain tag before the binding is stored under the dataBinding key on
        // the next line.
        this.rootLayout.setTag(null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // Leaves dirtyFlags at 2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id; viewModel is not set through this path.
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
            // Uses 2 as the pending marker; the other methods only test for zero, so the exact
            // value has no other effect here.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
