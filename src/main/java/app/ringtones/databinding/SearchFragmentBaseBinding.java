/*
 * Abstract base for the search screen's initial state: it holds the browse-all and
 * popular-categories texts, the categories list, the owning search fragment and the current search
 * state. Only the fragment has an abstract setter; searchState is a plain field that subclasses
 * read during binding.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landetor.ringtones.ui.fragments.SearchFragment;

public abstract class SearchFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView browseAllText;

    @NonNull
    public final TextView popularText;

    @NonNull
    public final RecyclerView categoriesList;

    @Nullable
    public SearchFragment fragment;

    @Nullable
    public v4.SearchQuery searchState;

    public SearchFragmentBaseBinding(Object _bindingComponent, View _root, TextView browseAllText, TextView popularText, RecyclerView categoriesList) {
        super(_bindingComponent, _root, 0);
        this.browseAllText = browseAllText;
        this.popularText = popularText;
        this.categoriesList = categoriesList;
    }

    public abstract void setFragment(@Nullable SearchFragment fragment);
}
