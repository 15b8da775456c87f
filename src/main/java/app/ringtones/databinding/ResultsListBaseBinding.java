/*
 * Abstract base holding the search results list and a search state that subclasses read while
 * binding. Assigning the field directly marks nothing dirty and schedules no rebind.
 */
package app.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ResultsListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView resultsList;

    @Nullable
    public v4.SearchQuery searchState;

    public ResultsListBaseBinding(Object _bindingComponent, View _root, RecyclerView resultsList) {
        super(_bindingComponent, _root, 0);
        this.resultsList = resultsList;
    }
}
