/*
 * Binds the search header. It passes a visibility flag for the root layout that is true only when
 * the current query is a SearchRequest, and fills the note and label with fixed strings.
 * mapBindings fills 4 slots; slot 3, the search image found by id, is collected but not stored in
 * a field. Values are applied in executeBindings after invalidateAll sets bit 2.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.ringtones.R;
import v4.SearchQuery;
import v4.SearchRequest;
import app.ui.views.ViewBindingAdapter;

public final class SearchHeaderBinding extends SearchHeaderBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.search_img, 3);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public SearchHeaderBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private SearchHeaderBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mSearchNote.setTag(null);
        this.mSearchLabel.setTag(null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // mSearchQuery is a plain field with no setter that marks a bit, so a new query shows up
        // only on a later pass with bit 1 or 2 set, such as one after invalidateAll.
        SearchQuery searchQuery = this.mSearchQuery;
        boolean isRequest = false;
        if ((dirtyFlags & 3L) != 0L) {
            // A null query fails instanceof, so isRequest stays false.
            if (searchQuery instanceof SearchRequest) {
                isRequest = true;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapter.setVisible(this.mboundView0, isRequest);
        }

        // Only bit 2, not bit 1, rewrites the static texts.
        if ((dirtyFlags & 2L) != 0L) {
            this.mSearchNote.setText(com.animalsounds.natureringtoneapp.R.string.search_note);
            this.mSearchLabel.setText(com.animalsounds.natureringtoneapp.R.string.search_for_ringtones);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 matches both masks in executeBindings, so a full pass follows.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
