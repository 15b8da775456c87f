/*
 * Binds one pricing option row. mapBindings collects the root and eleven id-listed views into a
 * twelve-slot array. The private constructor passes five of those views to CardBinding, clears the
 * root's tag, registers the binding on the view and schedules a rebind. Since no variable or field
 * change is accepted, each rebind only zeroes dirtyFlags and leaves the views as they are.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class PricingItemBinding extends CardBinding {
    public long dirtyFlags;
    /**
     * Eleven ids fill slots 1 to 11 and slot 0 is the root, which is why 12 slots are requested
     * below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.wrapper, 1);
        viewIds.put(R.id.radio_button_wrap, 2);
        viewIds.put(R.id.radio_button_inactive, 3);
        viewIds.put(R.id.radio_button_active, 4);
        viewIds.put(R.id.elements_wrapper, 5);
        viewIds.put(R.id.above_content, 6);
        viewIds.put(com.animalsounds.natureringtoneapp.R.id.title, 7);
        viewIds.put(R.id.below_content, 8);
        viewIds.put(R.id.one_time_old_price, 9);
        viewIds.put(R.id.price, 10);
        viewIds.put(R.id.divider, 11);
    }

    public PricingItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIds));
    }

    // bindings holds the views of the layout, indexed as in viewIds; index 0 is the root
    private PricingItemBinding(View view, Object[] bindings) {
        // CardBinding gets the root, the old price (slot 9), the price (10), the active radio
        // image (4) and the title (7); the inactive radio, the divider and the wrappers remain
        // only in the array.
        super(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[4], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        // Clears the root's plain tag; the binding itself is kept under the dataBinding key on the
        // next line.
        PricingItemBinding.this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so callers always get false.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written, so the views keep their layout values
            // unless other code changes them.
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
