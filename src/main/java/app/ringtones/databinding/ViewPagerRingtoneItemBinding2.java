/*
 * Declares the views, the two included bindings and the two variables of a pager ringtone item,
 * and leaves the setters to a subclass. Each view and include is also exposed under a second field
 * name that refers to the same object, so code that uses either name reaches the same view.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.RingtonePreviewViewModel;

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

public abstract class ViewPagerRingtoneItemBinding2 extends ViewDataBinding {
    public static final int minVersion;
    static {
        minVersion = 0;
    }
    public final ImageView artworkImage;
    public final ImageView artworkMask;
    public final RingtoneMoreOptionsBindingBase playerInclude;
    public final RingtoneRowBaseBinding moreOptionsInclude;
    public final ConstraintLayout moreOptionsWrap;
    public final ConstraintLayout infoWrap;
    public final TextView durationText;
    public final TextView nameText;
    /**
     * Read by the subclass's executeBindings and set through the abstract setters below.
     */
    public RingtoneItem mRingtoneItem;
    public RingtonePreviewViewModel mPresenter;
    // The names the density-folder Impls use for the same views, includes and variables.
    public final ConstraintLayout ringtoneInfoWrap;
    public final TextView ringtoneMeta;
    public final TextView ringtoneName;
    public final ConstraintLayout topOptionsLayout;
    public final RingtoneMoreOptionsBindingBase mboundView4;
    public final RingtoneRowBaseBinding mboundView5;
    public RingtoneItem ringtoneItem;
    public RingtonePreviewViewModel presenter;
    public ViewPagerRingtoneItemBinding2(Object bindingComponent, View root, ImageView artworkImage, ImageView artworkMask, RingtoneMoreOptionsBindingBase playerInclude, RingtoneRowBaseBinding moreOptionsInclude, ConstraintLayout infoWrap, TextView durationText, TextView nameText, ConstraintLayout moreOptionsWrap) {
        // The 2 gives ViewDataBinding two local fields to observe; the subclass's onFieldChange
        // handles them as the two includes.
        super(bindingComponent, root, 2);
        this.artworkImage = artworkImage;
        this.artworkMask = artworkMask;
        this.playerInclude = playerInclude;
        this.moreOptionsInclude = moreOptionsInclude;
        this.infoWrap = infoWrap;
        this.durationText = durationText;
        this.nameText = nameText;
        this.moreOptionsWrap = moreOptionsWrap;
        // Each alias is assigned from the same parameter as its counterpart, so each pair always
        // holds the same object.
        this.ringtoneInfoWrap = infoWrap;
        this.ringtoneMeta = durationText;
        this.ringtoneName = nameText;
        this.topOptionsLayout = moreOptionsWrap;
        this.mboundView4 = playerInclude;
        this.mboundView5 = moreOptionsInclude;
    }
    /**
     * The implementation stores the item, sets its dirty bit and requests a rebind.
     */
    public abstract void setRingtoneItem(RingtoneItem RingtoneItem);
    public abstract void setPresenter(RingtonePreviewViewModel Presenter);
}
