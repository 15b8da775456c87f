/*
 * Binds a ringtone list row that takes no variables. On a full rebind it attaches click listeners
 * to the artwork, the row wrapper and the play button, and it sets the duration text to null. Only
 * the constructor and invalidateAll set dirty bits here, and invalidateAll sets just 0x4.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RingtoneListItemBindingImpl extends RingtoneListItemBinding implements app.ui.click.ClickHandler {
    /**
     * Ids of the views found by id only, placed after the four tagged views at slots 0 to 3.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_duration, 4);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.cardView, 5);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.item_number, 6);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_image, 7);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_image_play_mask, 8);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.play_btn, 9);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.stop_btn, 10);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.progressBarListItem, 11);
    }
    public long dirtyFlags;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener artworkClickListener;

    public RingtoneListItemBindingImpl(View root) {
        // 12 slots: tagged views at 0 to 3 and id-only views at 4 to 11.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIndexMap
    private RingtoneListItemBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the row wrapper, 1 the artwork, 2 the play button and 3 the duration text.
        super(null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[2]);
        this.dirtyFlags = 0xffffffffffffffffL;
        this.artworkImage.setTag(null);
        this.rootWrap.setTag(null);
        this.durationText.setTag(null);
        this.playButton.setTag(null);
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // Each listener gets its own source id: 1 for the row wrapper, 2 for the artwork and 3 for
        // the play button.
        this.playClickListener = new app.ui.click.PositionClickBinder(this, 3);
        this.rootClickListener = new app.ui.click.PositionClickBinder(this, 1);
        this.artworkClickListener = new app.ui.click.PositionClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that are set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long durationDirty = dirtyFlags & 0x6L;
        // Listeners are attached only on a full rebind, because they are final and never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.artworkImage.setOnClickListener(this.artworkClickListener);
            this.rootWrap.setOnClickListener(this.rootClickListener);
            this.playButton.setOnClickListener(this.playClickListener);
        }
        // The mask 0x6 includes 0x4, so every full rebind sets the duration text to null.
        if (durationDirty != 0) {
            TextViewBindingAdapter.setText(this.durationText, null);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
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
            // Assigns rather than ORs, because 0x4 already stands for every binding in this row.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
