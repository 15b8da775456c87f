/*
 * Binds the single-ringtone screen. The item's name and the favorite flag travel through dirty
 * bits 0x4 and 0x8, and the two included bindings (player and set-as options) are invalidated,
 * checked and executed together with this one. Setters only mark their bit and request a rebind;
 * executeBindings clears the bits under the lock, applies each dirty one, then runs the includes.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.RingtoneViewModel;
import com.animalsounds.natureringtoneapp.ringtones.R;
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

/**
 * fragment_single_ringtone: the ringtone's image, name and category, the favorite and share
 * buttons, the included player (slot 11) and set-as options (slot 12), and the popup overlay.
 */
public final class FragmentSingleRingtoneBinding extends RingtoneItemBaseBinding {

    /**
     * 13 slots, 0 to 12, where 11 and 12 hold included bindings rather than views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    static {
        // The view in slot 7 hosts the player include, whose binding goes in slot 11; slot 8 hosts
        // the set-as options, which go in slot 12.
        sIncludes.setIncludes(7, new String[] { "view_single_ringtone_player" }, new int[] { 11 }, new int[] { R.layout.view_single_ringtone_player });
        sIncludes.setIncludes(8, new String[] { "view_single_ringtone_set_as_options" }, new int[] { 12 }, new int[] { R.layout.view_single_ringtone_set_as_options });
    }

    public final ConstraintLayout contentLayout;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0xC.
     */
    public long mDirtyFlags = -1L;

    public FragmentSingleRingtoneBinding(View root) {
        this(root, mapBindings(null, root, 13, sIncludes, null));
    }

    private FragmentSingleRingtoneBinding(View root, Object[] bindings) {
        super(null, root, (PlayButtonBaseBinding) bindings[11], (DownloadPopupBaseBinding) bindings[12], (ConstraintLayout) bindings[9], (ImageView) bindings[2], (ConstraintLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[1], (Button) bindings[5], (Button) bindings[6]);
        // Slot 1 is also passed to the base class, so this field and that one name the same view.
        contentLayout = (ConstraintLayout) bindings[1];
        // Makes this binding the includes' container, so their rebinds are driven from this
        // binding.
        setContainedBinding(mPlayButton);
        setContainedBinding(mDownloadPopup);
        // Stops at 10 because slots 11 and 12 hold bindings, and instanceof also skips empty
        // slots.
        for (int i = 0; i <= 10; i++) {
            if (bindings[i] instanceof View) ((View) bindings[i]).setTag(null);
        }
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Both getters return the same included set-as binding.
     */
    public DownloadPopupBaseBinding getSetAsLayout() { return mDownloadPopup; }

    public DownloadPopupBaseBinding getIncludeSetAsOptions() { return mDownloadPopup; }

    public PlayButtonBaseBinding getPlayerLayout() { return mPlayButton; }

    public void setItem(RingtoneItem item) {
        mRingtone = item;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        requestRebind();
    }

    public void setIsFavorite(Boolean isFavorite) {
        mIsFavorite = isFavorite;
        synchronized (this) { mDirtyFlags |= 0x8L; }
        requestRebind();
    }

    /**
     * Marks no dirty bit and requests no rebind, and executeBindings does not read the view model.
     */
    public void setViewModel(RingtoneViewModel viewModel) { mViewModel = viewModel; }

    public RingtoneItem getItem() { return mRingtone; }

    public Boolean getIsFavorite() { return mIsFavorite; }

    public RingtoneViewModel getViewModel() { return mViewModel; }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null item leaves the previous title on screen.
        if ((dirtyFlags & 0x4L) != 0 && mRingtone != null) {
            mRingtoneTitle.setText(mRingtone.getName());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Boolean.TRUE.equals treats a null flag as false.
            mPlayButtonView.setSelected(Boolean.TRUE.equals(mIsFavorite));
        }
        executeBindingsOn(mPlayButton);
        executeBindingsOn(mDownloadPopup);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending if this binding or either include still has work.
        return mPlayButton.hasPendingBindings() || mDownloadPopup.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // 0xC is 0x4 | 0x8, so both the title and the favorite state are rebound.
        synchronized (this) { mDirtyFlags = 0xCL; }
        mPlayButton.invalidateAll();
        mDownloadPopup.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
