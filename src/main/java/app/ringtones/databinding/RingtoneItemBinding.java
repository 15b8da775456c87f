package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one ringtone row: play, pause, favorite, share and set-as controls with their
 * progress bars, plus text and layout pairs for title, duration, artist and size.
 */
public abstract class RingtoneItemBinding extends ViewDataBinding {
    public final TextView artistText;
    public final ConstraintLayout artistLayout;
    public final ProgressBar downloadProgress;
    public final TextView durationText;
    public final ConstraintLayout durationLayout;
    public final ImageView favoriteImage;
    public final ProgressBar favoriteProgress;
    public final ImageView favoriteSelectedImage;
    public final ImageView pauseImage;
    public final ImageView playImage;
    public final ProgressBar playProgress;
    public final ImageView ringtoneBadge;
    public final ImageView ringtoneIcon;
    public final ConstraintLayout rowLayout;
    public final ImageView setAsImage;
    public final ImageView shareImage;
    public final ProgressBar shareProgress;
    public final TextView sizeText;
    public final ConstraintLayout sizeLayout;
    public final TextView titleText;

    public RingtoneItemBinding(Object obj, View view, ImageView playImage, ImageView pauseImage, ImageView favoriteImage, ImageView favoriteSelectedImage, ImageView shareImage, ImageView setAsImage, ProgressBar playProgress, ProgressBar downloadProgress, ProgressBar favoriteProgress, ProgressBar shareProgress, TextView titleText, ConstraintLayout rowLayout, ImageView ringtoneIcon, ImageView ringtoneBadge, TextView durationText, ConstraintLayout durationLayout, TextView artistText, ConstraintLayout artistLayout, TextView sizeText, ConstraintLayout sizeLayout) {
        // The 0 means this base watches no child bindings as local fields.
        super(obj, view, 0);
        // Parameter order differs from field declaration order, so subclasses must pass the views
        // in the constructor's order, not the fields' order.
        this.playImage = playImage;
        this.pauseImage = pauseImage;
        this.favoriteImage = favoriteImage;
        this.favoriteSelectedImage = favoriteSelectedImage;
        this.shareImage = shareImage;
        this.setAsImage = setAsImage;
        this.playProgress = playProgress;
        this.downloadProgress = downloadProgress;
        this.favoriteProgress = favoriteProgress;
        this.shareProgress = shareProgress;
        this.titleText = titleText;
        this.rowLayout = rowLayout;
        this.ringtoneIcon = ringtoneIcon;
        this.ringtoneBadge = ringtoneBadge;
        this.durationText = durationText;
        this.durationLayout = durationLayout;
        this.artistText = artistText;
        this.artistLayout = artistLayout;
        this.sizeText = sizeText;
        this.sizeLayout = sizeLayout;
    }
}
