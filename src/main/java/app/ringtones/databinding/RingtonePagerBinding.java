/*
 * Binds a ringtone pager screen: it wires four buttons to click handling and shows or hides two
 * permission buttons and an empty-state layout from two Boolean values. Each click listener wraps
 * this binding with a code from 1 to 4, and onItemClick() turns the code into either a permission
 * request flag on the view model or a posted in-app offer event. setLoading() stores its value,
 * sets bit 1 and requests a rebind; invalidateAll() sets the full-refresh bit 8. executeBindings()
 * takes a snapshot of the flags, derives visibilities from mIsLoading and mIsEmpty, and applies
 * only the parts whose masks match.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.events.AppEventBus;
import app.ringtone.ui.RingtonePreviewViewModel;
import app.ui.click.ClickHandler;
import app.ui.click.PositionClickBinder;
import com.animalsounds.natureringtoneapp.ringtones.R;
import com.landetor.core.inapp.IapPlacement;
import ui.events.ActivateGlobalInappOfferFromBottom;

public final class RingtonePagerBinding extends ViewPagerBaseBinding implements ClickHandler {
    /**
     * View id to slot table for slots 6 to 12. Slots 0 to 5 are not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built with code 4, which onItemClick() answers by posting the in-app offer event.
     */
    public final View.OnClickListener getPremiumClickListener;

    /**
     * Built with code 2, which onItemClick() handles the same way as code 1.
     */
    public final View.OnClickListener permissionTwoClickListener;

    /**
     * Built with code 3, which posts the same offer event as code 4.
     */
    public final View.OnClickListener closeClickListener;

    /**
     * Built with code 1, which sets permissionButtonClicked when a view model is present.
     */
    public final View.OnClickListener permissionOneClickListener;
    /**
     * Bit 1 means loading changed (setLoading) and bit 8 means full refresh (c1). executeBindings() tests mask
     * 9 (bits 1 and 8) and mask 10 (bits 2 and 8).
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view, 6);
        sparseIntArray.put(R.id.dont_like_ads_label, 7);
        sparseIntArray.put(R.id.ringtone_viewpager, 8);
        sparseIntArray.put(R.id.progress_bar_loading, 9);
        sparseIntArray.put(R.id.snack_bar_parent, 10);
        sparseIntArray.put(R.id.download_popup, 11);
        sparseIntArray.put(R.id.popup_text, 12);
    }

    public RingtonePagerBinding(View view) {
        // 13 slots, one more than the highest slot, 12, in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private RingtonePagerBinding(View view, Object[] bindings) {
        super((Object) null, view, (ConstraintLayout) bindings[0], (Button) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (ProgressBar) bindings[9], (ViewPager2) bindings[8], (ConstraintLayout) bindings[10], (Button) bindings[2], (Button) bindings[3], (View) bindings[6]);
        TextView textView = (TextView) bindings[7];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[11];
        TextView textView2 = (TextView) bindings[12];
        this.mRootLayout.setTag((Object) null);
        this.mGetPremiumButton.setTag((Object) null);
        this.mEmptyLayout.setTag((Object) null);
        this.mCloseButton.setTag((Object) null);
        this.mPermissionButtonOne.setTag((Object) null);
        this.mPermissionButtonTwo.setTag((Object) null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // The listeners are built before invalidateAll(), so the full-refresh pass, which tests
        // bit 8, attaches them rather than null.
        this.getPremiumClickListener = new PositionClickBinder(this, 4);
        this.permissionTwoClickListener = new PositionClickBinder(this, 2);
        this.closeClickListener = new PositionClickBinder(this, 3);
        this.permissionOneClickListener = new PositionClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit. Masks 8, 9 and 10 in executeBindings() all contain it, so every part
            // runs on the first pass.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onItemClick(int i) {
        RingtonePreviewViewModel ringtonePreviewViewModel;
        if (i == 1) {
            RingtonePreviewViewModel ringtonePreviewViewModel2 = this.mViewModel;
            if (ringtonePreviewViewModel2 != null) {
                ringtonePreviewViewModel2.permissionButtonClicked.setValue(Boolean.TRUE);
            }
        } else if (i != 2) {
            // The placement is fixed before branching and shared by codes 3 and 4.
            IapPlacement iapPlacement = IapPlacement.NO_ADS;
            if (i != 3) {
                // For code 4 the view model is only checked for null and is not otherwise used.
                if (i == 4 && (ringtonePreviewViewModel = this.mViewModel) != null) {
                    AppEventBus.events.postValue(new ActivateGlobalInappOfferFromBottom(iapPlacement));
                    return;
                }
                return;
            }
            RingtonePreviewViewModel ringtonePreviewViewModel3 = this.mViewModel;
            if (ringtonePreviewViewModel3 != null) {
                AppEventBus.events.postValue(new ActivateGlobalInappOfferFromBottom(iapPlacement));
            }
        } else {
            RingtonePreviewViewModel ringtonePreviewViewModel4 = this.mViewModel;
            if (ringtonePreviewViewModel4 != null) {
                ringtonePreviewViewModel4.permissionButtonClicked.setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        long updatedFlags;
        int extraFlag;
        boolean loading;
        int secondButtonVisibility;
        int firstButtonVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setLoading() call during this pass
        // sets bit 1 again and triggers another pass rather than being skipped.
        Boolean isLoading = this.mIsLoading;
        Boolean isEmpty = this.mIsEmpty;
        long loadingChanged = flags & 9;
        if (loadingChanged != 0) {
            // safeUnbox() turns null into false, so an unset loading value behaves like not
            // loading.
            loading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingChanged != 0) {
                if (loading) {
                    updatedFlags = flags | 32;
                    extraFlag = 512;
                } else {
                    updatedFlags = flags | 16;
                    extraFlag = 256;
                }
                flags = updatedFlags | ((long) extraFlag);
            }
            // Example: loading true gives the second button 0 (VISIBLE) and the first button 8
            // (GONE); loading false swaps them.
            secondButtonVisibility = loading ? 0 : 8;
            firstButtonVisibility = loading ? 8 : 0;
        } else {
            // These defaults are never applied, because the visibility update below is guarded by
            // the same mask, 9.
            secondButtonVisibility = 0;
            firstButtonVisibility = 0;
        }
        // Nonzero when bit 2 or the full-refresh bit 8 is pending.
        int emptyChanged = ((flags & 10) > 0 ? 1 : ((flags & 10) == 0 ? 0 : -1));
        // A null isEmpty unboxes to false, which hides the empty layout.
        boolean empty = emptyChanged != 0 ? ViewDataBinding.safeUnbox(isEmpty) : false;
        if (emptyChanged != 0) {
            if (empty) {
                flags |= 128;
            } else {
                flags |= 64;
            }
        }
        // Example: empty true gives 0 (VISIBLE); empty false gives 8 (GONE).
        int emptyVisibility = emptyChanged != 0 ? empty ? 0 : 8 : 0;
        // The listeners are final fields, so they are attached only on a full refresh.
        if ((8 & flags) != 0) {
            this.mGetPremiumButton.setOnClickListener(this.getPremiumClickListener);
            this.mCloseButton.setOnClickListener(this.closeClickListener);
            this.mPermissionButtonOne.setOnClickListener(this.permissionOneClickListener);
            this.mPermissionButtonTwo.setOnClickListener(this.permissionTwoClickListener);
        }
        if (emptyChanged != 0) {
            this.mEmptyLayout.setVisibility(emptyVisibility);
        }
        // The bits ORed in above range from 16 to 512, and none of them is 1 or 8, so this test
        // gives the same result as the earlier mask 9 check.
        if ((flags & 9) != 0) {
            this.mPermissionButtonOne.setVisibility(firstButtonVisibility);
            this.mPermissionButtonTwo.setVisibility(secondButtonVisibility);
        }
    }

    @Override
    public final void setLoading(Boolean bool) {
        // The value is stored before bit 1 is set, so any executeBindings() that sees the bit also
        // reads the new value.
        this.mIsLoading = bool;
        synchronized (this) {
            // ORs in the bit so that other pending bits, such as 8, are kept.
            this.dirtyFlags |= 1;
        }
        // notify observers of the changed loading property
        notifyPropertyChanged(8257537);
        // Schedules the pass that applies the new permission button visibilities.
        requestRebind();
    }
}
