/*
 * Binds one category row: executeBindings copies the item's name and image into the row, wires the
 * container's click and hides the premium button while the view model reports premium status. The
 * premium status is a LiveData registered as observed field 0. Each change to it lands in
 * onFieldChange, sets dirty bit 1 and requests a rebind that redoes only the button's visibility.
 * The container's listener is built around this binding with id 1, and onItemClick hands the
 * current item to the view model.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.image2.ImageLoaderUtils;
import app.ringtone.listeners.CategoryViewModel;
import app.ui.click.ClickHandler;
import app.ui.click.PositionClickBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem;

public final class CategoryListItemBinding extends CategoryItemBinding implements ClickHandler {

    /**
     * Maps the arrowRight and cardView ids to slots 4 and 5 of the array mapBindings fills; slots
     * 0 to 3 are the views the constructor casts.
     */
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener clickListener;
    /**
     * Dirty bits: 1 means the premium LiveData changed and 8 means a full rebind; invalidateAll in
     * the constructor replaces the initial -1 with 8.
     */
    public long dirtyFlags = -1L;

    public CategoryListItemBinding(@NonNull final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewsWithIds));
    }

    private CategoryListItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], (Button) bindings[1]);
        // Clearing the binding tags on the bound views, then tagging the root with this binding,
        // lets the root view be mapped back to this instance.
        mIcon.setTag((Object) null);
        mNameText.setTag((Object) null);
        mContainer.setTag((Object) null);
        mActionButton.setTag((Object) null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        clickListener = new PositionClickBinder(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.animalsounds.natureringtoneapp.ringtones.R.id.arrowRight, 4);
        viewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.cardView, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CategoryRTItem item = mItem;
        LiveData isPremium = null;
        String name = null;
        String imageUrl = null;
        final LiveData premium;
        // Bits 1, 4 and 8 (mask 13) trigger a premium recheck; after a premium change alone the
        // flags are 1, so 1 & 10 is 0 and only the button visibility at the end is redone.
        final long premiumFlagLong = dirtyFlags & 13L;
        boolean premiumFlag = false;
        if (premiumFlagLong != 0) {
            final CategoryViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                premium = viewModel.getPremiumStatus();
            } else {
                premium = null;
            }
            // Registering on every pass keeps observed field 0 pointed at the view model's current
            // LiveData, or clears it when there is no view model.
            updateLiveDataRegistration(0, premium);
            isPremium = premium;
            final Boolean b = isPremium != null ? (Boolean) isPremium.getValue() : null;
            // A missing view model or a null value unboxes to false, so the premium button stays
            // visible.
            premiumFlag = ViewDataBinding.safeUnbox(b);
            if(premiumFlagLong!=0) {
                if(premiumFlag) {
                    dirtyFlags |= 32L;
                } else
                    dirtyFlags |= 16;
            }

        }
        if ((dirtyFlags & 10L) != 0) {
            if (item != null) {
                name = item.getName();
                imageUrl = item.getImage_url();
            }
        }
        if ((10L & dirtyFlags) != 0) {
            // Mask 10 (bits 2 and 8) covers the item; with a null item both name and image URL
            // stay null and the placeholder drawable is passed.
            ImageLoaderUtils.loadImage(this.mIcon, imageUrl, com.animalsounds.natureringtoneapp.R.drawable.category_ringtones_placeholder, null, null);
            TextViewBindingAdapter.setText(this.mNameText, name);
        } if ((8L & dirtyFlags) != 0) {
            // Only a full rebind (bit 8) sets the listener and the fixed button text, since
            // neither depends on data.
            this.mContainer.setOnClickListener(this.clickListener);
            this.mActionButton.setText(com.animalsounds.natureringtoneapp.R.string.premium_txt);
        }
        if ((13L & dirtyFlags) != 0) {
            // Premium users see no button, and GONE also removes its space from the layout.
            this.mActionButton.setVisibility(premiumFlag ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onItemClick(int position) {

        // The position id is ignored; with a view model present the item is forwarded even when it
        // is null.
        final CategoryRTItem item = mItem;
        final CategoryViewModel viewModel = mViewModel;
        final boolean viewModelNull = viewModel != null;

        if (viewModelNull) {
            viewModel.onCategoryClick(item);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            return onChangeViewModelPremium((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPremium(LiveData ViewModelPremium, int fieldId) {
        // Only fieldId 0 counts as a change; returning true tells the caller that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
