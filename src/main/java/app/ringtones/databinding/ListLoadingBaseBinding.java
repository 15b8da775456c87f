package app.ringtones.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.j_2;

/**
 * Holds the list wrapper, the loading progress bar and a content view for screens that load a
 * list.
 */
public abstract class ListLoadingBaseBinding extends j_2 {

    @NonNull
    public final RecyclerViewWrapper includedList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View contentView;

    public ListLoadingBaseBinding(Object _bindingComponent, View _root, RecyclerViewWrapper includedList, ProgressBar progressBar, View contentView) {
        super(_root, 0, _bindingComponent);
        this.includedList = includedList;
        this.progressBar = progressBar;
        this.contentView = contentView;
    }


}
