/*
 * Binds the secondary offer button the same way as the primary one: the free flag decides whether
 * the button is enabled and which text it shows. setFree writes the flag, sets bit 0x2 and
 * requests a rebind, while invalidateAll sets 0x4. Each executeBindings pass copies and clears the
 * flags under the lock and acts only on the bits present.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.views.ViewBindingAdapter;

import com.animalsounds.natureringtoneapp.R;

public final class SecondaryOfferButtonBinding extends SecondaryButtonBindingBase {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;

    public SecondaryOfferButtonBinding(View v) {
        // Two slots, root container (0) and button (1), located through their layout tags.
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, null));
    }

    private SecondaryOfferButtonBinding(View v, Object[] bindings) {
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
        // The flag is re-read on bit 0x2 (setFree) or 0x4 (full rebind). safeUnbox maps a null
        // flag to false.
        if ((oldActiveJScreenState & 0x6L) != 0) {
            androidDatabindingViewDataBindingSafeUnboxFreeFlag = ViewDataBinding.safeUnbox(freeFlag);
            if ((oldActiveJScreenState & 0x6L) != 0) {
                // Free adds 0x10 to the local flags and not free adds 0x8. Only the string id for
                // that case is then looked up.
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
            // Example: setFree(true) gives the free label and an enabled button. setFree(false),
            // setFree(null) or no call gives the no-offers text and a disabled button.
            if (androidDatabindingViewDataBindingSafeUnboxFreeFlag) {
                    androidDatabindingViewDataBindingSafeUnboxFreeFlagDoesNotHaveOffersFreeBtn = freeBtn;
            }
            else {
                    androidDatabindingViewDataBindingSafeUnboxFreeFlagDoesNotHaveOffersFreeBtn = doesNotHaveOffers;
            }
        }
        // Bit 0x2 is not in 0x5, so a flag change skips this step. A full rebind (0x4) resets the
        // container's special-offer style to false.
        if ((oldActiveJScreenState & 0x5L) != 0) {
                ViewBindingAdapter.setSpecialOffer(this.container, false);
        }
        if ((oldActiveJScreenState & 0x6L) != 0) {
                this.button.setEnabled(androidDatabindingViewDataBindingSafeUnboxFreeFlag);
                // The button text comes from a string resource id, which setText resolves.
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
        // Written before the dirty bit so that the pass that follows sees the new value.
        this.freeFlag = free;
        synchronized (this) {
            // OR-ing keeps a pending full rebind. The lock orders this with executeBindings
            // copying and clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
