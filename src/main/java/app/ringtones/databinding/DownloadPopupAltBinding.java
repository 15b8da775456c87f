/*
 * Sets six text views of a download popup to fixed string resources, which is the only dynamic
 * work it does. The public constructor turns the inflated view tree into a 29-slot array using the
 * static id table. The private constructor passes those slots to the base class, clears the lookup
 * tags and registers itself on the root view. invalidateAll() sets bit 1 and requests a rebind;
 * executeBindings() then takes and clears the flags under the same lock and, with bit 1 set,
 * writes the texts. No other method in this class marks the binding dirty.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.ringtones.R;

public final class DownloadPopupAltBinding extends DownloadPopupBaseBinding {
    /**
     * Maps a view resource id to its slot in the array returned by mapBindings(). Slots 7 to 28
     * are found this way; slots 0 to 6 are not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor ends in invalidateAll(), which replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.set_as_ringtone_wrap, 7);
        sparseIntArray.put(R.id.download_progress_sat_as_rt, 8);
        sparseIntArray.put(R.id.ringtone_icon, 9);
        sparseIntArray.put(R.id.ringtone_check, 10);
        sparseIntArray.put(R.id.set_as_contact_wrap, 11);
        sparseIntArray.put(R.id.download_progress_sat_as_contact, 12);
        sparseIntArray.put(R.id.contact_icon, 13);
        sparseIntArray.put(R.id.contact_check, 14);
        sparseIntArray.put(R.id.set_as_sms_notif_wrap, 15);
        sparseIntArray.put(R.id.download_progress_sat_as_notif, 16);
        sparseIntArray.put(R.id.notification_icon, 17);
        sparseIntArray.put(R.id.notification_check, 18);
        sparseIntArray.put(R.id.set_as_alarm_wrap, 19);
        sparseIntArray.put(R.id.download_progress_sat_as_alarm, 20);
        sparseIntArray.put(R.id.alarm_icon, 21);
        sparseIntArray.put(R.id.alarm_check, 22);
        sparseIntArray.put(R.id.download_wrap, 23);
        sparseIntArray.put(R.id.download_progress_bar, 24);
        sparseIntArray.put(R.id.download_icon, 25);
        sparseIntArray.put(R.id.download_check, 26);
        sparseIntArray.put(R.id.download_popup, 27);
        sparseIntArray.put(R.id.imageView3, 28);
    }

    public DownloadPopupAltBinding(View view) {
        // 29 is the slot count, one more than the highest slot, 28, in sViewsWithIds, so every
        // listed view has room in the array.
        this(view, ViewDataBinding.mapBindings(null, view, 29, null, sViewsWithIds));
    }

    private DownloadPopupAltBinding(View view, Object[] bindings) {
        // Each cast picks a slot by index, so the index order must match the base constructor's
        // parameter order. A wrong index hands the wrong view to a field, or throws
        // ClassCastException when the view's type differs from the cast.
        super(view, (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[26], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[9], (android.widget.ProgressBar) bindings[24], (android.widget.ProgressBar) bindings[20], (android.widget.ProgressBar) bindings[12], (android.widget.ProgressBar) bindings[16], (android.widget.ProgressBar) bindings[8], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[15], null);
        ImageView imageView = (ImageView) bindings[28];
        // Clears the plain tags of the six text views and the root now that the views have been
        // looked up.
        this.mDownloadLabel.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mDownloadFinishedText.setTag((Object) null);
        this.mSetAsAlarmText.setTag((Object) null);
        this.mSetAsContactText.setTag((Object) null);
        this.mSetAsNotificationText.setTag((Object) null);
        this.mSetAsRingtoneText.setTag((Object) null);
        // Stores this binding on the root under the dataBinding id, which is where
        // DataBindingUtil.getBinding() looks for it.
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // Called last, after every field is assigned, so whatever invalidateAll() triggers sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locks on this, the same monitor that invalidateAll() and executeBindings() use, so the
        // read never overlaps a flag update.
        synchronized (this) {
            // True while any bit is pending, including bit 1 before the first executeBindings() pass.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1 is the only flag this class uses.
            this.dirtyFlags = 1;
        }
        // Schedules a later executeBindings() pass instead of touching the views here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a change report never marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no layout variables and rejects every id by returning false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears the flags under the lock. An invalidateAll() that arrives while the
            // texts are being set raises bit 1 again and causes another pass, so it is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is only set by invalidateAll(), so the texts are applied after a full refresh and left alone
        // otherwise.
        if ((flags & 1) != 0) {
            // setText(int) looks up each string resource, so the shown text comes from the
            // resources for the current configuration.
            this.mDownloadLabel.setText(com.animalsounds.natureringtoneapp.R.string.download_label);
            this.mDownloadFinishedText.setText(com.animalsounds.natureringtoneapp.R.string.download_finished_popup_text);
            this.mSetAsAlarmText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_alarm);
            this.mSetAsContactText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_contact);
            this.mSetAsNotificationText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_notification);
            this.mSetAsRingtoneText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_ringtone);
        }
    }
}
