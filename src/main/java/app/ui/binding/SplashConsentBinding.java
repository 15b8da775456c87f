/*
 * Binds the splash consent layout. The public constructor has mapBindings fill an eight-slot array
 * with the root and seven id-listed views. The private constructor hands the ctaButton view to
 * WebBinding, clears the root's tag, stores the binding on the view and marks it dirty. No
 * variables or field changes are accepted, so each rebind only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class SplashConsentBinding extends WebBinding {
    public long dirtyFlags;
    /**
     * Seven ids take slots 1 to 7, and slot 0 is the root, giving the size 8 used below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.guideline4, 1);
        viewIds.put(R.id.splash_icon, 2);
        viewIds.put(R.id.app_name_txt, 3);
        viewIds.put(R.id.ctaButton, 4);
        viewIds.put(R.id.consent_cta, 5);
        viewIds.put(R.id.tap_to_continue_button, 6);
        viewIds.put(R.id.consent_txt, 7);
    }

    public SplashConsentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIds));
    }

    // bindings holds the views of the layout, indexed as in viewIds; index 0 is the root
    private SplashConsentBinding(View view, Object[] bindings) {
        // Only slot 4, the ctaButton view, goes to WebBinding as a ConstraintLayout; the root
        // stays in slot 0 and the other views are not kept.
        super(null, view, (ConstraintLayout) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view under the dataBinding key.
        view.setTag(R.id.dataBinding, this);
        // Sets the pending flag to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id: nothing here takes a variable.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
