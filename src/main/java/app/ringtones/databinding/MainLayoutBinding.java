/*
 * Abstract base for the main screen binding. It keeps the action button, logo, header and footer
 * layouts, no-internet label and containers as final fields. It also holds the included footer
 * navigation as a nested binding, and a public PaywallViewModel that the subclass reads on every
 * pass.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.databinding.FooterBaseBinding;
import app.ringtone.ui.PaywallViewModel;

public abstract class MainLayoutBinding extends ViewDataBinding {

    /**
     * A plain public field: assigning it directly does not mark the binding dirty. The subclass
     * only reads it during executeBindings.
     */
    public PaywallViewModel viewModel;
    public final Button actionButton;
    public final ImageView logoImage;
    public final ConstraintLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final FooterBaseBinding footerNavigation;
    public final TextView noInternetLabel;
    public final ConstraintLayout navHostContainer;
    public final CoordinatorLayout appBarLayout;

    public MainLayoutBinding(Object _bindingComponent, View _root, Button actionButton,
        ImageView logoImage, ConstraintLayout headerLayout, RelativeLayout footerLayout,
        FooterBaseBinding footerNavigation, TextView noInternetLabel,
        ConstraintLayout navHostContainer, CoordinatorLayout appBarLayout) {
        // Three observed local fields. They match the slots 0 to 2 that MainActivityBinding uses
        // for its two LiveData values and the footer binding.
        super(_bindingComponent, _root, 3);
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.footerNavigation = footerNavigation;
        this.noInternetLabel = noInternetLabel;
        this.navHostContainer = navHostContainer;
        this.appBarLayout = appBarLayout;
    }
}
