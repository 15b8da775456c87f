/*
 * Binds the premium offer layout, locating its header, footer, icons and labels by view id and
 * handing most of them to ItemRowBaseBinding. It declares no variables. invalidateAll only sets
 * bit 0x1, and executeBindings just clears the flags again. These views therefore get no values
 * from this binding.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class PremiumOfferBinding extends ItemRowBaseBinding {

    /**
     * Eight ids fill slots 1 to 8. Slot 0 is the root, so mapBindings is asked for 9 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.footer_standard, 1);
        viewIds.put(R.id.header_part, 2);
        viewIds.put(R.id.go_pro_icon, 3);
        viewIds.put(R.id.standard_offer_icon_view, 4);
        viewIds.put(R.id.premium_label, 5);
        viewIds.put(R.id.special_offer_icon_view, 6);
        viewIds.put(R.id.special_offer_label, 7);
        viewIds.put(R.id.percentigeOffLabel, 8);
    }
    public long mDirtyFlags = -1L;

    public PremiumOfferBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 9, null, viewIds));
    }

    private PremiumOfferBinding(View v, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in id order: footer (1),
        // header (2), percentigeOffLabel (8), special offer icon view (6), special offer label
        // (7), standard offer icon view (4). Slot 5, the premium label, is located but not passed.
        super(null, v, (ImageView) bindings[1], (ConstraintLayout) bindings[2], (TextView) bindings[8],
                (ConstraintLayout) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[4]);
        // The go_pro_icon view from slot 3 is kept in starticon.
        this.starticon = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering this binding under the dataBinding id lets it be looked up from the root
        // view.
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
            // Any nonzero value makes hasPendingBindings return true until the next pass clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
