/*
 * Abstract holder for a ringtone list row's artwork image, wrapping layout, duration text and play
 * button; a subclass supplies these from its own view lookup.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RingtoneListItemBinding extends ViewDataBinding {
    public final ImageView artworkImage;
    public final ConstraintLayout rootWrap;
    public final TextView durationText;
    public final ImageView playButton;
    public RingtoneListItemBinding(Object bindingComponent, View root, ImageView artworkImage, ConstraintLayout rootWrap, TextView durationText, ImageView playButton) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.artworkImage = artworkImage;
        this.rootWrap = rootWrap;
        this.durationText = durationText;
        this.playButton = playButton;
    }
}
