package app.ringtones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

import v4.SearchQuery;

/**
 * Base for the search header. mSearchQuery is the bound variable that SearchHeaderBinding turns
 * into visibility.
 */
public abstract class SearchHeaderBindingBase extends j_2 {
    public final TextView mSearchNote;
    public final TextView mSearchLabel;
    public SearchQuery mSearchQuery;

    public SearchHeaderBindingBase(Object component,
                                      View rootView,
                                      TextView searchNote,
                                      TextView searchLabel) {
        super(rootView, 0, component);
        this.mSearchNote = searchNote;
        this.mSearchLabel = searchLabel;
    }
}
