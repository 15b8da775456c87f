/*
 * Binds a popup of 29 view slots: a root layout and six text views found by tag, plus 22 views
 * found by id. It takes no variables, and its only data work is filling the six text views with
 * fixed string resources on a pass marked by bit 0x1. The constructor passes most of the views to
 * DownloadPopupBaseBinding and ends with invalidateAll. As a result, the texts are applied on the
 * first executeBindings after construction.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RingtoneSetAsPopupBindingImpl extends DownloadPopupBaseBinding {
    /**
     * Ids of the views found by id only, at slots 7 to 28, after the root layout at slot 0 and the
     * six tagged text views at slots 1 to 6.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.set_as_ringtone_wrap, 7);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_progress_sat_as_rt, 8);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_icon, 9);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_check, 10);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.set_as_contact_wrap, 11);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_progress_sat_as_contact, 12);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.contact_icon, 13);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.contact_check, 14);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.set_as_sms_notif_wrap, 15);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_progress_sat_as_notif, 16);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.notification_icon, 17);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.notification_check, 18);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.set_as_alarm_wrap, 19);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_progress_sat_as_alarm, 20);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.alarm_icon, 21);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.alarm_check, 22);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_wrap, 23);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_progress_bar, 24);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_icon, 25);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_check, 26);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.download_popup, 27);
        viewIndexMap.put(com.animalsounds.natureringtoneapp.ringtones.R.id.imageView3, 28);
    }
    public long dirtyFlags;

    public RingtoneSetAsPopupBindingImpl(View root) {
        // 29 slots, one for each view that is either tagged or listed in viewIndexMap.
        this(root, ViewDataBinding.mapBindings(null, root, 29, null, viewIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIndexMap
    private RingtoneSetAsPopupBindingImpl(View root, Object[] bindings) {
        // Views go to the base constructor in the order it takes them: ten image views, five
        // progress bars, six text views and six layouts. The root in slot 0 and the view in slot
        // 28 are not passed on.
        super(root, (ImageView) bindings[22], (ImageView) bindings[21], (ImageView) bindings[14], (ImageView) bindings[13], (ImageView) bindings[26], (ImageView) bindings[25], (ImageView) bindings[18], (ImageView) bindings[17], (ImageView) bindings[10], (ImageView) bindings[9], (ProgressBar) bindings[24], (ProgressBar) bindings[20], (ProgressBar) bindings[12], (ProgressBar) bindings[16], (ProgressBar) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[15], null);
        // All bits are set here; invalidateAll at the end of the constructor replaces them with
        // 0x1.
        this.dirtyFlags = 0xffffffffffffffffL;
        // Clears the tags that mapBindings used to locate these views, including the root layout
        // in slot 0 on the next line.
        this.mDownloadLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mDownloadFinishedText.setTag(null);
        this.mSetAsAlarmText.setTag(null);
        this.mSetAsContactText.setTag(null);
        this.mSetAsNotificationText.setTag(null);
        this.mSetAsRingtoneText.setTag(null);
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a rebind requested during this pass from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1 is the only bit this class sets after construction, so every pass that follows an
        // invalidateAll reapplies all six strings, and a pass with no bits set changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            mDownloadLabel.setText(com.animalsounds.natureringtoneapp.R.string.download_label);
            mDownloadFinishedText.setText(com.animalsounds.natureringtoneapp.R.string.download_finished_popup_text);
            mSetAsAlarmText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_alarm);
            mSetAsContactText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_contact);
            mSetAsNotificationText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_notification);
            mSetAsRingtoneText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_ringtone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 already means every text must be set again.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
