/*
 * Binds the search screen's initial state: static texts, a browse-all click, and a categories
 * container shown only while the search state is an initial state. A full rebind (bit 4) sets the
 * texts and the click listener. setFragment stores the fragment that onItemClick later uses to
 * clear search focus and post a browse-all navigation event.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AppEventBus;
import app.ui.click.ClickHandler;
import app.ui.click.PositionClickBinder;
import app.ui.views.ViewBindingAdapter;

import com.landetor.ringtones.ui.fragments.SearchFragment;
import ui.events.HomeNavigationEvent;

public final class SearchResultsInitialStateBinding extends SearchFragmentBaseBinding implements ClickHandler {

    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout categoriesContainer;

    public final View.OnClickListener clickListener;
    /**
     * Dirty bits: 2 is set by setFragment and 4 by invalidateAll; mask 5 decides the container's
     * visibility.
     */
    public long dirtyFlags = -1L;

    public SearchResultsInitialStateBinding(@NonNull final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewsWithIds));
    }

    private SearchResultsInitialStateBinding(View view, Object[] bindings) {
        // Slot 0 is the root container, 1 the popular text, 2 the browse-all text and 3 the
        // categories list mapped by id.
        super((Object) null, view, (TextView) bindings[2],
                (TextView) bindings[1], (RecyclerView) bindings[3]);
        browseAllText.setTag((Object) null);
        popularText.setTag((Object) null);
        categoriesContainer = (ConstraintLayout) bindings[0];
        categoriesContainer.setTag((Object) null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        clickListener = new PositionClickBinder(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.animalsounds.natureringtoneapp.ringtones.R.id.mp_categories_recycler_view, 3);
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
        final boolean resultsState;
        final v4.SearchQuery searchQuery = this.searchState;
        // Mask 5 leaves out bit 2, so after setFragment alone (flags 2) neither block below runs
        // and nothing on screen changes; the fragment is read only on click.
        final long queryFlagLong = dirtyFlags & 5L;
        if (queryFlagLong != 0) {
            if (searchQuery != null) {
                resultsState = searchQuery instanceof v4.InitialState;
            } else {
                resultsState = false;
            }
        } else {
            resultsState = false;
        }

        if ((4L & dirtyFlags) != 0) {
            this.browseAllText.setOnClickListener(this.clickListener);
            this.browseAllText.setText(com.animalsounds.natureringtoneapp.R.string.browse_all_txt);
            this.popularText.setText(com.animalsounds.natureringtoneapp.R.string.search_most_popular_cats);
        } if ((queryFlagLong & dirtyFlags) != 0) {
            // queryFlagLong is already masked, so the test matches mask 5; the container is
            // visible only for an initial state, and a null state hides it.
            ViewBindingAdapter.setVisible(this.categoriesContainer, resultsState);
        }

    }

    @Override
    public final void onItemClick(int position) {
        // Does nothing without a fragment; the position id is ignored.
        final SearchFragment fragment = this.fragment;
        final boolean fragmentNull = fragment != null;

        // Search focus is cleared before the event is posted. The fragment's binding must be a
        // SearchBaseBinding and its search view model an AppEventBus, or the casts throw
        // ClassCastException.
        if (fragmentNull) {
            ((SearchBaseBinding) fragment.getBinding()).searchView.clearFocus();
            ((AppEventBus) fragment.getSearchViewModel()).getHomeNavigationEvent().setValue(HomeNavigationEvent.BROWSE_ALL.INSTANCE);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFragment(@Nullable SearchFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Bit 2 falls in no mask that executeBindings reads, so the rebind requested here changes
        // no view.
        notifyPropertyChanged(3);
        requestRebind();
    }

}
