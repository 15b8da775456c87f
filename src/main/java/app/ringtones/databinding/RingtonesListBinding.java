/*
 * Binds a list screen whose views are mapped into seven slots: root content layout, retry button,
 * an included ringtones list, header, category name, ad label and loading progress bar. The
 * constructor passes six of these to ProgressStateBinding, wrapping the included list's
 * RecyclerView through createRecyclerViewWrapper. executeBindings sets one fixed text on the retry
 * button after each invalidateAll. The binding has no variables and observes no fields.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.animalsounds.natureringtoneapp.ringtones.R;

public final class RingtonesListBinding extends ProgressStateBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 2 to 6 are found by id. Slots 0 and 1, the root and the retry button, have no
        // entry, and their tags are cleared in the constructor after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_ringones_list, 2);
        sViewsWithIds.put(R.id.ml_header, 3);
        sViewsWithIds.put(R.id.header_category_name, 4);
        sViewsWithIds.put(R.id.adLabelForUnlockBtn, 5);
        sViewsWithIds.put(R.id.progress_bar_loading, 6);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll call sets it to 4 before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public RingtonesListBinding(final View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private RingtonesListBinding(final View view, final Object[] array) {
        // Slot 2 holds the root of the included list layout, not the RecyclerView, so it goes
        // through createRecyclerViewWrapper before reaching the super constructor.
        super(null, view, (TextView)array[5], (ConstraintLayout)array[0], (TextView)array[4], createRecyclerViewWrapper(array[2]), (Button)array[1], (ProgressBar)array[6]);
        // The header layout is looked up but not kept in a field
        final ConstraintLayout headerLayout = (ConstraintLayout)array[3];
        this.contentLayout.setTag((Object)null);
        this.retryButton.setTag((Object)null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, (Object)this);

        this.invalidateAll();
    }

    // Wraps the included ringtones list layout; fails when its RecyclerView is missing
    private static RecyclerViewWrapper createRecyclerViewWrapper(final Object includedRoot) {
        // A null slot yields a null wrapper rather than an exception.
        if (includedRoot != null) {
            final View rootView = (View) includedRoot;
            final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            final RecyclerView ringtonesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ringtones_list);
            if (ringtonesList != null) {
                return new RecyclerViewWrapper(ringtonesList);
            }
            // The message carries the resource name of ringtones_list so the failing lookup can be
            // traced to that id.
            final String str = constraintLayout.getResources().getResourceName(R.id.ringtones_list);
            throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(str).toString());
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set during binding for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 4, so 4 & 0x4 is non-zero and the text is
        // written; a pass with the bit cleared leaves the button text alone.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.retryButton.setText(com.animalsounds.natureringtoneapp.R.string.unlock_category_txt);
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
            // Replaces any other bits with 0x4, the one bit executeBindings checks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
