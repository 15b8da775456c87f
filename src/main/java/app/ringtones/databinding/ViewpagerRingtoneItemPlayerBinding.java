/*
 * Binds one ringtone row on a preview pager page. setRingtone and setViewModel store their value,
 * set dirty bit 1 or 2 and request a rebind. executeBindings then asks the view model whether the
 * ringtone's preview is ready and whether it is playing, and from those two answers sets the
 * progress bar's horizontal scale and the share and action buttons' visibility. Clicks come back
 * through onItemClick with an id per button, which either passes the ringtone to the view model or
 * posts a page direction to its pageChangeEvent.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.PageDirection;
import app.ringtone.ui.RingtonePreviewViewModel;
import app.ui.click.ClickHandler;
import app.ui.click.PositionClickBinder;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public final class ViewpagerRingtoneItemPlayerBinding extends RingtoneRowBaseBinding implements ClickHandler {

    public final View.OnClickListener favoriteClickListener;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener playImageClickListener;
    public final View.OnClickListener rowProgressClickListener;
    public final View.OnClickListener shareClickListener;
    /**
     * Dirty bits: 1 means the ringtone was set, 2 the view model was set, and 4 a full rebind from
     * invalidateAll; mask 7 covers all three.
     */
    public long dirtyFlags = -1L;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.R.id.top_divider, 6);
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.R.id.bottom_divider, 7);
    }

    public ViewpagerRingtoneItemPlayerBinding(@NonNull final View view) {
        // Eight slots: 0 row layout, 1 share, 2 action, 3 play image, 4 favorite, 5 progress bar,
        // 6 and 7 the dividers mapped by id.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private ViewpagerRingtoneItemPlayerBinding(View view, Object[] bindings) {
        super((Object) null, view, (ImageView) bindings[3], (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[5], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2]);
        playImage.setTag((Object) null);
        rowLayout.setTag((Object) null);
        rowProgress.setTag((Object) null);
        favoriteButton.setTag((Object) null);
        shareButton.setTag((Object) null);
        actionButton.setTag((Object) null);
        topDivider = (View) bindings[6];
        bottomDivider = (View) bindings[7];
        view.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // Each listener is built with its own id, and onItemClick switches on that id to choose
        // the action.
        favoriteClickListener = new PositionClickBinder(this, 4);
        actionClickListener = new PositionClickBinder(this, 2);
        playImageClickListener = new PositionClickBinder(this, 5);
        rowProgressClickListener = new PositionClickBinder(this, 3);
        shareClickListener = new PositionClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RingtoneItem ringtone = this.ringtone;
        final RingtonePreviewViewModel viewModel = this.viewModel;
        final boolean previewReady;
        // 1 while the ringtone plays; later also set when the preview is ready
        int PreviewReadyValue;
        int actionValue;
        int scaleValue;
        int playingValue = 0;
        final long ringtoneFlag = dirtyFlags & 7L;
        if (ringtoneFlag != 0) {
            if (viewModel != null) {
                // The view model is queried only in a pass with a bit of 7 set, and this binding
                // observes nothing, so a change in playback or readiness shows only after a setter
                // or invalidateAll runs again.
                previewReady = viewModel.isPreviewReady(ringtone);
                PreviewReadyValue = viewModel.isRingtonePlaying(ringtone) ? 1 : 0;
            } else {
                PreviewReadyValue = 0;
                previewReady = false;
            }
            if (ringtoneFlag != 0) {
                if (previewReady) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 7L) != 0) {
                if (PreviewReadyValue != 0) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;

                }
            }
            // Both values are taken here, before the block below folds readiness into
            // PreviewReadyValue, so the scale reflects playing alone: 1 shows the bar at full
            // width and 0 collapses it.
            actionValue = previewReady ? View.VISIBLE : View.INVISIBLE;
            scaleValue = PreviewReadyValue;
        } else {
            // With no bit of 7 set, the blocks that use these values are skipped as well, since
            // they test the same mask.
            PreviewReadyValue = 0;
            scaleValue = 0;
            actionValue = 0;
            previewReady = false;
        }
        if ((dirtyFlags & 7L) != 0) {
            if(previewReady) {
                PreviewReadyValue = 1;
            }
            if ((dirtyFlags & 7L) != 0) {
                if (PreviewReadyValue != 0) {
                    dirtyFlags |= 64L;
                } else
                    dirtyFlags |= 0x20L;
            }
            // The share button shows only when the ringtone is neither playing nor ready. With no
            // view model: scale 0, action INVISIBLE, share VISIBLE. Playing but not ready: scale
            // 1, action INVISIBLE, share INVISIBLE. Ready and not playing: scale 0, action
            // VISIBLE, share INVISIBLE.
            playingValue = PreviewReadyValue == 0 ? View.VISIBLE : View.INVISIBLE;
        }
        if ((4L & dirtyFlags) != 0) {
            // Listeners are attached only on a full rebind, since they never change; the play
            // image carries id 3 and the progress bar id 5.
            this.playImage.setOnClickListener(this.rowProgressClickListener);
            this.rowProgress.setOnClickListener(this.playImageClickListener);
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((7L & dirtyFlags) != 0) {
            // When ViewDataBinding.getBuildSdkInt() is below 11, setScaleX is skipped and the bar keeps its current scale.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rowProgress.setScaleX(scaleValue);
            }
            this.shareButton.setVisibility(playingValue);
            // INVISIBLE keeps the action button's space, so the row's layout does not shift when
            // readiness changes.
            this.actionButton.setVisibility(actionValue);
        }

    }

    @Override
    public final void onItemClick(int position) {
        // Ids 1, 2 and 5 (share, action and progress bar) pass the ringtone, possibly null, to
        // onRingtoneClick; 3 (play image) posts LEFT and 4 (favorite) posts RIGHT on
        // pageChangeEvent. Every case does nothing without a view model.
        switch (position) {
            case 1 : {

                final RingtoneItem ringtone = this.ringtone;
                final RingtonePreviewViewModel viewModel = this.viewModel;
                final boolean viewModelNull = viewModel != null;

                if (viewModelNull) {
                    viewModel.onRingtoneClick(ringtone);
                }
                break;
            }
            case 2 : {

                final RingtoneItem ringtone = this.ringtone;
                final RingtonePreviewViewModel viewModel = this.viewModel;
                final boolean viewModelNull = viewModel != null;

                if (viewModelNull) {
                    viewModel.onRingtoneClick(ringtone);
                }
                break;
            }
            case 3 : {

                final RingtonePreviewViewModel viewModel = this.viewModel;
                final boolean viewModelNull = viewModel != null;

                if (viewModelNull) {
                    viewModel.pageChangeEvent.setValue(PageDirection.LEFT);
                }
                break;
            }
            case 4 : {

                final RingtonePreviewViewModel viewModel = this.viewModel;
                final boolean viewModelNull = viewModel != null;

                if (viewModelNull) {
                    viewModel.pageChangeEvent.setValue(PageDirection.RIGHT);
                }
                break;
            }
            case 5 : {

                final RingtoneItem ringtone = this.ringtone;
                final RingtonePreviewViewModel viewModel = this.viewModel;
                final boolean viewModelNull = viewModel != null;

                if (viewModelNull) {
                    viewModel.onRingtoneClick(ringtone);
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 4 is enough, because mask 7 includes it and one full pass
            // recomputes every output.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setRingtone(@Nullable RingtoneItem Ringtone) {
        this.ringtone = Ringtone;
        synchronized (this) {
            // Either setter alone triggers the whole recompute, since bits 1 and 2 both fall in
            // mask 7.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257540);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable RingtonePreviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

}
