/*
 * Binds the special-offer timer layout. mapBindings gathers the root and eight id-listed views
 * into a nine-slot array, and three of them become the parent's discount, wrapper and timer
 * fields. The constructor clears the wrapper's tag, registers the binding and marks it dirty.
 * Because no variable or field is observed, executeBindings only clears dirtyFlags and the view
 * texts are left to other code.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class SpecialOfferBinding2 extends SpecialOfferBaseBinding {
    public long dirtyFlags;
    /**
     * Ids take slots 1 to 8 and the root takes 0, so 9 slots are requested.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.wrapper, 1);
        viewIds.put(R.id.elements_wrapper, 2);
        viewIds.put(R.id.basic_element, 3);
        viewIds.put(com.animalsounds.natureringtoneapp.R.id.title, 4);
        viewIds.put(R.id.special_offer_timer, 5);
        viewIds.put(R.id.special_offer_discount, 6);
        viewIds.put(R.id.fire_ic, 7);
        viewIds.put(R.id.discount_percentage, 8);
    }

    public SpecialOfferBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIds));
    }

    // bindings holds the views of the layout, indexed as in viewIds; index 0 is the root
    private SpecialOfferBinding2(View view, Object[] bindings) {
        // discountPercentage comes from slot 8, wrapper is the root in slot 0, and timerText is
        // slot 5, the special_offer_timer view.
        super(null, view, (TextView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        // wrapper is the root here, so this clears the root's plain tag before the binding is
        // stored under its own key.
        this.wrapper.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind that will only reset it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, as the layout declares no variables.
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
