/*
 * Abstract base for the favorites screen binding: it holds the included list and empty-state child
 * bindings plus a content view. It reserves two observed fields, one for each child, and keeps the
 * state that a subclass's setState stores and getState reads back.
 */
package app.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerStateBinding favoritesList;

    @NonNull
    public final FavoritesBaseBinding emptyState;

    @NonNull
    public final View contentView;

    @Nullable
    protected v4.FavoritesState state;

    /** The state is set through here, so the next pass hands it to both children. */
    public abstract void setState(v4.FavoritesState state);

    public v4.FavoritesState getState() { return state; }

    public FragmentFavoritesBinding(Object _bindingComponent, View _root, RecyclerStateBinding favoritesList, FavoritesBaseBinding emptyState, View contentView) {
        super(_bindingComponent, _root, 2);
        this.favoritesList = favoritesList;
        this.emptyState = emptyState;
        this.contentView = contentView;
    }
}
