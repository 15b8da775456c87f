/*
 * Binds the ringtone options row. mapBindings collects 22 views by slot, with slots 5 to 21 found
 * through the id table, and the constructor hands them to the superclass in its parameter order.
 * The only dynamic content is four fixed string resources, written on the first binding pass after
 * invalidateAll. Nothing is observed, and no variable can be set.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.ringtones.R;

public final class RingtoneOptionsBinding extends RingtoneItemBinding {
    /**
     * Id-based slots run from 5 to 21; slots 0 to 4, the root and the four text views, are not in
     * this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.options_wrap, 5);
        sViewsWithIds.put(R.id.download_wrap, 6);
        sViewsWithIds.put(R.id.download_progress_sat_ast, 7);
        sViewsWithIds.put(R.id.download_icon, 8);
        sViewsWithIds.put(R.id.download_check, 9);
        sViewsWithIds.put(R.id.set_as_contact_wrap, 10);
        sViewsWithIds.put(R.id.download_progress_sat_as_contact, 11);
        sViewsWithIds.put(R.id.contact_icon, 12);
        sViewsWithIds.put(R.id.contact_check, 13);
        sViewsWithIds.put(R.id.set_as_sms_notif_wrap, 14);
        sViewsWithIds.put(R.id.download_progress_sat_as_notif, 15);
        sViewsWithIds.put(R.id.notification_icon, 16);
        sViewsWithIds.put(R.id.notification_check, 17);
        sViewsWithIds.put(R.id.set_as_alarm_wrap, 18);
        sViewsWithIds.put(R.id.download_progress_sat_as_alarm, 19);
        sViewsWithIds.put(R.id.alarm_icon, 20);
        sViewsWithIds.put(R.id.alarm_check, 21);
    }

    public long mDirtyFlags;

    public RingtoneOptionsBinding(final View view) {
        // No includes here, hence the null.
        // Arguments must follow the superclass parameter order exactly. Many are ImageViews or
        // ProgressBars, so a swap compiles. Slot 14 is passed without a local.
        this(view, ViewDataBinding.mapBindings(null, view, 22, null, sViewsWithIds));
    }

    private RingtoneOptionsBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[21], (ImageView) bindings[20], (ImageView) bindings[13], (ImageView) bindings[12], (ImageView) bindings[9], (ImageView) bindings[8], (ProgressBar) bindings[19], (ProgressBar) bindings[7], (ProgressBar) bindings[15], (ProgressBar) bindings[11], (TextView) bindings[1], (ConstraintLayout) bindings[6], (ImageView) bindings[17], (ImageView) bindings[16], (TextView) bindings[4], (ConstraintLayout) bindings[18], (TextView) bindings[2], (ConstraintLayout) bindings[10], (TextView) bindings[3], (ConstraintLayout) bindings[14]);
        // Replaced by 2 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;

        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.durationText.setTag(null);
        this.artistText.setTag(null);
        this.sizeText.setTag(null);
        // The root carries this binding under the dataBinding tag, so the binding can be looked up
        // from the view.
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, because this binding has no variables.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and zeroed in one locked step, so a concurrent invalidateAll is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // In this class only invalidateAll sets bit 2, so the strings are written once per
        // invalidation and left alone on any other pass.
        if ((dirtyFlags & 2L) != 0L) {
            this.titleText.setText(com.animalsounds.natureringtoneapp.R.string.download_label);
            this.durationText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_alarm);
            this.artistText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_contact);
            this.sizeText.setText(com.animalsounds.natureringtoneapp.R.string.set_as_notification);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the pass that clears the bits.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change report is ignored.
        return false;
    }
}
