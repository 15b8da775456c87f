/*
 * Holds the note and label text views of the search header and the query that decides its
 * visibility; the 0 passed to the base means no observable local fields are tracked.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import v4.SearchQuery;

public abstract class SearchHeaderBindingBase extends ViewDataBinding {
    public final TextView mSearchNote;
    public final TextView mSearchLabel;
    public SearchQuery mSearchQuery;

    public SearchHeaderBindingBase(Object component,
                                      View rootView,
                                      TextView searchNote,
                                      TextView searchLabel) {
        super(component, rootView, 0);
        this.mSearchNote = searchNote;
        this.mSearchLabel = searchLabel;
    }
}
