/*
 * Binds the card row. The constructor maps the inflated views into an array, keeps the card, title
 * and layout views, and marks the binding dirty. The next executeBindings attaches a click
 * listener to the card, and clicks come back through onItemClick, which hands pageListener to
 * pagesPresenter. Dirty flags are read and cleared under the instance lock.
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

public final class CardItemBindingImpl extends CardItemBinding implements ClickHandler {

    /**
     * Maps view IDs to slots 2 to 5 of the six-slot bindings array built by mapBindings. Slot 0
     * holds a ConstraintLayout and slot 1 the card.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_all_visibility_switch, 2);
        sViewsWithIds.put(R.id.inner_wrapper, 3);
        sViewsWithIds.put(R.id.view_all_label, 4);
        sViewsWithIds.put(R.id.arrowRight, 5);
    }

    public final ViewClickListener clickCallback;
    // dirty flag
    public long dirtyFlags = -1L;

    public CardItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private CardItemBindingImpl(View root, Object[] bindings) {
        // Slot 1 becomes cardView, slot 4 titleText and slot 2 cardLayout.
        super(null, root, (CardView) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[2]);
        ImageView arrowRight = (ImageView) bindings[5];
        ConstraintLayout innerWrapper = (ConstraintLayout) bindings[3];
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root with this binding under R.id.dataBinding links the view back to its
        // binding.
        root.setTag(R.id.dataBinding, this);
        clickCallback = new ViewClickListener(this, 1, 1);
        // This runs after the dirtyFlags initializer of -1, so the flags end at 0x4. The first
        // executeBindings then attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because pageListener and pagesPresenter are
        // assigned as public fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means bits set by a concurrent
        // invalidateAll are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        final RowType pageListener = this.pageListener;
        final CategoriesViewModel pagesPresenter = this.pagesPresenter;
        // A null pagesPresenter drops the click, while a null pageListener is still passed on.
        if ((pagesPresenter != null) != false) {
            pagesPresenter.onRowTypeChanged(pageListener);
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
            // Overwrites the flags rather than OR-ing into them; 0x4 is the only bit
            // executeBindings tests.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
