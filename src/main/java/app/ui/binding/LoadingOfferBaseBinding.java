/*
 * Holds final references to the six views of a loading-offer screen. A subclass locates the views
 * and passes them in once, through the single constructor, and the superclass always receives 0 as
 * its int argument. Nothing here reads or updates the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.landetor.classes.ui.customview.SpecialOfferOnStart;

public abstract class LoadingOfferBaseBinding extends ViewDataBinding {

    public final Button actionButton;

    public final LottieAnimationView animationView;

    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    public final ConstraintLayout rootLayout;

    public final SpecialOfferOnStart specialOffer;

    /**
     * Argument order differs from field order: the progress bar comes first and the two
     * ConstraintLayouts come last, content before root.
     */
    public LoadingOfferBaseBinding(Object obj, View view, ProgressBar progressBar, Button button, SpecialOfferOnStart specialOfferOnStart, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.actionButton = button;
        this.specialOffer = specialOfferOnStart;
        this.animationView = lottieAnimationView;
        this.contentLayout = constraintLayout;
        this.rootLayout = constraintLayout2;
    }
}
