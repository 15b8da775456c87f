/*
 * Binds the offer button, whose enabled state and text follow the free flag given to setFree.
 * setFree stores the flag, sets dirty bit 0x2 and asks for a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock and then applies only the parts those
 * bits cover. A flag change therefore leaves the container's special-offer style alone.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.views.ViewBindingAdapter;

import com.animalsounds.natureringtoneapp.R;

public final class OfferButtonBinding extends ActionButtonBindingBase {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;

    public OfferButtonBinding(View v) {
        // Two slots, the root container and the button, both found through their layout tags.
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, null));
    }

    private OfferButtonBinding(View v, Object[] bindings) {
        super(null, v, (Button) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.button.setTag(null);
        v.setTag(R.id.dataBinding, this);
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
        int doesNotHaveOffers = 0;
        int freeBtn = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxFreeFlag = false;
        int androidDatabindingViewDataBindingSafeUnboxFreeFlagDoesNotHaveOffersFreeBtn = 0;
        synchronized (this) {
            oldActiveJScreenState = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean freeFlag = this.freeFlag;
        // Bit 0x2 (setFree) or 0x4 (full rebind) means the flag must be read again. safeUnbox
        // turns a null flag into false.
        if ((oldActiveJScreenState & 0x6L) != 0) {
            androidDatabindingViewDataBindingSafeUnboxFreeFlag = ViewDataBinding.safeUnbox(freeFlag);
            if ((oldActiveJScreenState & 0x6L) != 0) {
                // The local copy of the flags gains 0x10 when free and 0x8 otherwise, so only the
                // matching string id is looked up below.
                if (androidDatabindingViewDataBindingSafeUnboxFreeFlag) {
                        oldActiveJScreenState |= 0x10L;
                }
                else {
                        oldActiveJScreenState |= 0x8L;
                }
            }
        }
        if ((oldActiveJScreenState & 0x8L) != 0) {
                doesNotHaveOffers = R.string.rv_no_available_offers;
        }
        if ((oldActiveJScreenState & 0x10L) != 0) {
                freeBtn = R.string.rv_free_label;
        }
        if ((oldActiveJScreenState & 0x6L) != 0) {
            // Example: freeFlag true gives the free label and an enabled button. False or null
            // gives the no-offers text and a disabled button.
            if (androidDatabindingViewDataBindingSafeUnboxFreeFlag) {
                    androidDatabindingViewDataBindingSafeUnboxFreeFlagDoesNotHaveOffersFreeBtn = freeBtn;
            }
            else {
                    androidDatabindingViewDataBindingSafeUnboxFreeFlagDoesNotHaveOffersFreeBtn = doesNotHaveOffers;
            }
        }
        // setFree's bit 0x2 lies outside 0x5, so this runs on the 0x4 full rebind and not on a
        // flag change. The container is given false for the special-offer style.
        if ((oldActiveJScreenState & 0x5L) != 0) {
                ViewBindingAdapter.setSpecialOffer(this.container, false);
        }
        if ((oldActiveJScreenState & 0x6L) != 0) {
                this.button.setEnabled(androidDatabindingViewDataBindingSafeUnboxFreeFlag);
                // setText with an int loads a string resource, so the chosen value must be a
                // string id.
                this.button.setText(androidDatabindingViewDataBindingSafeUnboxFreeFlagDoesNotHaveOffersFreeBtn);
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

    @Override
    public final void setFree(Boolean free) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // value.
        this.freeFlag = free;
        synchronized (this) {
            // OR-ing keeps any pending 0x4 full rebind. The lock stops this from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
