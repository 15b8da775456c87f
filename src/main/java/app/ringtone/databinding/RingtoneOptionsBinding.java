/*
 * Binds the ringtone options panel. The panel has five action rows (ringtone, contact,
 * notification, alarm and download), each with a wrapper, progress view, icon and check mark, plus
 * six text labels. The rows are located by view id and the labels through layout tags, and the
 * binding hands them to PlayerControlsBaseBinding. Its only binding work is setting the six labels
 * to fixed string resources on a pass after invalidateAll, which sets bit 0x1.
 */
package app.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class RingtoneOptionsBinding extends PlayerControlsBaseBinding {

    /**
     * The ids fill slots 7 to 28, four per row in the order wrapper, progress, icon, check,
     * followed by download_popup and imageView3. Slots 1 to 6 are the tagged labels and slot 0 is
     * the root, so there are 29 slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.set_as_ringtone_wrap, 7);
        viewIds.put(R.id.download_progress_sat_as_rt, 8);
        viewIds.put(R.id.ringtone_icon, 9);
        viewIds.put(R.id.ringtone_check, 10);
        viewIds.put(R.id.set_as_contact_wrap, 11);
        viewIds.put(R.id.download_progress_sat_as_contact, 12);
        viewIds.put(R.id.contact_icon, 13);
        viewIds.put(R.id.contact_check, 14);
        viewIds.put(R.id.set_as_sms_notif_wrap, 15);
        viewIds.put(R.id.download_progress_sat_as_notif, 16);
        viewIds.put(R.id.notification_icon, 17);
        viewIds.put(R.id.notification_check, 18);
        viewIds.put(R.id.set_as_alarm_wrap, 19);
        viewIds.put(R.id.download_progress_sat_as_alarm, 20);
        viewIds.put(R.id.alarm_icon, 21);
        viewIds.put(R.id.alarm_check, 22);
        viewIds.put(R.id.download_wrap, 23);
        viewIds.put(R.id.download_progress_bar, 24);
        viewIds.put(R.id.download_icon, 25);
        viewIds.put(R.id.download_check, 26);
        viewIds.put(R.id.download_popup, 27);
        viewIds.put(R.id.imageView3, 28);
    }
    public long mDirtyFlags = -1L;

    public RingtoneOptionsBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 29, null, viewIds));
    }

    // Views are mapped once and handed to the superclass constructor.
    private RingtoneOptionsBinding(View v, Object[] bindings) {
        // The superclass receives the check mark slots (22, 14, 26, 18, 10), the label slots (5,
        // 6, 4, 2, 3, 1) and the wrapper slots (23, 19, 11, 7, 15), with null last. The progress
        // views, the row icons, download_popup and imageView3 are located but not passed.
        super(v, (ImageView) bindings[22], (ImageView) bindings[14], (ImageView) bindings[26],
                (ImageView) bindings[18], (ImageView) bindings[10], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[15], null);
        // Each label's layout tag is cleared once the label has been mapped, so the tag is not
        // matched again.
        this.label1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        // Registering this binding under the dataBinding id lets it be found from the root view.
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object oldValue, int flag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long oldActiveJScreenState;
        int setAsRingtone = 0;
        int downloadLabelSingleScreen = 0;
        int setAsContact = 0;
        int setAsAlarm = 0;
        int setAsNotification = 0;
        int downloadFinishedPopupText = 0;
        synchronized (this) {
            oldActiveJScreenState = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 covers every value here. With the flags cleared to 0, a pass sets nothing.
        // Example: the constructor's invalidateAll sets 0x1, so the first pass fills all six
        // labels.
        if ((oldActiveJScreenState & 0x1L) != 0) {
                setAsRingtone = R.string.set_as_ringtone;
                downloadLabelSingleScreen = R.string.download_label_single_screen;
                setAsContact = R.string.set_as_contact;
                setAsAlarm = R.string.set_as_alarm;
                setAsNotification = R.string.set_as_notification;
                downloadFinishedPopupText = R.string.download_finished_popup_text;
        }
        // setText with an int loads a string resource, so each id set above must name a string.
        if ((oldActiveJScreenState & 0x1L) != 0) {
            this.label1.setText(downloadLabelSingleScreen);
            this.label2.setText(downloadFinishedPopupText);
            this.label3.setText(setAsAlarm);
            this.label4.setText(setAsContact);
            this.label5.setText(setAsNotification);
            this.label6.setText(setAsRingtone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets the
            // flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
