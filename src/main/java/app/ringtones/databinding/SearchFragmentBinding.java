/*
 * Binds the search screen by mapping the root, title text, four included result-state layouts and
 * the search view into seven slots. On each rebind it reads the view model's loadingState LiveData
 * and pushes the current SearchQuery into all four includes, and gives the fragment to the
 * initial-state one. The includes are contained in this binding, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all fan out to them. Dirty bits come
 * from invalidateAll (0x80) and onFieldChange (0x1 to 0x10), and executeBindings tests them
 * against the 0xA0, 0xC2 and 0x80 masks.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ringtone.ui.LandingPageViewModel;
import com.animalsounds.natureringtoneapp.ringtones.R;
import com.landetor.ringtones.ui.fragments.SearchFragment;
import v4.SearchQuery;

public final class SearchFragmentBinding extends SearchBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Tags, slot numbers and layout ids are matched by position, so slot 2 is the initial
        // state, 3 the empty query state, 4 found results and 5 no results, all inside slot 0.
        // Slot 6 is the search view found by id, and slot 1, the title, is in neither table.
        final String[] array = {"search_results_initial_state", "search_results_empty_query_state", "search_results_found_results_state", "search_results_no_results_state"};
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, array, new int[]{2, 3, 4, 5}, new int[]{R.layout.search_results_initial_state, R.layout.search_results_empty_query_state, R.layout.search_results_found_results_state, R.layout.search_results_no_results_state});
        (sViewsWithIds = new SparseIntArray()).put(R.id.search_view, 6);
    }

    public long mDirtyFlags = -1L;

    public SearchFragmentBinding(final View view) {
        this(view, mapBindings(null, view, 7, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBinding(final View view, final Object[] array) {
        // Includes are passed by slot: slot 3 becomes mFoundResultsBinding and slot 4 becomes
        // mEmptyQueryBinding. This is why executeBindings casts the latter to
        // SearchResultsFoundResultsStateBinding.
        super(null, view, (SearchHeaderBindingBase)array[3], (ResultsListBaseBinding)array[4], (SearchFragmentBaseBinding)array[2], (TwoTextBaseBinding)array[5], (SearchView)array[6], (TextView)array[1]);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Each include found by mapBindings is registered with setContainedBinding so it is driven
        // as part of this binding; a null include is skipped here.
        final ViewDataBinding mFoundResultsBinding = this.mFoundResultsBinding;
        if (mFoundResultsBinding != null) {
            setContainedBinding(mFoundResultsBinding);
        }
        final ViewDataBinding mEmptyQueryBinding = this.mEmptyQueryBinding;
        if (mEmptyQueryBinding != null) {
            setContainedBinding(mEmptyQueryBinding);
        }
        final ViewDataBinding mInitialStateBinding = this.mInitialStateBinding;
        if (mInitialStateBinding != null) {
            setContainedBinding(mInitialStateBinding);
        }
        final ViewDataBinding mNoResultsBinding = this.mNoResultsBinding;
        if (mNoResultsBinding != null) {
            setContainedBinding(mNoResultsBinding);
        }
        this.mSearchTitle.setTag((Object)null);
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, (Object)this);
        // Sets 0x80 and invalidates all four includes, so the first pass binds the title, state
        // and fragment.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the view model and fragment are never set through this
        // method.
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing under the lock keeps bits set by onFieldChange during binding for
        // the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchFragment mFragment = this.mFragment;
        final LandingPageViewModel mViewModel = this.mViewModel;
        // 0xA0: the fragment changed; 0xC2: the view model or its live data changed
        final long fragmentDirtyFlags = mDirtyFlags & 0xA0L;
        // Example: only the LiveData changed, giving flags 0x2. Then 0x2 & 0xC2 = 0x2, so the
        // state is re-read and pushed, while 0x2 & 0xA0 = 0 and 0x2 & 0x80 = 0 leave the fragment
        // and title untouched. After invalidateAll, 0x80 passes all three tests.
        final long viewModelDirtyFlags = mDirtyFlags & 0xC2L;
        SearchQuery loadingState = null;
        if (viewModelDirtyFlags != 0x0L) {
            androidx.lifecycle.LiveData liveData;
            if (mViewModel != null) {
                liveData = mViewModel.loadingState;
            }
            else {
                liveData = null;
            }
            // Observes the LiveData under local field id 1, whose changes return through
            // onFieldChange case 1 as bit 0x2. With no view model the registration receives null,
            // and loadingState stays null.
            this.updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                loadingState = (SearchQuery) liveData.getValue();
            }
        }
        if (viewModelDirtyFlags != 0x0L) {
            // The same loadingState, possibly null, goes to all four includes. Three are cast to
            // concrete classes, so another binding type in those slots throws ClassCastException
            // here.
            final SearchHeaderBinding mFoundResultsBinding = (SearchHeaderBinding) this.mFoundResultsBinding;
            // Setting the field, marking the child's bit 0x1, notifying and calling invalidateAll
            // together make the child rebind with the new state on its next pass.
            mFoundResultsBinding.mSearchQuery = loadingState;
            synchronized (mFoundResultsBinding) {
                mFoundResultsBinding.mDirtyFlags |= 0x1L;
            }
            mFoundResultsBinding.notifyPropertyChanged(10);
            mFoundResultsBinding.invalidateAll();
            final SearchResultsFoundResultsStateBinding mEmptyQueryBinding = (SearchResultsFoundResultsStateBinding) this.mEmptyQueryBinding;
            mEmptyQueryBinding.searchState = loadingState;
            synchronized (mEmptyQueryBinding) {
                mEmptyQueryBinding.dirtyFlags |= 0x1L;
            }
            mEmptyQueryBinding.notifyPropertyChanged(10);
            mEmptyQueryBinding.invalidateAll();
            final SearchResultsInitialStateBinding mInitialStateBinding = (SearchResultsInitialStateBinding) this.mInitialStateBinding;
            mInitialStateBinding.searchState = loadingState;
            synchronized (mInitialStateBinding) {
                mInitialStateBinding.dirtyFlags |= 0x1L;
            }
            mInitialStateBinding.notifyPropertyChanged(10);
            mInitialStateBinding.invalidateAll();
            // The no-results include takes the state through its own setState.
            this.mNoResultsBinding.setState(loadingState);
        }
        if (fragmentDirtyFlags != 0x0L) {
            // Only the initial-state include receives the fragment.
            this.mInitialStateBinding.setFragment(mFragment);
        }
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            // In this class 0x80 comes from invalidateAll, so the title text is written once per
            // invalidation.
            this.mSearchTitle.setText(com.animalsounds.natureringtoneapp.R.string.search_title);
        }
        // Children run after this binding has pushed their values, so each binds with the state
        // set above, in the order initial, found, empty query, no results.
        executeBindingsOn(this.mInitialStateBinding);
        executeBindingsOn(this.mFoundResultsBinding);
        executeBindingsOn(this.mEmptyQueryBinding);
        executeBindingsOn(this.mNoResultsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in any include also counts, so callers see true until every child has
            // bound.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mInitialStateBinding.hasPendingBindings() || this.mFoundResultsBinding.hasPendingBindings() || this.mEmptyQueryBinding.hasPendingBindings() || this.mNoResultsBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all other bits with 0x80, which falls in all three masks of
            // executeBindings, then invalidates each include and requests a single rebind.
            this.mDirtyFlags = 128L;
        }
        this.mInitialStateBinding.invalidateAll();
        this.mFoundResultsBinding.invalidateAll();
        this.mEmptyQueryBinding.invalidateAll();
        this.mNoResultsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Maps each local field id to one bit: 0 is the ResultsListBaseBinding include (0x1), 1
        // the loading LiveData (0x2), 2 no results (0x4), 3 found results (0x8), 4 initial state
        // (0x10). Only fieldId 0 marks a change; any other fieldId or unknown local field returns
        // false. Of these bits only 0x2 falls in an executeBindings mask, and the others just keep
        // hasPendingBindings true until the next pass clears them.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                final SearchFragmentBaseBinding initialStateBinding = (SearchFragmentBaseBinding) object;
                boolean b = fieldId == 0;
                if (b) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        b = true;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 3: {
                final SearchHeaderBindingBase foundResultsBinding = (SearchHeaderBindingBase) object;
                boolean b2 = fieldId == 0;
                if (b2) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        b2 = true;
                    }
                }
                else {
                    b2 = false;
                }
                return b2;
            }
            case 2: {
                final TwoTextBaseBinding noResultsBinding = (TwoTextBaseBinding) object;
                boolean b3 = fieldId == 0;
                if (b3) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        b3 = true;
                    }
                }
                else {
                    b3 = false;
                }
                return b3;
            }
            case 1: {
                // Returning true reports the change as handled, which leads the framework to
                // request a rebind.
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                boolean b4 = fieldId == 0;
                if (b4) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        b4 = true;
                    }
                }
                else {
                    b4 = false;
                }
                return b4;
            }
            case 0: {
                final ResultsListBaseBinding emptyQueryBinding = (ResultsListBaseBinding) object;
                boolean b5 = fieldId == 0;
                if (b5) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        b5 = true;
                    }
                }
                else {
                    b5 = false;
                }
                return b5;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passing the owner to each include lets their LiveData observers follow the same
        // lifecycle as this binding's observer on loadingState.
        super.setLifecycleOwner(lifecycleOwner);
        this.mInitialStateBinding.setLifecycleOwner(lifecycleOwner);
        this.mFoundResultsBinding.setLifecycleOwner(lifecycleOwner);
        this.mEmptyQueryBinding.setLifecycleOwner(lifecycleOwner);
        this.mNoResultsBinding.setLifecycleOwner(lifecycleOwner);
    }
}
