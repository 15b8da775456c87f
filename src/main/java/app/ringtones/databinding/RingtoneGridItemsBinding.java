/*
 * Concrete binding for the three-cell ringtone row. Construction maps the inflated views into five
 * slots, links the three cell bindings as children and schedules a full bind. executeBindings
 * splits the RingtoneTrio across the cells and gives each cell the shared handler. Bits in
 * dirtyFlags decide which of these two pushes run. Invalidation, the lifecycle owner and pending
 * checks cascade to the cells.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

import app.ringtone.listeners.FavoritesItemHandler;
import app.landing.RingtoneTrio;

public final class RingtoneGridItemsBinding extends RingtoneGridBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long dirtyFlags;

    static {
        // There are five slots: 0 is the root layout, 1 is the LinearLayout holding the includes,
        // and 2 to 4 are the three ringtone_grid_item cells included under view 1.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = layouts;
        String[] strArr = {"ringtone_grid_item", "ringtone_grid_item", "ringtone_grid_item"};
        layouts.setIncludes(1, strArr, new int[]{2, 3, 4}, new int[]{com.animalsounds.natureringtoneapp.ringtones.R.layout.ringtone_grid_item, com.animalsounds.natureringtoneapp.ringtones.R.layout.ringtone_grid_item, com.animalsounds.natureringtoneapp.ringtones.R.layout.ringtone_grid_item});
    }

    public RingtoneGridItemsBinding(View view) {
        this(view, mapBindings(null, view, 5, includedLayouts, null));
    }

    private RingtoneGridItemsBinding(View view, Object[] objArr) {
        super(null, view, (RingtoneItemBinding3) objArr[2], (RingtoneItemBinding3) objArr[3], (RingtoneItemBinding3) objArr[4], (ConstraintLayout) objArr[0]);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 32.
        this.dirtyFlags = -1L;
        ViewDataBinding leftBinding = this.leftItem;
        if (leftBinding != null) {
            // Linking each cell as a contained binding sends the cell's rebind requests through
            // this parent binding.
            setContainedBinding(leftBinding);
        }
        ViewDataBinding centerBinding = this.centerItem;
        if (centerBinding != null) {
            setContainedBinding(centerBinding);
        }
        ViewDataBinding rightBinding = this.rightItem;
        if (rightBinding != null) {
            setContainedBinding(rightBinding);
        }
        this.rootLayout.setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        // The tag lets this binding be found again from its root view.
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
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // sets new bits and gets a later pass, so it is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavoritesItemHandler favoritesItemHandler = this.handler;
        RingtoneTrio ringtoneTrio = this.viewModel;
        // 40 is bits 8 and 32, and 48 is bits 16 and 32. After invalidateAll (j = 32) both pushes
        // run. With j = 16 only the trio is pushed, and with j = 8 only the handler.
        long handlerDirty = j & 40;
        long trioDirty = j & 48;
        RingtoneItem centerRingtone;
        RingtoneItem rightRingtone;
        RingtoneItem leftRingtone;
        // When the trio bits are set but there is no RingtoneTrio, all three cells get null. The
        // first, second and third items go to left, center and right.
        if (trioDirty != 0 && ringtoneTrio != null) {
            centerRingtone = ringtoneTrio.getSecondItem();
            rightRingtone = ringtoneTrio.getThirdItem();
            leftRingtone = ringtoneTrio.getFirstItem();
        } else {
            centerRingtone = null;
            rightRingtone = null;
            leftRingtone = null;
        }
        if (trioDirty != 0) {
            this.leftItem.setRingtoneItem(leftRingtone);
            this.centerItem.setRingtoneItem(centerRingtone);
            this.rightItem.setRingtoneItem(rightRingtone);
        }
        if (handlerDirty != 0) {
            this.leftItem.setViewModel(favoritesItemHandler);
            this.centerItem.setViewModel(favoritesItemHandler);
            this.rightItem.setViewModel(favoritesItemHandler);
        }
        // Cells are flushed on every pass, even when this binding had no dirty bits, so their own
        // pending changes apply too.
        executeBindingsOn(this.leftItem);
        executeBindingsOn(this.centerItem);
        executeBindingsOn(this.rightItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.leftItem.hasPendingBindings() || this.centerItem.hasPendingBindings() || this.rightItem.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits 1, 2 and 4 are replaced by 32.
            this.dirtyFlags = 32;
        }
        this.leftItem.invalidateAll();
        this.centerItem.invalidateAll();
        this.rightItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 2 with fieldId 0 set bits 1, 2 and 4. executeBindings tests none
        // of these bits, but a set bit keeps hasPendingBindings true until the next pass clears
        // it. Other field ids return false.
        if (localFieldId == 0) {
            RingtoneItemBinding3 leftBinding = (RingtoneItemBinding3) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            RingtoneItemBinding3 centerBinding = (RingtoneItemBinding3) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        if (localFieldId != 2) {
            return false;
        }
        RingtoneItemBinding3 rightBinding = (RingtoneItemBinding3) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftItem.setLifecycleOwner(lifecycleOwner);
        this.centerItem.setLifecycleOwner(lifecycleOwner);
        this.rightItem.setLifecycleOwner(lifecycleOwner);
    }
}
