/*
 * Shows the search results container only while the search state is a results-found state.
 * executeBindings reads searchState, tests its type and sets the container's visibility. Nothing
 * is observed, so the visibility is refreshed only on passes whose dirty flags are set.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.views.ViewBindingAdapter;

import com.animalsounds.natureringtoneapp.ringtones.R;

public final class SearchResultsFoundResultsStateBinding extends ResultsListBaseBinding {

    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout container;
    public long dirtyFlags = -1L;

    public SearchResultsFoundResultsStateBinding(@NonNull final View view) {
        // Two slots: 0 is the root container and 1 the results RecyclerView, found through the id
        // map below.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewsWithIds));
    }

    private SearchResultsFoundResultsStateBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1]);
        container = (ConstraintLayout) bindings[0];
        container.setTag((Object) null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.search_results_recycler_view, 1);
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
        final boolean isResults;
        final v4.SearchQuery searchQuery = this.searchState;
        final long searchQueryFlags = dirtyFlags & 3L;
        if (searchQueryFlags != 0) {
            if (searchQuery != null) {
                // A null state, or any state other than results found, hides the container; an
                // initial state, for example, gives false.
                isResults = searchQuery instanceof v4.ResultsFound;
            } else {
                isResults = false;
            }
        } else {
            isResults = false;
        }

        // Mask 3 includes bit 2, the only bit invalidateAll sets, so every full rebind reads
        // searchState again.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindingAdapter.setVisible(container, isResults);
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
            // The flags are replaced rather than combined, which is enough because bit 2 alone
            // drives the whole pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
