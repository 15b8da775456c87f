/*
 * Binds the download and set-as popup layout. It maps 29 view slots into
 * DownloadPopupBaseBinding's fields and, on each invalidation, writes fixed string resources into
 * six text views. There are no variables or observed fields, so that text pass is the only binding
 * work, and invalidateAll starts it from the constructor or from a caller. String and dataBinding
 * ids come from the app's R, while view ids come from the ringtones module's R.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animalsounds.natureringtoneapp.ringtones.R;

public final class DownloadPopupBinding2 extends DownloadPopupBaseBinding {

    /**
     * Slots 7 to 28 are found by view id here. Slots 0 to 6 are not listed, so mapBindings fills
     * them from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.set_as_ringtone_wrap, 7);
        // Each number is the array index the constructor casts, so changing one here needs the
        // matching cast changed too.
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_progress_sat_as_rt, 8);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.ringtone_icon, 9);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.ringtone_check, 10);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.set_as_contact_wrap, 11);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_progress_sat_as_contact, 12);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.contact_icon, 13);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.contact_check, 14);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.set_as_sms_notif_wrap, 15);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_progress_sat_as_notif, 16);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.notification_icon, 17);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.notification_check, 18);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.set_as_alarm_wrap, 19);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_progress_sat_as_alarm, 20);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.alarm_icon, 21);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.alarm_check, 22);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_wrap, 23);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_progress_bar, 24);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_icon, 25);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_check, 26);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.download_popup, 27);
        DownloadPopupBinding2.sViewsWithIds.put(R.id.imageView3, 28);
    }

    /**
     * Holds the pending bits; -1 means everything is dirty, and only bit 0x1 is ever read.
     */
    public long mDirtyFlags;

    public DownloadPopupBinding2(final View view) {
        // 29 slots, numbered 0 to 28.
        this(view, mapBindings(null, view, 29, null, DownloadPopupBinding2.sViewsWithIds));
    }

    private DownloadPopupBinding2(final View view, final Object[] array) {
        // Parameters do not follow the view ids, so match by slot. Slot 27 (download_popup) goes
        // to setAsRingtoneWrap, slot 8 (download_progress_sat_as_rt) to downloadProgressBar, and
        // slot 22 (alarm_check) to notificationIcon.
        super(view, (ImageView) array[22], (ImageView) array[21], (ImageView) array[14], (ImageView) array[13], (ImageView) array[26], (ImageView) array[25], (ImageView) array[18], (ImageView) array[17], (ImageView) array[10], (ImageView) array[9], (ProgressBar) array[24], (ProgressBar) array[20], (ProgressBar) array[12], (ProgressBar) array[16], (ProgressBar) array[8], (TextView) array[5], (TextView) array[6], (TextView) array[4], (TextView) array[2], (TextView) array[3], (TextView) array[1], (ConstraintLayout) array[27], (ConstraintLayout) array[23], (ConstraintLayout) array[19], (ConstraintLayout) array[11], (ConstraintLayout) array[7], (ConstraintLayout) array[15], null);
        // The decorative image is looked up but not kept in a field
        final ImageView decorationImage = (ImageView) array[28];
        // Overwritten with 1 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // mapBindings has already read the binding tags, and clearing them leaves the views' tags
        // free for other use.
        this.mDownloadLabel.setTag((Object) null);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        this.mDownloadFinishedText.setTag((Object) null);
        this.mSetAsAlarmText.setTag((Object) null);
        this.mSetAsContactText.setTag((Object) null);
        this.mSetAsNotificationText.setTag((Object) null);
        this.mSetAsRingtoneText.setTag((Object) null);
        // Registers this binding on the root view so the data-binding library can find it from the
        // view.
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taken and reset under the lock, so an invalidation arriving during the pass is kept for
        // the next pass instead of being erased.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x1 comes only from invalidateAll, so the six texts are set once per invalidation.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            // Text comes from resources, so each pass shows the strings of the current
            // configuration.
            this.mDownloadLabel.setText(com.animalsounds.natureringtoneapp.R.string.download_label);
            this.mDownloadFinishedText.setText(com.animalsounds.natureringtoneapp.R.string.download_finished_popup_text);
            this.mSetAsAlarmText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_alarm);
            this.mSetAsContactText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_contact);
            this.mSetAsNotificationText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_notification);
            // This class sets nothing on the icons, checks or progress bars, only on these six
            // texts.
            this.mSetAsRingtoneText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_ringtone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while an invalidation has not yet been executed.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 1 is the only bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        // Asks the library to run executeBindings rather than running it here, so the texts update
        // on a later pass.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields, so only invalidateAll triggers a rebind.
        return false;
    }
}
