/*
 * Abstract base that pairs a RecyclerView with an empty-state view and a public FavoritesState for
 * subclasses to bind. It registers no observed fields.
 */
package app.ringtones.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import v4.FavoritesState;

public abstract class RecyclerStateBinding extends ViewDataBinding {

    public FavoritesState viewModel;
    public final RecyclerView recyclerView;
    public final View emptyView;

    public RecyclerStateBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
        View emptyView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
