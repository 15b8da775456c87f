/*
 * Binds one pager ringtone item. The RingtoneItem fills the artwork, the mask image and the name,
 * the presenter turns the item into the duration text, and both values are passed on to the two
 * included bindings. Setters record dirty bits and request a rebind; executeBindings snapshots the
 * bits, updates the views each bit affects, then runs the includes' own pending bindings. Bits 0x1
 * and 0x2 are whole-object changes of the two includes, 0x4 the item, 0x8 the presenter and 0x10 a
 * full rebind.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.image2.ImageLoaderUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ringtone.ui.RingtonePreviewViewModel;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public final class ViewPagerRingtoneItemBindingImpl extends ViewPagerRingtoneItemBinding2 {
    /**
     * 13 slots in total; the bindings of the two included layouts land in slots 7 and 8.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray viewIndexMap;

    static {
        final String[] viewpagerRingtoneItemPlayerIncludes = new String[]{"viewpager_ringtone_item_player"};
        // The player layout is included under the view in slot 5, and its binding goes to slot 7.
        includes.setIncludes(5,
                viewpagerRingtoneItemPlayerIncludes, new int[]{ 7 },
                new int[]{ com.animalsounds.natureringtoneapp.ringtones.R.layout.viewpager_ringtone_item_player });
        final String[] ringtoneMoreOptionsBindingBase0IncludedLayouts = new String[]{"viewpager_ringtone_item_more_options"};
        // The more-options layout is included under the view in slot 6, and its binding goes to
        // slot 8.
        includes.setIncludes(6, ringtoneMoreOptionsBindingBase0IncludedLayouts, new int[]{ 8 },
                new int[]{ com.animalsounds.natureringtoneapp.ringtones.R.layout.viewpager_ringtone_item_more_options });
        viewIndexMap = new SparseIntArray();
        // Views found by id only, at slots 9 to 12.
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.top_content_card_view, 9);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.top_item_wrap, 10);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.artworkWrap, 11);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_info_wrap, 12);
    }
    public long mDirtyFlags;

    public ViewPagerRingtoneItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, includes, viewIndexMap));
    }

    // bindings holds the views and included bindings found in the layout
    private ViewPagerRingtoneItemBindingImpl(View root, Object[] bindings) {
        // Slot 0, the root layout, is passed as moreOptionsWrap; slot 8 becomes playerInclude and
        // slot 7 becomes moreOptionsInclude, as the casts require.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[2], (RingtoneMoreOptionsBindingBase) bindings[8], (RingtoneRowBaseBinding) bindings[7], (ConstraintLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.artworkImage.setTag(null);
        this.artworkMask.setTag(null);
        // Links each include to this binding, so that the includes' rebind requests go through
        // this one.
        setContainedBinding(this.playerInclude);
        setContainedBinding(this.moreOptionsInclude);
        ((ConstraintLayout) bindings[6]).setTag(null);
        this.infoWrap.setTag(null);
        this.durationText.setTag(null);
        this.nameText.setTag(null);
        this.moreOptionsWrap.setTag(null);
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x10 and also invalidates both includes.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RingtoneItem ringtoneItem = this.mRingtoneItem;
        RingtonePreviewViewModel presenter = this.mPresenter;
        // 0x1c covers an item change, a presenter change and a full rebind; the duration depends
        // on both variables, so it is recomputed when either one changes.
        long durationDirty = dirtyFlags & 0x1cL;
        String ringtoneItemImageUrl;
        String ringtoneItemName;
        String presenterGetDurationTextRingtoneItem;
        if (durationDirty != 0) {
            // Item fields are read only when an item change or a full rebind is pending. For a
            // presenter-only change they stay null, and nothing uses them because the image block
            // below is skipped.
            if ((dirtyFlags & 0x14L) != 0 && ringtoneItem != null) {
                ringtoneItemImageUrl = ringtoneItem.getImage_url();
                ringtoneItemName = ringtoneItem.getName();
            } else {
                ringtoneItemImageUrl = null;
                ringtoneItemName = null;
            }
            // Example: setPresenter(p) alone gives bits 0x8. Because 0x1c matches,
            // p.getDurationText(item) runs even if item is null, while 0x14 does not match, so the
            // images and the name stay as they are.
            presenterGetDurationTextRingtoneItem = presenter != null ? presenter.getDurationText(ringtoneItem) : null;
        } else {
            ringtoneItemImageUrl = null;
            ringtoneItemName = null;
            presenterGetDurationTextRingtoneItem = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The artwork is loaded with no placeholder and with the two extra arguments as given;
            // the mask image below uses the placeholder drawable instead.
            ImageLoaderUtils.loadImage(this.artworkImage, ringtoneItemImageUrl, null, 7, 3);
            ImageLoaderUtils.loadImage(this.artworkMask, ringtoneItemImageUrl, com.animalsounds.natureringtoneapp.R.drawable.category_ringtones_placeholder, null, null);
            // Both includes receive the same item, so they show the same ringtone as this card.
            this.playerInclude.setRingtoneItem(ringtoneItem);
            this.moreOptionsInclude.setRingtoneItem(ringtoneItem);
            TextViewBindingAdapter.setText(this.nameText, ringtoneItemName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.playerInclude.setPresenter(presenter);
            this.moreOptionsInclude.setPresenter(presenter);
        }
        if (durationDirty != 0) {
            TextViewBindingAdapter.setText(this.durationText, presenterGetDurationTextRingtoneItem);
        }
        // The includes run after this binding has pushed the item and presenter into them, so they
        // bind the new values in the same pass. Bits 0x1 and 0x2 match no mask above, so a change
        // of an include leads only to these two calls.
        executeBindingsOn(this.moreOptionsInclude);
        executeBindingsOn(this.playerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include also counts, because this binding's pass executes
        // theirs.
        if (moreOptionsInclude.hasPendingBindings()) {
            return true;
        }
        if (playerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Both includes are marked for a full rebind as well, so one invalidateAll refreshes the
        // whole item.
        moreOptionsInclude.invalidateAll();
        playerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is handled as playerInclude and 1 as moreOptionsInclude.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerInclude((RingtoneMoreOptionsBindingBase) object, fieldId);
            case 1 :
                return onChangeMoreOptionsInclude((RingtoneRowBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerInclude(RingtoneMoreOptionsBindingBase PlayerInclude, int fieldId) {
        // Only fieldId 0, which data binding uses for a change of the whole object, marks the
        // include dirty; any other property change returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeMoreOptionsInclude(RingtoneRowBaseBinding MoreOptionsInclude, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any LiveData they observe follows this item's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        moreOptionsInclude.setLifecycleOwner(lifecycleOwner);
        playerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRingtoneItem(RingtoneItem RingtoneItem) {
        this.mRingtoneItem = RingtoneItem;
        synchronized(this) {
            // Bit 0x4 drives the images, the name, the includes' item and the duration text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257540);
        requestRebind();
    }

    @Override
    public final void setPresenter(RingtonePreviewViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 drives the includes' presenter and the duration text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

}
