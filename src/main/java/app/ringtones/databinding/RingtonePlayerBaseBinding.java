/*
 * Abstract base that stores the views of a ringtone player screen as final fields: its header,
 * artwork and titles, its time texts, and its playback, seek, volume and progress controls. It
 * declares no observed fields and no binding logic of its own. Anything shown on these views must
 * therefore be pushed by a subclass's executeBindings or set directly by callers through the
 * fields.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RingtonePlayerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ConstraintLayout timeLayout;

    @NonNull
    public final TextView elapsedText;

    @NonNull
    public final TextView remainingText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final ImageView repeatButton;

    @NonNull
    public final ImageView shuffleButton;

    @NonNull
    public final ImageView extraButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView artwork;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ProgressBar volumeProgress;

    @NonNull
    public final ProgressBar seekProgress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final ConstraintLayout playerLayout;

    @NonNull
    public final ProgressBar playProgress;

    @NonNull
    public final ProgressBar bufferProgress;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * The parameters are grouped by view type, with the root first and the binding component last,
     * unlike the order passed to super. Subclasses must match this order exactly: ten parameters
     * are ImageViews, five ProgressBars, six TextViews and five ConstraintLayouts, so swapping two
     * of the same type still compiles and stores the wrong view.
     */
    public RingtonePlayerBaseBinding(View _root, ImageView playButton, ImageView nextButton, ImageView prevButton,
            ImageView repeatButton, ImageView shuffleButton, ImageView extraButton, ImageView artwork,
            ImageView thumbnail, ImageView closeButton, ImageView moreButton, ProgressBar volumeProgress,
            ProgressBar seekProgress, ProgressBar playProgress, ProgressBar bufferProgress,
            ProgressBar loadingProgress, TextView durationText, TextView elapsedText, TextView remainingText,
            TextView statusText, TextView titleText, TextView artistText, ConstraintLayout controlsLayout,
            ConstraintLayout timeLayout, ConstraintLayout footerLayout, ConstraintLayout headerLayout,
            ConstraintLayout playerLayout, Object _bindingComponent) {
        // The zero tells the superclass that this binding observes no fields.
        super(_bindingComponent, _root, 0);
        // Each view is assigned by its own parameter name, so the field order here has no effect
        // on which view is stored.
        this.controlsLayout = controlsLayout;
        this.durationText = durationText;
        this.timeLayout = timeLayout;
        this.elapsedText = elapsedText;
        this.remainingText = remainingText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.extraButton = extraButton;
        this.headerLayout = headerLayout;
        this.artwork = artwork;
        this.thumbnail = thumbnail;
        this.volumeProgress = volumeProgress;
        this.seekProgress = seekProgress;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.artistText = artistText;
        this.playerLayout = playerLayout;
        this.playProgress = playProgress;
        this.bufferProgress = bufferProgress;
        this.loadingProgress = loadingProgress;
    }
}
