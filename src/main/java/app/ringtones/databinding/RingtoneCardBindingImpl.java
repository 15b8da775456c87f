/*
 * Binds one ringtone card: a RingtoneItem supplies the icon image, the label text and whether the
 * card shows, and a click on the icon hands that item to a FavoritesItemHandler through
 * toggleFavorite. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and updates only the views whose
 * inputs changed. Bit 0x1 marks the item, 0x2 the handler and 0x4 a full rebind from
 * invalidateAll.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ringtone.listeners.FavoritesItemHandler;
import app.image2.ImageLoaderUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public final class RingtoneCardBindingImpl extends RingtoneItemBinding3 implements app.ui.click.ClickHandler {
    /**
     * Maps the ids of views found by id only to their slots in the bindings array, after the
     * tagged slots 0 to 2.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.content_wrapper, 3);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.text_background_1, 4);
    }
    /**
     * Guarded by this object's lock; any nonzero value makes hasPendingBindings report true.
     */
    public long dirtyFlags;
    public final CardView cardView;
    public final View.OnClickListener itemClickListener;

    public RingtoneCardBindingImpl(View root) {
        // The 5 slots hold the three tagged views at 0 to 2 and the two id-only views at 3 and 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIndexMap
    private RingtoneCardBindingImpl(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], null);
        // All bits are set here, then invalidateAll at the end of the constructor replaces them
        // with 0x4 and requests the first rebind.
        this.dirtyFlags = 0xffffffffffffffffL;
        // Clears the tags that mapBindings used to locate the bound views.
        this.iconView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // Source id 1 identifies this listener; it is attached to the icon only on a full rebind.
        this.itemClickListener = new app.ui.click.PositionClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means bits set by a setter during this
        // pass stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RingtoneItem ringtoneItem = this.mRingtoneItem;
        // The mask 0x5 covers an item change (0x1) and a full rebind (0x4). A handler change alone
        // (0x2) updates no view, because onItemClick reads the handler at the moment of the click.
        long ringtoneItemDirty = dirtyFlags & 0x5L;
        int ringtoneVisibility = 0;
        String ringtoneItemImageUrl;
        String ringtoneItemName;
        if (ringtoneItemDirty != 0) {
            if (ringtoneItem != null) {
                ringtoneItemImageUrl = ringtoneItem.getImage_url();
                ringtoneItemName = ringtoneItem.getName();
            } else {
                ringtoneItemImageUrl = null;
                ringtoneItemName = null;
            }
            boolean ringtoneItemNotNull = ringtoneItem != null;
            if (ringtoneItemDirty != 0) {
                dirtyFlags |= ringtoneItemNotNull ? 0x10L : 0x8L;
            }
            // Example: setRingtoneItem(null) gives bits 0x1, so url and name stay null and the
            // card becomes INVISIBLE; any non-null item leaves visibility at 0, which is
            // View.VISIBLE.
            if (!ringtoneItemNotNull) {
                ringtoneVisibility = View.INVISIBLE;
            }
        } else {
            ringtoneItemImageUrl = null;
            ringtoneItemName = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconView.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on every item change, including a null item, which passes a null url together
            // with the placeholder drawable.
            ImageLoaderUtils.loadImage(this.iconView, ringtoneItemImageUrl, com.animalsounds.natureringtoneapp.R.drawable.category_bs_item_placeholder, null, null);
            this.cardView.setVisibility(ringtoneVisibility);
            TextViewBindingAdapter.setText(this.labelView, ringtoneItemName);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Both fields are read at click time. With no handler set the click does nothing, while a
        // null item is still passed on to toggleFavorite.
        FavoritesItemHandler viewModel = mRingtoneViewModel;
        RingtoneItem ringtoneItem = mRingtoneItem;
        if (viewModel != null) {
            viewModel.toggleFavorite(ringtoneItem);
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
            // Replaces all pending bits with 0x4, which executeBindings treats as a change to
            // every input, so the listener, image, visibility and label are all set again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setRingtoneItem(RingtoneItem RingtoneItem) {
        // Bit 0x1 makes the next executeBindings reload the image, the card visibility and the
        // label.
        this.mRingtoneItem = RingtoneItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257543);
        requestRebind();
    }

    @Override
    public final void setViewModel(FavoritesItemHandler ViewModel) {
        this.mRingtoneViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 requests a rebind but changes no view; the new handler takes effect on the
            // next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257544);
        requestRebind();
    }

}
