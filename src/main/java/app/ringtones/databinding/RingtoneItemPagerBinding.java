/*
 * Binds one ringtone page: the artwork image and its mask, the name and meta labels, and two
 * included layouts (the player and the more-options panel), which it drives as child bindings.
 * setRingtoneItem and setPresenter each set a dirty bit and request a rebind. executeBindings
 * reads and clears the bits under the lock, writes the views whose inputs changed, hands item and
 * presenter to the children and then runs them. invalidateAll and setLifecycleOwner are forwarded
 * to both children.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.image2.ImageLoaderUtils;
import app.ringtone.ui.RingtonePreviewViewModel;
import com.animalsounds.natureringtoneapp.ringtones.R;
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RingtoneItemPagerBinding extends ViewPagerRingtoneItemBinding2 {
    /**
     * Describes the two include tags: the layout in slot 5 includes the player resource into slot
     * 7, and the one in slot 6 includes the more-options resource into slot 8, out of 13 slots in
     * all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includes;
        String[] layoutNames = new String[]{"viewpager_ringtone_item_player"};
        int[] indexes = new int[]{7};
        int[] layoutIds = new int[]{R.layout.viewpager_ringtone_item_player};
        includes.setIncludes(5, layoutNames, indexes, layoutIds);
        layoutNames = new String[]{"viewpager_ringtone_item_more_options"};
        indexes = new int[]{8};
        layoutIds = new int[]{R.layout.viewpager_ringtone_item_more_options};
        includes.setIncludes(6, layoutNames, indexes, layoutIds);
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.top_content_card_view, 9);
        sViewsWithIds.put(R.id.top_item_wrap, 10);
        sViewsWithIds.put(R.id.artworkWrap, 11);
        sViewsWithIds.put(R.id.ringtone_info_wrap, 12);
    }

    /**
     * Bit 1 and bit 2 mark changes reported by the two children, 4 a new item, 8 a new presenter
     * and 16 a full invalidation.
     */
    public long mDirtyFlags;

    public RingtoneItemPagerBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, sIncludes, sViewsWithIds));
    }

    private RingtoneItemPagerBinding(View view, Object[] bindings) {
        // Slot 8 is the more-options child and slot 7 the player child, matching the include
        // table; each cast must fit the superclass parameter at that position.
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[2], (RingtoneMoreOptionsBindingBase) bindings[8], (RingtoneRowBaseBinding) bindings[7], (ConstraintLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;

        this.artworkImage.setTag(null);
        this.artworkMask.setTag(null);
        ViewDataBinding boundView4 = this.mboundView4;
        if (boundView4 != null) {
            setContainedBinding(boundView4);
        }
        ViewDataBinding boundView5 = this.mboundView5;
        if (boundView5 != null) {
            setContainedBinding(boundView5);
        }
        ((ConstraintLayout) bindings[6]).setTag(null);
        this.ringtoneInfoWrap.setTag(null);
        this.ringtoneMeta.setTag(null);
        this.ringtoneName.setTag(null);
        this.topOptionsLayout.setTag(null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RingtoneItem ringtoneItem = this.ringtoneItem;
        RingtonePreviewViewModel presenter = this.presenter;
        String imageUrl = null;
        String name = null;
        String durationText = null;
        // item (4) or presenter (8) changed, or everything invalidated (16)
        long itemOrPresenterFlags = dirtyFlags & 0x1cL;
        if (itemOrPresenterFlags != 0L) {
            // Example: after setRingtoneItem alone the flags are 4, so 4 & 0x14 is 4 and the name
            // and URL are read, while 4 & 0x18 is 0 and the children keep their view model. After
            // invalidateAll the flags are 16 and every mask matches.
            if ((dirtyFlags & 0x14L) != 0L) {
                if (ringtoneItem != null) {
                    imageUrl = ringtoneItem.getImage_url();
                    name = ringtoneItem.getName();
                }
            }

            if (presenter != null) {
                // The item handed over may be null; a presenter-only change still recomputes this
                // text.
                durationText = presenter.getDurationText(ringtoneItem);
            }
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            ImageLoaderUtils.loadImage(this.artworkImage, imageUrl, null, 7, 3);
            ImageLoaderUtils.loadImage(this.artworkMask, imageUrl,
                    com.animalsounds.natureringtoneapp.R.drawable.category_ringtones_placeholder, null, null);
            this.mboundView4.setItem(ringtoneItem);
            this.mboundView5.setRingtone(ringtoneItem);
            TextViewBindingAdapter.setText(this.ringtoneName, name);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            this.mboundView4.setViewModel(presenter);
            this.mboundView5.setViewModel(presenter);
        }

        if (itemOrPresenterFlags != 0L) {
            TextViewBindingAdapter.setText(this.ringtoneMeta, durationText);
        }

        // Children run last so they bind with the item and view model just given to them. Bits 1
        // and 2 from child reports are tested by none of the masks above, so such a report leads
        // only to this child pass.
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }

        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16, a value that every mask in executeBindings includes.
            this.mDirtyFlags = 16L;
        }

        this.mboundView5.invalidateAll();
        this.mboundView4.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the more-options child and 1 the player child. Only field id 0 from
        // either sets a bit; any other field id, or any other local field, returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }

            RingtoneRowBaseBinding player = (RingtoneRowBaseBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }

            return changed;
        } else {
            RingtoneMoreOptionsBindingBase moreOptions = (RingtoneMoreOptionsBindingBase) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRingtoneItem(RingtoneItem item) {
        this.ringtoneItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(8257540);
        this.requestRebind();
    }

    @Override
    public final void setPresenter(RingtonePreviewViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
}
