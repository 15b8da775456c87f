/*
 * Binds a ringtone category row: executeBindings loads the item's image URL into the image view
 * with a placeholder drawable, sets the title text and hooks the card click, and onItemClick hands
 * the item to itemCallback. Pending work is the mDirtyFlags bit set, guarded by the object lock;
 * invalidateAll sets bit 4 and requests a rebind, which covers both the view data and the
 * listener.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.CategoriesViewModel;
import app.image.PicassoImageLoader;
import app.ui.click.ClickHandler;
import app.ui.listeners.ViewClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem;

public final class HorizontalRowCategoryItemRtBinding extends CategoryRowBindingBase implements ClickHandler {
    public final ViewClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public HorizontalRowCategoryItemRtBinding(View root) {
        // mapBindings collects four views from the layout under root into the array used by the
        // next constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // bindings: [0] root layout, [1] card, [2] image, [3] title
    private HorizontalRowCategoryItemRtBinding(View root, Object[] bindings) {
        super((Object) null, root, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.cardView.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Storing the binding under the dataBinding id lets the root view be mapped back to this
        // object later.
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        this.mCallback2 = new ViewClickListener(this, 1, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and then cleared, so bits set during binding survive for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String imageUrl = null;
        String itemName = null;
        HorizontalRowCategoryDataItem item = this.item;

        int placeholder = 0;
        // With flags of 4 from invalidateAll, 4 & 5 is nonzero, so the placeholder is chosen, and
        // a null item just yields a null URL and name.
        if ((dirtyFlags & 5L) != 0L) {
            placeholder = com.animalsounds.natureringtoneapp.R.drawable.category_ringtones_placeholder;
            if (item != null) {
                imageUrl = item.getImageUrl();
                itemName = item.getItemName();
            }
        }

        // Only bit 4 reattaches the listener; a pass with flags of 1 would refresh the data but
        // not the click handler.
        if ((dirtyFlags & 4L) != 0L) {

            this.cardView.setOnClickListener(this.mCallback2);
        }

        if ((dirtyFlags & 5L) != 0L) {
            PicassoImageLoader.loadImage(this.imageView, imageUrl, placeholder);
            TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        HorizontalRowCategoryDataItem item = this.item;
        CategoriesViewModel callback = this.itemCallback;
        // Without a callback, the click is dropped.
        boolean hasCallback = callback != null;
        if (hasCallback) {
            callback.onRowItemSelected(item);
        }

    }
}
