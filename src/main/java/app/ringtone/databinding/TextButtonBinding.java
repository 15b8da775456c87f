/*
 * Binds a title text and an action button to a purchase offer and the free flag. setFree stores
 * the flag, sets bit 0x2 and requests a rebind, while invalidateAll sets 0x4. executeBindings uses
 * the free flag for the title's visibility and for the button's state and text. Whether
 * purchaseOffer is a SpecialOffer decides the container's special-offer style.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.views.ViewBindingAdapter;
import app.io.Closeables;
import offers.SpecialOffer;

import com.animalsounds.natureringtoneapp.R;

public final class TextButtonBinding extends TextButtonBindingBase {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;

    public TextButtonBinding(View v) {
        // Three slots found through layout tags: root container (0), action button (1) and title
        // (2).
        this(v, ViewDataBinding.mapBindings(null, v, 3, null, null));
    }

    private TextButtonBinding(View v, Object[] bindings) {
        super(null, v, (TextView) bindings[2], (Button) bindings[1]);
        this.titleView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton.setTag(null);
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
        int purchaseOfferVisible = 0;
        int doesNotHaveOffers = 0;
        int freeBtn = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxFreeFlag = false;
        boolean purchaseOfferIsSpecial = false;
        synchronized (this) {
            oldActiveJScreenState = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Closeables purchaseOffer = this.purchaseOffer;
        Boolean freeFlag = this.freeFlag;
        // Bits 0x1 or 0x4 re-check the offer. Assigning purchaseOffer alone sets no bit, so a new
        // offer takes effect after invalidateAll. A null offer, or one of another type, counts as
        // not special.
        if ((oldActiveJScreenState & 0x5L) != 0) {
                if (purchaseOffer != null) {
                    if (purchaseOffer instanceof SpecialOffer) {
                        purchaseOfferIsSpecial = true;
                    }
                }
        }

        if ((oldActiveJScreenState & 0x6L) != 0) {
                // Bit 0x2 from setFree or 0x4 re-reads the flag. safeUnbox turns null into false.
                androidDatabindingViewDataBindingSafeUnboxFreeFlag = ViewDataBinding.safeUnbox(freeFlag);
            if ((oldActiveJScreenState & 0x6L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxFreeFlag) {
                        // The local flags gain 0x40 when free and 0x20 otherwise. Those bits
                        // select which string id is looked up below.
                        oldActiveJScreenState |= 0x10L | 0x40L;
                }
                else {
                        oldActiveJScreenState |= 0x8L | 0x20L;
                }
            }

                // The title is visible only when the flag is true. Otherwise it is GONE and takes
                // no space in the layout.
                if (androidDatabindingViewDataBindingSafeUnboxFreeFlag) {
                    purchaseOfferVisible = View.VISIBLE;
                }
                else {
                    purchaseOfferVisible = View.GONE;
                }
        }
        if ((oldActiveJScreenState & 0x20L) != 0) {
                doesNotHaveOffers = R.string.rv_no_available_offers;
        }
        if ((oldActiveJScreenState & 0x40L) != 0) {
                freeBtn = R.string.rv_free_label;
        }

        // doesNotHaveOffers ends up holding the chosen text id. Example: true gives the free
        // label, a visible title and an enabled button. False or null gives the no-offers text, a
        // hidden title and a disabled button.
        if ((oldActiveJScreenState & 0x6L) != 0) {
            if (androidDatabindingViewDataBindingSafeUnboxFreeFlag) {
                    doesNotHaveOffers = freeBtn;
            }
        }
        if ((oldActiveJScreenState & 0x6L) != 0) {
                this.titleView.setVisibility(purchaseOfferVisible);
                this.actionButton.setEnabled(androidDatabindingViewDataBindingSafeUnboxFreeFlag);
                this.actionButton.setText(doesNotHaveOffers);
        }
        // setFree's bit 0x2 lies outside 0x5, so a flag change leaves the special-offer style as
        // it was.
        if ((oldActiveJScreenState & 0x5L) != 0) {
                ViewBindingAdapter.setSpecialOffer(this.container, purchaseOfferIsSpecial);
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
        // The field is written before the bit is set, so the next pass reads the new value.
        this.freeFlag = free;
        synchronized (this) {
            // OR-ing keeps a pending 0x4 full rebind. The lock guards against executeBindings
            // clearing the flags at the same moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
