/*
 * Binds the in-app offer list item without any data. The constructor maps six views, stores the
 * card, the GoProemiumListButton and the root ConstraintLayout, tags the root, and marks the
 * binding dirty. executeBindings only clears the flags, so a rebind changes no view, and the views
 * keep whatever the layout file gave them.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.common.ui.custom.views.GoProemiumListButton;

public final class GoProBindingImpl extends GoProListItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // contentWrap fills slot 1, which becomes the card, and go_vip_btn fills slot 5, which
        // becomes the button. Slot 0 is passed as contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentWrap, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.inapp_offer_title, 3);
        sViewsWithIds.put(R.id.inapp_offer_subtitle, 4);
        sViewsWithIds.put(R.id.go_vip_btn, 5);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    public GoProBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private GoProBindingImpl(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[1], (GoProemiumListButton) bindings[5], (ConstraintLayout) bindings[0]);
        ImageView offerImage = (ImageView) bindings[2];
        TextView offerSubtitle = (TextView) bindings[4];
        TextView offerTitle = (TextView) bindings[3];
        this.contentLayout.setTag(null);
        // Tagging root with this binding under R.id.dataBinding links the view back to its
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the lock and tests no bit, since nothing is bound.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Bit 0x1 only makes hasPendingBindings report true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
