/*
 * Binds one category card: it shows the item's image and name and lets a card click reach the
 * category view model. invalidateAll sets bit 0x4. The next executeBindings pass then loads the
 * image through PicassoImageLoader with a placeholder, sets the title and attaches the click
 * listener to the card. onItemClick, the ClickHandler method, forwards the current item to
 * categoryClickListener.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickHandler;
import app.ringtone.ui.CategoriesViewModel;
import app.image.PicassoImageLoader;
import app.ui.listeners.ViewClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem;

public final class CategoryCardBinding extends CategoryCardBindingBase implements ClickHandler {

    public long mDirtyFlags = -1L;
    /**
     * A click listener built once around this binding as its ClickHandler and attached to the card
     * on the first full pass.
     */
    public final ViewClickListener mCallback2;

    public CategoryCardBinding(View v) {
        // No id map is passed, so the four slots (root, card, image, title) are found only through
        // their layout tags.
        this(v, ViewDataBinding.mapBindings(null, v, 4, null, null));
    }

    private CategoryCardBinding(View v, Object[] bindings) {
        super(null, v, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.card.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the listener already exists when the first pass
        // attaches it.
        mCallback2 = new ViewClickListener(this, 1, 1);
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
        long oldActiveJScreenState;
        String itemImageUrl = null;
        String itemTitle = null;
        int androidDatabindingViewDataBindingSafeUnboxItemImageRingtonesPlaceholder = 0;
        HorizontalRowCategoryDataItem androidDatabindingViewDataBindingSafeUnboxItem = null;
        synchronized (this) {
            oldActiveJScreenState = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HorizontalRowCategoryDataItem item = this.item;
        // Bits 0x1 or 0x4 refresh the values that depend on item. Assigning item alone sets no
        // bit, so a new item shows only after invalidateAll sets 0x4. A null item leaves the URL
        // and title null, and they are still passed on below.
        if ((oldActiveJScreenState & 0x5L) != 0) {
                androidDatabindingViewDataBindingSafeUnboxItem = item;
                androidDatabindingViewDataBindingSafeUnboxItemImageRingtonesPlaceholder = R.drawable.category_ringtones_placeholder;
            if (androidDatabindingViewDataBindingSafeUnboxItem != null) {
                itemImageUrl = androidDatabindingViewDataBindingSafeUnboxItem.getImageUrl();
                itemTitle = androidDatabindingViewDataBindingSafeUnboxItem.getItemName();
            }
        }
        if ((oldActiveJScreenState & 0x4L) != 0) {
            // Attached only on a pass with bit 0x4, because the listener does not depend on item.
            this.card.setOnClickListener(mCallback2);
        }
        if ((oldActiveJScreenState & 0x5L) != 0) {
            // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 is nonzero. The image
            // and title are therefore both set, with the placeholder drawable, even when item is
            // null.
            PicassoImageLoader.loadImage(this.image, itemImageUrl, androidDatabindingViewDataBindingSafeUnboxItemImageRingtonesPlaceholder);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    @Override
    public final void onItemClick(int position) {
        // The position argument is ignored. The item held at click time is sent, even when it is
        // null. Nothing happens when no categoryClickListener is set.
        HorizontalRowCategoryDataItem item = this.item;
        CategoriesViewModel categoryClickListener = this.categoryClickListener;
            if ((categoryClickListener != null) ? true : false) {
                categoryClickListener.onRowItemSelected(item);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
