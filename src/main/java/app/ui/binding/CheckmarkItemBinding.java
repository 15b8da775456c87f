/*
 * Data binding for a row with a container, a title text and an image. invalidateAll marks the row
 * fully dirty and requests a rebind. executeBindings then takes and clears the dirty bits under a
 * lock, sets the title from the bound item's name, and attaches the click listener on a full
 * rebind.
 */
package app.ui.binding;

import languages.LanguageItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.ClickCallback;
import app.ui.listeners.ViewClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class CheckmarkItemBinding extends ItemBindingBase implements ClickCallback {

    /**
     * Maps two layout ids to slots 2 and 3; mapBindings fills a 4-slot array, of which slots 0 to
     * 2 go to the base binding.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ViewClickListener clickListener;
    public long dirtyFlags;

    public CheckmarkItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_IDS));
    }

    // Receives the views mapped from the layout so they can be handed to the base binding.
    private CheckmarkItemBinding(View view, Object[] map) {
        super(view, (ImageView) map[2], (TextView) map[1], (ConstraintLayout) map[0], null);
        // All bits are set until invalidateAll below narrows the flags to 4.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.titleText.setTag(null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        clickListener = new ViewClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Neither method handles anything, so field changes and variable sets both report false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing under the lock means a flag set by another thread is either seen by
        // this pass or kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;
        final LanguageItem languageItem = this.bindingOwner;
        // Bit 1 or bit 4 forces the title update, e.g. flags of 4 after invalidateAll give 4 & 5 =
        // 4, so the text is set; with no bound item the text becomes null.
        long n = dirtyFlags & 0x5L;
        if (n != 0L && languageItem != null) {
            title = languageItem.getName();
        }
        // The listener is attached only on a full rebind, which is when bit 4 is set.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        (VIEW_IDS = new SparseIntArray()).put(com.animalsounds.natureringtoneapp.R.id.activeLangCheckmark, 2);
        CheckmarkItemBinding.VIEW_IDS.put(com.animalsounds.natureringtoneapp.R.id.imageView, 3);
    }
}
