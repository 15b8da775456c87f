/*
 * Holds the views of a ringtone list item together with three bindable values: a
 * RingtoneViewModel, a RingtoneItem and a favourite flag. Two view fields are bindings of included
 * layouts, a play button and a download popup, so the item reaches their views through their own
 * fields. The rest are a title and subtitle text, an icon, two buttons and three ConstraintLayout
 * wraps.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.RingtoneViewModel;
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public abstract class RingtoneItemBaseBinding extends ViewDataBinding {

    /**
     * The three variables are plain mutable fields with no setter here, so writing one does not by
     * itself request a rebind.
     */
    public RingtoneViewModel mViewModel;
    public RingtoneItem mRingtone;
    public Boolean mIsFavorite;

    /**
     * mPlayButton is a nested binding while mPlayButtonView is a Button, so the play control's
     * inner views come from the former.
     */
    public final PlayButtonBaseBinding mPlayButton;
    public final DownloadPopupBaseBinding mDownloadPopup;
    public final ConstraintLayout mSetAsRingtoneWrap;
    public final ImageView mRingtoneIcon;
    public final ConstraintLayout mSetAsContactWrap;
    public final TextView mRingtoneTitle;
    public final TextView mRingtoneSubtitle;
    public final ConstraintLayout mDownloadWrap;
    public final Button mPlayButtonView;
    public final Button mShareButton;

    public RingtoneItemBaseBinding(final Object context, final View view, final PlayButtonBaseBinding playButton, final DownloadPopupBaseBinding downloadPopup, final ConstraintLayout setAsRingtoneWrap, final ImageView ringtoneIcon, final ConstraintLayout setAsContactWrap, final TextView ringtoneTitle, final TextView ringtoneSubtitle, final ConstraintLayout downloadWrap, final Button playButtonView, final Button shareButton) {
        // Two observable local fields are reserved for the subclass to register listeners under.
        super(context, view, 2);

        mPlayButton = playButton;
        mDownloadPopup = downloadPopup;
        mSetAsRingtoneWrap = setAsRingtoneWrap;
        mRingtoneIcon = ringtoneIcon;
        mSetAsContactWrap = setAsContactWrap;
        mRingtoneTitle = ringtoneTitle;
        mRingtoneSubtitle = ringtoneSubtitle;
        mDownloadWrap = downloadWrap;
        mPlayButtonView = playButtonView;
        mShareButton = shareButton;
    }
}
