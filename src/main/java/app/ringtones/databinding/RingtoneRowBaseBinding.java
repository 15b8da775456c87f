/*
 * Abstract base for a ringtone row in the preview pager: it holds the row's buttons, layout and
 * progress bar, plus the ringtone and view model that a subclass binds them to. Both data setters
 * are abstract, so each subclass decides which dirty bits they set and when a rebind is requested.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.RingtonePreviewViewModel;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public abstract class RingtoneRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final ProgressBar rowProgress;

    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView actionButton;

    /** The pager page's dividers above and below the player row; the pager adapter shows them by position. */
    public View topDivider;
    /**
     * Not final and not set by this constructor; a subclass assigns both dividers after calling
     * super, so they are null until then.
     */
    public View bottomDivider;

    @Nullable
    public RingtoneItem ringtone;

    @Nullable
    public RingtonePreviewViewModel viewModel;

    public RingtoneRowBaseBinding(Object _bindingComponent, View _root, ImageView playImage, ConstraintLayout rowLayout, ProgressBar rowProgress, ImageView favoriteButton, ImageView shareButton, ImageView actionButton) {
        // Zero observed fields: the row reacts only to its setters, not to changes inside the
        // ringtone or view model.
        super(_bindingComponent, _root, 0);
        this.playImage = playImage;
        this.rowLayout = rowLayout;
        this.rowProgress = rowProgress;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.actionButton = actionButton;
    }

    public abstract void setRingtone(@Nullable RingtoneItem ringtone);

    public abstract void setViewModel(@Nullable RingtonePreviewViewModel viewModel);

    // The names the pager page Impls set the include's variables with.
    public void setRingtoneItem(@Nullable RingtoneItem ringtone) { setRingtone(ringtone); }
    public void setPresenter(@Nullable RingtonePreviewViewModel viewModel) { setViewModel(viewModel); }
}
