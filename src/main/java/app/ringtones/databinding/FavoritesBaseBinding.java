/*
 * Abstract base for the favorites empty-state layout. It keeps the button and two texts as final
 * fields, plus a public FavoritesState that subclasses read when binding.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import v4.FavoritesState;

public abstract class FavoritesBaseBinding extends ViewDataBinding {

    public FavoritesState viewModel;
    public final Button browseButton;
    public final TextView emptyTitle;
    public final TextView emptyMessage;

    public FavoritesBaseBinding(Object _bindingComponent, View _root, Button browseButton,
        TextView emptyTitle, TextView emptyMessage) {
        // Zero observed local fields: this binding registers no observers.
        super(_bindingComponent, _root, 0);
        this.browseButton = browseButton;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
    }
}
