/*
 * Binds the notification-permission layout. mapBindings places the root and six id-listed views in
 * a seven-slot array, and the private constructor hands the button and the root to the parent
 * class. The constructor also tags the root view with the binding and marks it dirty. Because
 * setVariable and onFieldChange both refuse input, executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class NotifPermissionBinding extends NotifPermissionBaseBinding {
    public long dirtyFlags;
    /**
     * Slot numbers 1 to 6 follow the listed ids and slot 0 is the root, so mapBindings is asked
     * for 7 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.card_wrapper, 1);
        viewIds.put(R.id.content_wrap, 2);
        viewIds.put(R.id.notification_illustration, 3);
        viewIds.put(R.id.bottom_wrapper, 4);
        viewIds.put(R.id.on_next_screen_allow_permission, 5);
        viewIds.put(R.id.allowNotifPermissionBtn, 6);
    }

    public NotifPermissionBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIds));
    }

    // bindings holds the views of the layout, indexed as in viewIds; index 0 is the root
    private NotifPermissionBinding(View view, Object[] bindings) {
        // cardWrapper receives slot 0, the root view, so the setTag(null) below acts on the root.
        super(null, view, (Button) bindings[6], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.cardWrapper.setTag(null);
        // Registers the binding on the root under the dataBinding key, so it can be retrieved from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Any nonzero flag makes hasPendingBindings true until the rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the binding has no variables.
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
            // Marks the binding as pending with the value 2; the other methods only test whether
            // the flag is zero.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
