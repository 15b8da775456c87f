/*
 * Binds the reward-ad card to a CategoryModel. The constructors collect the views, clear the tags
 * on the thumbnail, root and title, register the binding and mark it dirty. When a rebind runs,
 * executeBindings takes the pending flags under the lock, reads the category field and, if either
 * low flag bit is set, loads the image URL into the thumbnail and the title into the text view.
 * setVariable refuses every id, so the category field must be assigned directly before a rebind
 * for it to show.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

import app.image2.ImageLoaderUtils;
import app.offers.CategoryModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RewardAdBinding extends RewardAdBaseBinding {
    public long dirtyFlags;
    /**
     * Listed ids start at 3 because slots 1 and 2 hold the thumbnail and title, which have their
     * tags cleared in the constructor; with 12 as the top slot, 13 are allocated.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.card_wrapper, 3);
        viewIds.put(R.id.content_wrap, 4);
        viewIds.put(R.id.image_wrap, 5);
        viewIds.put(R.id.imageView7, 6);
        viewIds.put(R.id.bottom_wrapper, 7);
        viewIds.put(R.id.watch_ad_to_label, 8);
        viewIds.put(R.id.bottom_timer_wrap, 9);
        viewIds.put(R.id.progressBarLoading, 10);
        viewIds.put(R.id.remaining_time, 11);
        viewIds.put(R.id.cancelBtn, 12);
    }

    public RewardAdBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIds));
    }

    // bindings holds the views of the layout, indexed as in viewIds; index 0 is the root
    private RewardAdBinding(View view, Object[] bindings) {
        // Order for the parent: cancel button (slot 12), thumbnail (1), remaining time (11), root
        // (0) and title (2).
        super(null, view, (ImageView) bindings[12], (ImageView) bindings[1], (TextView) bindings[11], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        RewardAdBinding.this.thumbnail.setTag(null);
        RewardAdBinding.this.rootLayout.setTag(null);
        RewardAdBinding.this.titleText.setTag(null);
        // Stores the binding on the root view under the dataBinding key.
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 2, which executeBindings will see as a change.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the category has to be set through the public field.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // Copies and clears the flags under the lock, so a request made while the views update is
        // kept for the next pass and not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoryModel categoryModel = this.category;
        // Keeps the two low bits; after invalidateAll the flags are 2, and 2 & 3 = 2, so the views
        // are refreshed.
        long changed = flags & 3L;
        String imageUrl;
        String title;
        // With a null category both values stay null, so the loader gets a null URL with the
        // placeholder drawable and the title text is set to null.
        if (changed != 0L && categoryModel != null) {
            imageUrl = categoryModel.imageUrl;
            title = categoryModel.title;
        } else {
            imageUrl = null;
            title = null;
        }
        if (changed != 0L) {
            // The placeholder is category_ringtones_placeholder; the last two arguments are passed
            // as null.
            ImageLoaderUtils.loadImage(this.thumbnail, imageUrl, R.drawable.category_ringtones_placeholder, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 falls inside the mask of 3 tested in executeBindings, so a full invalidation
            // always rebinds the image and title.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
