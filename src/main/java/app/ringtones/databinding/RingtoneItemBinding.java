/*
 * Abstract binding holding the twenty views of one ringtone row: play, pause and option icons,
 * four progress bars, and the title, duration, artist and size texts with their layouts. It also
 * stores a RingtoneItem. Getters return several of these same view objects under option-sheet
 * names.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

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
        // It passes 0 local fields, so this binding observes nothing of its own. The parameter
        // order differs from the field order, so callers must follow the parameter list.
        super(obj, view, 0);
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

    // The more-options sheet's names for these views (slots in RingtoneOptionsBinding); each
    // button opens the set-as type of MoreOptionsClickListener's kind it is given.
    public RingtoneItem mRingtoneItem;
    /**
     * Only stores the item. No dirty bit is set and no rebind is requested, so this call changes
     * no view directly.
     */
    public void setRingtoneItem(RingtoneItem ringtoneItem) { mRingtoneItem = ringtoneItem; }
    /**
     * Each getter returns a field's object itself. For example, getAlarmLabel and durationText are
     * the same TextView, so a change made through either name shows in both.
     */
    public ConstraintLayout getRingtoneButton() { return rowLayout; }
    /**
     * Alarm uses durationLayout, playProgress, pauseImage and durationText. Notification uses
     * sizeLayout, favoriteProgress, ringtoneBadge and sizeText. Contact uses artistLayout,
     * shareProgress, favoriteSelectedImage and artistText.
     */
    public ConstraintLayout getAlarmButton() { return durationLayout; }
    public ConstraintLayout getNotificationButton() { return sizeLayout; }
    public ConstraintLayout getContactButton() { return artistLayout; }
    /**
     * The download entry has only an icon and a label, setAsImage and titleText, with no layout or
     * progress view.
     */
    public ImageView getDownloadIcon() { return setAsImage; }
    public TextView getDownloadLabel() { return titleText; }
    public ProgressBar getContactProgress() { return shareProgress; }
    public ImageView getContactIcon() { return favoriteSelectedImage; }
    public TextView getContactLabel() { return artistText; }
    public ProgressBar getNotificationProgress() { return favoriteProgress; }
    public ImageView getNotificationIcon() { return ringtoneBadge; }
    public TextView getNotificationLabel() { return sizeText; }
    public ProgressBar getAlarmProgress() { return playProgress; }
    public ImageView getAlarmIcon() { return pauseImage; }
    public TextView getAlarmLabel() { return durationText; }
}
