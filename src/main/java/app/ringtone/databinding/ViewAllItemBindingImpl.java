/*
 * Binds the view-all card. The constructor maps six views, passes the card, title and layout to
 * GridCategoryBindingBase, and sets dirty bit 0x4. executeBindings then attaches mCallback1 to the
 * card, and onItemClick forwards gridItem to itemCallback.onRowTypeChanged when itemCallback is
 * non-null. Flags are read and cleared under the instance lock.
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

import app.ui.listeners.ViewClickListener;
import app.ui.click.ClickHandler;
import rowitems.RowType;
import app.ringtone.ui.CategoriesViewModel;

public final class ViewAllItemBindingImpl extends GridCategoryBindingBase implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots 2 to 5 of the six-slot array from mapBindings. Slot 0 is a
        // ConstraintLayout and slot 1 the card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_all_visibility_switch, 2);
        sViewsWithIds.put(R.id.inner_wrapper, 3);
        sViewsWithIds.put(R.id.view_all_label, 4);
        sViewsWithIds.put(R.id.arrowRight, 5);
    }
    public final ViewClickListener mCallback1;

    public ViewAllItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ViewAllItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            );
        ImageView arrowRight = (ImageView) bindings[5];
        ConstraintLayout innerWrapper = (ConstraintLayout) bindings[3];
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root with this binding under R.id.dataBinding links the view back to its
        // binding.
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so it exists when executeBindings attaches it.
        mCallback1 = new ViewClickListener(this, 1, 1);
        // Field initializers run as soon as the super constructor returns, so mDirtyFlags is all
        // ones before this call and ends at 0x4.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from the initial all-ones value or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them; 0x4 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId) {
        boolean itemCallbackJavaLangObjectNull = false;
        RowType rowItem = gridItem;
        CategoriesViewModel pagesPresenter = itemCallback;

        // A null itemCallback drops the click, while a null gridItem is still forwarded.
        itemCallbackJavaLangObjectNull = (pagesPresenter) != (null);
        if (itemCallbackJavaLangObjectNull) {
            pagesPresenter.onRowTypeChanged(rowItem);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so gridItem and itemCallback are not set through
        // this method.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set by a concurrent
            // invalidateAll are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
