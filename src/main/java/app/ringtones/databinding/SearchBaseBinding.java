/*
 * Holds a search screen's search view, title text and four included-layout bindings, along with
 * two bindable values, a LandingPageViewModel and a SearchFragment. The subclass fills
 * mFoundResultsBinding from the search_results_empty_query_state include and mEmptyQueryBinding
 * from the search_results_found_results_state include. Code reaching a result state must therefore
 * go by those layouts, not by the field names.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.LandingPageViewModel;
import com.landetor.ringtones.ui.fragments.SearchFragment;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public LandingPageViewModel mViewModel;
    public SearchFragment mFragment;

    public final SearchHeaderBindingBase mFoundResultsBinding;
    public final ResultsListBaseBinding mEmptyQueryBinding;
    public final SearchFragmentBaseBinding mInitialStateBinding;
    public final TwoTextBaseBinding mNoResultsBinding;
    public final SearchView searchView;
    public final TextView mSearchTitle;

    public SearchBaseBinding(final Object context, final View view, final SearchHeaderBindingBase foundResultsBinding, final ResultsListBaseBinding emptyQueryBinding, final SearchFragmentBaseBinding initialStateBinding, final TwoTextBaseBinding noResultsBinding, final SearchView searchView, final TextView searchTitle) {
        // Five observable local fields: the subclass's onFieldChange handles four included
        // bindings and one LiveData under these ids.
        super(context, view, 5);

        mFoundResultsBinding = foundResultsBinding;
        mEmptyQueryBinding = emptyQueryBinding;
        mInitialStateBinding = initialStateBinding;
        mNoResultsBinding = noResultsBinding;
        this.searchView = searchView;
        mSearchTitle = searchTitle;
    }
}
