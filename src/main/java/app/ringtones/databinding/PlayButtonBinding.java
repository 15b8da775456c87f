/*
 * Binds a play button layout by mapping its root, play button and progress bar into three slots
 * and passing the last two to the base class. It has no variables or observed fields, so
 * executeBindings only clears the dirty flags; the binding gives typed access to the two views.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animalsounds.natureringtoneapp.ringtones.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlayButtonBinding extends PlayButtonBaseBinding {

    /**
     * Slot 1 is play_btn and slot 2 is progress_bar; slot 0, the root, has no id entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.play_btn, 1);
        PlayButtonBinding.sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public long mDirtyFlags;

    public PlayButtonBinding(final View view) {
        this(view, mapBindings(null, view, 3, null, PlayButtonBinding.sViewsWithIds));
    }

    private PlayButtonBinding(final View view, final Object[] array) {
        super(null, view, (FloatingActionButton) array[1], (ProgressBar) array[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag((Object) null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all that is needed to make
            // hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, so hasPendingBindings reports true from here until
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
