/*
 * Concrete binding for one ringtone page. It maps a 13-slot view tree, links the player and
 * more-options includes as child bindings, and binds a RingtoneItem and a RingtonePreviewViewModel
 * into them. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings then loads artwork, sets the name and duration texts and passes values down, but
 * only for the bits that are set. Invalidation, the lifecycle owner and pending checks cascade to
 * both children.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image2.ImageLoaderUtils;
import app.ringtone.ui.RingtonePreviewViewModel;

public final class RingtonePlayerItemBinding extends ViewPagerRingtoneItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // View 5 contains the player include in slot 7, and view 6 contains the more-options
        // include in slot 8. The id map below puts four more views in slots 9 to 12.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts = layouts;
        layouts.setIncludes(5, new String[]{"viewpager_ringtone_item_player"}, new int[]{7}, new int[]{com.animalsounds.natureringtoneapp.ringtones.R.layout.viewpager_ringtone_item_player});
        includedLayouts.setIncludes(6, new String[]{"viewpager_ringtone_item_more_options"}, new int[]{8}, new int[]{com.animalsounds.natureringtoneapp.ringtones.R.layout.viewpager_ringtone_item_more_options});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.animalsounds.natureringtoneapp.ringtones.R.id.top_content_card_view, 9);
        sparseIntArray.put(com.animalsounds.natureringtoneapp.ringtones.R.id.top_item_wrap, 10);
        sparseIntArray.put(com.animalsounds.natureringtoneapp.ringtones.R.id.artworkWrap, 11);
        sparseIntArray.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_info_wrap, 12);
    }

    public RingtonePlayerItemBinding(View view) {
        this(view, mapBindings(null, view, 13, includedLayouts, viewIdMap));
    }

    private RingtonePlayerItemBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1], (ImageView) objArr[2], (RingtoneMoreOptionsBindingBase) objArr[8], (RingtoneRowBaseBinding) objArr[7], (ConstraintLayout) objArr[5], (TextView) objArr[4], (TextView) objArr[3], (ConstraintLayout) objArr[0]);
        // invalidateAll at the end narrows -1 to bit 16, which forces a full first pass.
        this.dirtyFlags = -1L;
        this.artworkImage.setTag(null);
        this.artworkMask.setTag(null);
        ViewDataBinding moreOptionsBinding = this.moreOptionsInclude;
        if (moreOptionsBinding != null) {
            setContainedBinding(moreOptionsBinding);
        }
        ViewDataBinding playerBinding = this.playerInclude;
        if (playerBinding != null) {
            setContainedBinding(playerBinding);
        }
        ((ConstraintLayout) objArr[6]).setTag(null);
        this.infoWrap.setTag(null);
        this.durationText.setTag(null);
        this.nameText.setTag(null);
        this.moreOptionsWrap.setTag(null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock. Bits that a setter sets during the pass
            // remain for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RingtoneItem ringtoneItem = this.ringtoneItem;
        RingtonePreviewViewModel ringtonePreviewViewModel = this.presenter;
        // Bits 1 and 2 are child changes, 4 is setRingtoneItem, 8 is setPresenter and 16 is
        // invalidateAll. So 28 is 4|8|16, 20 is 4|16 and 24 is 8|16.
        long itemOrPresenterDirty = j & 28;
        String imageUrl;
        String name;
        String duration;
        if (itemOrPresenterDirty != 0) {
            // The image URL and name come only from a non-null item with bit 4 or 16 set. The
            // duration is recomputed when either the item or the presenter changed, since
            // getDurationText takes the item, which may be null.
            if ((j & 20) != 0 && ringtoneItem != null) {
                imageUrl = ringtoneItem.getImage_url();
                name = ringtoneItem.getName();
            } else {
                imageUrl = null;
                name = null;
            }
            duration = ringtonePreviewViewModel != null ? ringtonePreviewViewModel.getDurationText(ringtoneItem) : null;
        } else {
            imageUrl = null;
            name = null;
            duration = null;
        }
        // Example: setPresenter alone gives j = 8. Then 8 & 20 = 0, so artwork, name and items are
        // left alone. 8 & 24 and 8 & 28 are nonzero, so the presenter reaches both includes and
        // the duration is refreshed.
        if ((j & 20) != 0) {
            // Both artwork views load the same URL; only the mask load supplies a placeholder
            // drawable. A null item clears the name text.
            ImageLoaderUtils.loadImage(this.artworkImage, imageUrl, null, 7, 3);
            ImageLoaderUtils.loadImage(this.artworkMask, imageUrl, com.animalsounds.natureringtoneapp.R.drawable.category_ringtones_placeholder, null, null);
            this.moreOptionsInclude.setRingtoneItem(ringtoneItem);
            this.playerInclude.setRingtoneItem(ringtoneItem);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((j & 24) != 0) {
            this.moreOptionsInclude.setViewModel(ringtonePreviewViewModel);
            this.playerInclude.setViewModel(ringtonePreviewViewModel);
        }
        if (itemOrPresenterDirty != 0) {
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        // Both includes are flushed on every pass, even when no local bits are set.
        executeBindingsOn(this.playerInclude);
        executeBindingsOn(this.moreOptionsInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.playerInclude.hasPendingBindings() || this.moreOptionsInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits 1 and 2 are replaced by 16.
            this.dirtyFlags = 16L;
        }
        this.playerInclude.invalidateAll();
        this.moreOptionsInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 with fieldId 0 sets bit 1, and local field 1 sets bit 2. executeBindings
        // tests neither bit, but either one keeps hasPendingBindings true until the next pass.
        if (localFieldId == 0) {
            RingtoneMoreOptionsBindingBase moreOptionsBinding = (RingtoneMoreOptionsBindingBase) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        if (localFieldId != 1) {
            return false;
        }
        RingtoneRowBaseBinding playerBinding = (RingtoneRowBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.playerInclude.setLifecycleOwner(lifecycleOwner);
        this.moreOptionsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.ringtones.databinding.ViewPagerRingtoneItemBinding2
    public final void setPresenter(RingtonePreviewViewModel ringtonePreviewViewModel) {
        // The field is written before the bit is set under the lock. A pass that takes the flags
        // after this therefore reads the new presenter.
        this.presenter = ringtonePreviewViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override // app.ringtones.databinding.ViewPagerRingtoneItemBinding2
    public final void setRingtoneItem(RingtoneItem ringtoneItem) {
        // Same order as setPresenter, using bit 4. A null item is accepted and later clears the
        // name and image URL.
        this.ringtoneItem = ringtoneItem;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8257540);
        requestRebind();
    }
}
