/*
 * Holds the views of the more-options panel: option layouts with their labels, icons and two
 * progress bars. It declares the item and view model setters that a concrete binding implements.
 * setRingtoneItem and setPresenter forward to those abstract setters, so callers using either name
 * reach the same code. Every view is reachable through two getters, and each pair returns the same
 * object.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.RingtonePreviewViewModel;
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public abstract class RingtoneMoreOptionsBindingBase extends ViewDataBinding {
    /**
     * Final, set once by the constructor in the order its parameters give.
     */
    public final ProgressBar mDownloadProgress;
    public final ProgressBar mSetAsContactProgress;
    public final TextView mDownloadLabel;
    public final ConstraintLayout mOptionsLayout;
    public final ImageView mDownloadIcon;
    public final ImageView mDownloadCheck;
    public final TextView mSetAsContactLabel;
    public final ConstraintLayout mSetAsContactLayout;
    public final ImageView mContactIcon;
    public final ImageView mContactCheck;
    public final TextView mSetAsNotifLabel;
    public final ConstraintLayout mSetAsNotifLayout;
    /**
     * Non-final, so they can change after construction.
     */
    public RingtonePreviewViewModel mViewModel;
    public RingtoneItem mItem;

    /**
     * Twelve views in a fixed order. ProgressBars, ImageViews, TextViews and ConstraintLayouts
     * repeat, so a reordered call still compiles but binds the wrong view. Passing 0 tracks no
     * observable local fields.
     */
    public RingtoneMoreOptionsBindingBase(Object component,
                                             View rootView,
                                             ProgressBar downloadProgress,
                                             ProgressBar setAsContactProgress,
                                             TextView downloadLabel,
                                             ConstraintLayout optionsLayout,
                                             ImageView downloadIcon,
                                             ImageView downloadCheck,
                                             TextView setAsContactLabel,
                                             ConstraintLayout setAsContactLayout,
                                             ImageView contactIcon,
                                             ImageView contactCheck,
                                             TextView setAsNotifLabel,
                                             ConstraintLayout setAsNotifLayout) {
        super(component, rootView, 0);
        this.mDownloadProgress = downloadProgress;
        this.mSetAsContactProgress = setAsContactProgress;
        this.mDownloadLabel = downloadLabel;
        this.mOptionsLayout = optionsLayout;
        this.mDownloadIcon = downloadIcon;
        this.mDownloadCheck = downloadCheck;
        this.mSetAsContactLabel = setAsContactLabel;
        this.mSetAsContactLayout = setAsContactLayout;
        this.mContactIcon = contactIcon;
        this.mContactCheck = contactCheck;
        this.mSetAsNotifLabel = setAsNotifLabel;
        this.mSetAsNotifLayout = setAsNotifLayout;
    }

    /**
     * Left to the concrete binding, which decides how the item reaches its views.
     */
    public abstract void setItem(RingtoneItem item);

    public abstract void setViewModel(RingtonePreviewViewModel viewModel);

    /**
     * Aliases for setItem and setViewModel, so code written against either pair of names lands in
     * the same implementation.
     */
    public void setRingtoneItem(RingtoneItem item) { setItem(item); }
    public void setPresenter(RingtonePreviewViewModel viewModel) { setViewModel(viewModel); }

    // The views under the names the layout's bindings use: by constructor slot (configuration
    // A to C), and by what they show (ringtone and wallpaper options, the more-options button).
    public ProgressBar getDownloadProgress() { return mDownloadProgress; }
    public ProgressBar getSetAsContactProgress() { return mSetAsContactProgress; }
    public TextView getDownloadLabel() { return mDownloadLabel; }
    public ConstraintLayout getOptionsLayout() { return mOptionsLayout; }
    public ImageView getDownloadIcon() { return mDownloadIcon; }
    public ImageView getDownloadCheck() { return mDownloadCheck; }
    public TextView getSetAsContactLabel() { return mSetAsContactLabel; }
    public ConstraintLayout getSetAsContactLayout() { return mSetAsContactLayout; }
    public ImageView getContactIcon() { return mContactIcon; }
    public ImageView getContactCheck() { return mContactCheck; }
    public TextView getSetAsNotifLabel() { return mSetAsNotifLabel; }
    public ConstraintLayout getSetAsNotifLayout() { return mSetAsNotifLayout; }
    /**
     * Example: getRingtoneProgress and getDownloadProgress both return mDownloadProgress, and
     * getSetAsWallpaperLayout and getSetAsNotifLayout both return mSetAsNotifLayout, so a change
     * made through one name is seen through the other.
     */
    public ProgressBar getRingtoneProgress() { return mDownloadProgress; }
    public ProgressBar getWallpaperProgress() { return mSetAsContactProgress; }
    public TextView getMoreOptionsLabel() { return mDownloadLabel; }
    public ConstraintLayout getMoreOptionsLayout() { return mOptionsLayout; }
    public ImageView getRingtoneSelectedIcon() { return mDownloadIcon; }
    public ImageView getSetAsRingtoneIcon() { return mDownloadCheck; }
    public TextView getSetAsRingtoneLabel() { return mSetAsContactLabel; }
    public ConstraintLayout getSetAsRingtoneLayout() { return mSetAsContactLayout; }
    public ImageView getWallpaperSelectedIcon() { return mContactIcon; }
    public ImageView getSetAsWallpaperIcon() { return mContactCheck; }
    public TextView getSetAsWallpaperLabel() { return mSetAsNotifLabel; }
    public ConstraintLayout getSetAsWallpaperLayout() { return mSetAsNotifLayout; }
}
