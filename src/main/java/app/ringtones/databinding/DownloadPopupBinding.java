/*
 * Binds a fixed download popup of five options onto the view slots of RingtonePlayerBaseBinding,
 * and gives each inherited slot a private alias field. The constructor maps 29 view slots, sets up
 * the aliases, creates one click listener per option with source ids 1 to 5, and schedules a first
 * pass through invalidateAll. Each pass of executeBindings makes every option's icon visible and
 * hides its progress bar and done icon. On a full invalidation the pass also sets the fixed labels
 * and click listeners. There are no variables or observed fields, so only invalidateAll and
 * executeBindings change dirtyFlags.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickHandler;
import app.ui.click.PositionClickBinder;

public final class DownloadPopupBinding extends RingtonePlayerBaseBinding implements ClickHandler {

    /**
     * Holds the ids of the two views that carry no binding tag, the popup container and an image,
     * with their slot indexes 27 and 28, so that mapBindings can still place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_popup, 27);
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.imageView3, 28);
    }

    // variables
    public final View.OnClickListener mCallback9;
    /**
     * Listeners are named by creation order, not by option. The constructor gives mCallback7
     * through mCallback11 the source ids 2, 1, 4, 3 and 5. executeBindings attaches them to
     * headerLayout, controlsLayout, volumeSlider, footerLayout and progressWrapper, in that order.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback10;

    /**
     * Bitmask of pending changes, read and written only under synchronized(this). It starts at -1,
     * which marks everything dirty, until the constructor's invalidateAll replaces it with 4.
     * After that the field only ever holds 4 or 0.
     */
    public long dirtyFlags = -1L;

    // The views by the option they belong to. The layout holds five options (download, ringtone,
    // contact, notification, alarm), each a wrap, a progress bar, a label, an icon and a done icon,
    // then the download-finished text; the base names them by position only.
    private final ProgressBar downloadProgress;
    private final ImageView downloadIcon;
    private final ImageView downloadDoneIcon;
    private final ProgressBar ringtoneProgress;
    private final TextView volumeText;
    private final ImageView ringtoneIcon;
    private final ImageView ringtoneDoneIcon;
    private final ProgressBar contactProgress;
    private final TextView ringtoneNameText;
    private final ImageView contactIcon;
    private final ImageView contactDoneIcon;
    private final ProgressBar notificationProgress;
    private final TextView timeText;
    private final ImageView notificationIcon;
    private final ImageView notificationDoneIcon;
    private final ProgressBar alarmProgress;
    private final TextView preButton;
    private final ImageView alarmIcon;
    private final ImageView alarmDoneIcon;
    private final TextView positionText;
    private final ConstraintLayout volumeSlider;
    private final ConstraintLayout progressWrapper;

    /**
     * mapBindings walks the inflated tree and fills a 29-slot array. Tagged views go to their tag
     * index, and the two views found by id go to slots 27 and 28.
     */
    public DownloadPopupBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 29, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the widget type that the base constructor expects. If a layout puts a
     * different widget in a slot, the constructor fails here with a ClassCastException. The slots
     * are passed in a scattered order that must match the base's parameter list.
     */
    private DownloadPopupBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[25], (ImageView) bindings[24], (ImageView) bindings[15], (ImageView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[20], (ImageView) bindings[19], (ImageView) bindings[10], (ImageView) bindings[9], (ProgressBar) bindings[2], (ProgressBar) bindings[22], (ProgressBar) bindings[12], (ProgressBar) bindings[17], (ProgressBar) bindings[7], (TextView) bindings[26], (TextView) bindings[23], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[18], (TextView) bindings[8], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[16], null);
        // The aliases copy the base fields after super returns, so they refer to the same view
        // objects. The names describe each view's role in this popup, while the base keeps its own
        // names for the same views.
        downloadProgress = volumeProgress;
        downloadIcon = extraButton;
        downloadDoneIcon = shuffleButton;
        ringtoneProgress = loadingProgress;
        volumeText = artistText;
        ringtoneIcon = moreButton;
        ringtoneDoneIcon = closeButton;
        contactProgress = playProgress;
        ringtoneNameText = remainingText;
        contactIcon = repeatButton;
        contactDoneIcon = prevButton;
        notificationProgress = bufferProgress;
        timeText = titleText;
        notificationIcon = thumbnail;
        notificationDoneIcon = artwork;
        alarmProgress = seekProgress;
        preButton = elapsedText;
        alarmIcon = nextButton;
        alarmDoneIcon = playButton;
        positionText = durationText;
        volumeSlider = playerLayout;
        progressWrapper = timeLayout;
        // Clears the binding tags that mapBindings used to find each view. The slot-0 scroll view
        // is cleared as well. The two views found by id have no tag and so are not in this list.
        alarmProgress.setTag(null);
        alarmIcon.setTag(null);
        alarmDoneIcon.setTag(null);
        contactIcon.setTag(null);
        contactProgress.setTag(null);
        downloadIcon.setTag(null);
        contactDoneIcon.setTag(null);
        downloadProgress.setTag(null);
        downloadDoneIcon.setTag(null);
        notificationProgress.setTag(null);
        notificationDoneIcon.setTag(null);
        playerLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ringtoneProgress.setTag(null);
        notificationIcon.setTag(null);
        positionText.setTag(null);
        ringtoneDoneIcon.setTag(null);
        ringtoneIcon.setTag(null);
        preButton.setTag(null);
        progressWrapper.setTag(null);
        ringtoneNameText.setTag(null);
        nextButton.setTag(null);
        statusText.setTag(null);
        timeText.setTag(null);
        volumeText.setTag(null);
        shuffleButton.setTag(null);
        volumeSlider.setTag(null);
        // Stores this binding on the root under the data binding tag id, so the library can find
        // the existing binding for this view instead of creating another.
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // Each listener carries this ClickHandler and one option's source id. They are created
        // before invalidateAll so they already exist when the first pass attaches them.
        mCallback9 = new PositionClickBinder(this, 4);
        mCallback11 = new PositionClickBinder(this, 5);
        mCallback7 = new PositionClickBinder(this, 2);
        mCallback8 = new PositionClickBinder(this, 1);
        mCallback10 = new PositionClickBinder(this, 3);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll use, so a flag set on
        // another thread is seen here.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the field rather than ORing into it. Bit 4 alone passes both the 0x7 test
            // for the visibility block and the 0x4 test for texts and listeners, so this one value
            // triggers a complete pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables. Returning false tells the caller that the variable id was
        // not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies the flags and resets the field under the lock. An invalidateAll that arrives
        // while the views are being updated therefore sets up a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int alarmProgressVisibility;
        int contactDoneIconVisibility;
        int downloadProgressVisibility;
        int downloadDoneIconVisibility;
        int notificationProgressVisibility;
        int notificationDoneIconVisibility;
        int ringtoneProgressVisibility;
        int ringtoneDoneIconVisibility;
        int alarmDoneIconVisibility;
        int contactProgressVisibility;
        // on a rebind these views start invisible (4)
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x80000000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x8000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x20000000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x80000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x800000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x8000000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x1000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x400000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x10L;
            }
            // Worked case: with flags at 4 from invalidateAll, 4 & 7 = 4 passes. All ten progress
            // bars and done icons then get View.INVISIBLE (4), which hides them but keeps their
            // space in the layout.
            alarmProgressVisibility = 4;
            contactDoneIconVisibility = 4;
            downloadProgressVisibility = 4;
            downloadDoneIconVisibility = 4;
            notificationProgressVisibility = 4;
            notificationDoneIconVisibility = 4;
            ringtoneProgressVisibility = 4;
            ringtoneDoneIconVisibility = 4;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= 0x4000000L;
            }
            alarmDoneIconVisibility = 4;
            contactProgressVisibility = 4;
        } else {
            alarmProgressVisibility = 0;
            alarmDoneIconVisibility = 0;
            contactProgressVisibility = 0;
            contactDoneIconVisibility = 0;
            downloadProgressVisibility = 0;
            downloadDoneIconVisibility = 0;
            notificationProgressVisibility = 0;
            notificationDoneIconVisibility = 0;
            ringtoneProgressVisibility = 0;
            ringtoneDoneIconVisibility = 0;
        }
        // The option icons are forced to VISIBLE (0) in the same block. After any pass, each
        // option shows only its icon, with its progress bar and done icon hidden.
        if ((dirtyFlags & 0x7L) != 0) {
            this.alarmProgress.setVisibility(alarmProgressVisibility);
            this.alarmIcon.setVisibility(0);
            this.alarmDoneIcon.setVisibility(alarmDoneIconVisibility);
            this.contactIcon.setVisibility(0);
            this.contactProgress.setVisibility(contactProgressVisibility);
            this.downloadIcon.setVisibility(0);
            this.contactDoneIcon.setVisibility(contactDoneIconVisibility);
            this.downloadProgress.setVisibility(downloadProgressVisibility);
            this.downloadDoneIcon.setVisibility(downloadDoneIconVisibility);
            this.notificationProgress.setVisibility(notificationProgressVisibility);
            this.notificationDoneIcon.setVisibility(notificationDoneIconVisibility);
            this.ringtoneProgress.setVisibility(ringtoneProgressVisibility);
            this.notificationIcon.setVisibility(0);
            this.ringtoneDoneIcon.setVisibility(ringtoneDoneIconVisibility);
            this.ringtoneIcon.setVisibility(0);
        }
        // Only invalidateAll sets bit 4, so labels and listeners are applied once per full
        // invalidation and on no narrower pass. The texts come from string resources and follow
        // the device locale. The download-finished text goes to positionText.
        if ((dirtyFlags & 0x4L) != 0) {
            this.footerLayout.setOnClickListener(mCallback10);
            this.controlsLayout.setOnClickListener(mCallback8);
            this.positionText.setText(com.animalsounds.natureringtoneapp.R.string.download_finished_popup_text);
            this.preButton.setText(com.animalsounds.natureringtoneapp.R.string.set_as_alarm);
            this.progressWrapper.setOnClickListener(mCallback11);
            this.ringtoneNameText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_contact);
            this.headerLayout.setOnClickListener(mCallback7);
            this.statusText.setText(com.animalsounds.natureringtoneapp.R.string.download_label_single_screen);
            this.timeText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_notification);
            this.volumeText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_ringtone);
            this.volumeSlider.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
    }
}
