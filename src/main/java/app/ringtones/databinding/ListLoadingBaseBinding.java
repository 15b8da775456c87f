/*
 * Abstract base holding a list wrapper, a progress bar and a content view for a screen that loads
 * a list. It passes zero observed fields to the superclass, so subclasses only bind these views
 * and react to no field changes.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListLoadingBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerViewWrapper includedList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View contentView;

    public ListLoadingBaseBinding(Object _bindingComponent, View _root, RecyclerViewWrapper includedList, ProgressBar progressBar, View contentView) {
        super(_bindingComponent, _root, 0);
        this.includedList = includedList;
        this.progressBar = progressBar;
        this.contentView = contentView;
    }


}
