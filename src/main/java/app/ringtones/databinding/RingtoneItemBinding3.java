/*
 * Declares the views and bound values of a ringtone list item: an icon, a label, a RingtoneItem
 * and a FavoritesItemHandler. Each concrete subclass must supply the two setters.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ringtone.listeners.FavoritesItemHandler;
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public abstract class RingtoneItemBinding3 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public RingtoneItem mRingtoneItem;
    public FavoritesItemHandler mRingtoneViewModel;

    public abstract void setRingtoneItem(RingtoneItem ringtoneItem);

    public abstract void setViewModel(FavoritesItemHandler viewModel);

    public RingtoneItemBinding3(View view, ImageView imageView, TextView textView, Object obj) {
        // Passes 0 as the local field count, so this binding observes no fields of its own; obj is
        // passed on as the binding component.
        super(obj, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
