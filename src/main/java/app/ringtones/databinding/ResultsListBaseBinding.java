package app.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for result-list bindings. Subclasses read searchState to decide whether resultsList's
 * container is shown.
 */
public abstract class ResultsListBaseBinding extends j_2 {

    @NonNull
    public final RecyclerView resultsList;

    @Nullable
    public v4.SearchQuery searchState;

    public ResultsListBaseBinding(Object _bindingComponent, View _root, RecyclerView resultsList) {
        super(_root, 0, _bindingComponent);
        this.resultsList = resultsList;
    }
}
