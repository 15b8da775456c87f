/*
 * Abstract base pairing a title and a subtitle TextView with a search state. It observes no
 * fields, and setState is left to subclasses, which decide how the state marks the binding dirty
 * and what the two texts show.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Nullable
    public v4.SearchQuery state;

    public TwoTextBaseBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setState(@Nullable v4.SearchQuery state);
}
