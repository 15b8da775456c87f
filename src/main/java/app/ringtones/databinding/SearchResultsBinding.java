/*
 * Shows the search results panel only when the query state is a NonEmptyQuery, and sets its fixed
 * nothing-found title and note. setState raises bit 1 of dirtyFlags and invalidateAll sets bit 2.
 * executeBindings reapplies visibility for either bit, but sets the two texts only for bit 2. The
 * constructor maps four slots and clears their tags before the first invalidateAll.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import v4.NonEmptyQuery;
import v4.SearchQuery;
import app.ui.views.ViewBindingAdapter;

public final class SearchResultsBinding extends TwoTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The search image has no binding tag, so its id places it in slot 3.
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.search_img, 3);
    }

    // views
    public final ConstraintLayout resultsLayout;

    public long dirtyFlags = -1L;

    public SearchResultsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    /**
     * Slot 0, the root ConstraintLayout, is kept as resultsLayout. The text views in slots 1 and 2
     * go to the base.
     */
    private SearchResultsBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.resultsLayout = (ConstraintLayout) bindings[0];
        this.resultsLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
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
            // The value 2 passes both the 0x3 and the 0x2 tests, so a full pass sets both the
            // visibility and the texts.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setState(SearchQuery state) {
        // The state field belongs to the base. It is assigned before bit 1 is raised, so the pass
        // that requestRebind schedules reads the new value.
        this.state = state;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        SearchQuery state = this.state;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state instanceof NonEmptyQuery
        boolean stateInstanceOfSearchQueryNonEmptyQuery = false;

        // Worked case: setState(null) leaves the flags at 1, the null check fails and the result
        // stays false. Any non-null NonEmptyQuery gives true.
        if ((dirtyFlags & 0x3L) != 0) {
            // read state != null
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                // read state instanceof NonEmptyQuery
                stateInstanceOfSearchQueryNonEmptyQuery = state instanceof NonEmptyQuery;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives true only for a non-null NonEmptyQuery. ViewBindingAdapter.setVisible
            // decides what that does to the layout.
            ViewBindingAdapter.setVisible(this.resultsLayout, stateInstanceOfSearchQueryNonEmptyQuery);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitleText.setText(com.animalsounds.natureringtoneapp.R.string.search_note);
            this.titleText.setText(com.animalsounds.natureringtoneapp.R.string.search_nothing_found);
        }
    }
}
