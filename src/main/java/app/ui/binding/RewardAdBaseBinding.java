/*
 * Holds the views of the reward-ad card as final fields set once by a subclass, plus a mutable
 * category that the subclass reads to fill the thumbnail and title. The superclass always receives
 * 0 as its int argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.offers.CategoryModel;

public abstract class RewardAdBaseBinding extends ViewDataBinding {

    public final ImageView cancelButton;

    /**
     * Unlike the view fields this can be reassigned; a null value makes the next rebind clear the
     * title and show the placeholder image.
     */
    public CategoryModel category;

    public final TextView remainingTime;

    public final ConstraintLayout rootLayout;

    public final ImageView thumbnail;

    public final TextView titleText;

    public RewardAdBaseBinding(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, view, 0);
        this.cancelButton = imageView;
        this.thumbnail = imageView2;
        this.remainingTime = textView;
        this.rootLayout = constraintLayout;
        this.titleText = textView2;
    }
}
