/*
 * Abstract data-binding holder for the home screen, with final references to its root and bottom
 * layouts, labels and buttons, the popup menu, the confetti view and an included header module
 * binding. A subclass fills every field through the single constructor, using views it has located
 * by slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landetor.classes.ui.customview.GoProHeaderBtn;
import com.landetor.classes.ui.customview.PopUpMenu;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Parameters come in a fixed positional order that HomeBindingImpl's casts must match. Here
     * menuButton comes before popupMenu, but the fields are assigned in a different order.
     * Reordering either side can swap views of the same type without a compile error, for example
     * two Buttons.
     */
    public HomeBinding(Object _bindingComponent, View _root, ConstraintLayout root,
                          TextView appNameLabel, ConstraintLayout bottomLayout,
                          ConstraintLayout fullscreenLayout, GoProHeaderBtn goProButton,
                          FeatureBindingBase headerModule, ConstraintLayout interstitialLayout,
                          Button menuButton, PopUpMenu popupMenu, Button searchButtonList,
                          Button searchButtonSingle, Button settingsButton, KonfettiView konfettiView) {
        // One local field is registered, and the subclass uses it to observe the included header
        // module as field 0.
        super(_bindingComponent, _root, 1);

        this.rootLayout = root;
        this.appNameLabel = appNameLabel;
        this.bottomLayout = bottomLayout;
        this.fullscreenLayout = fullscreenLayout;
        this.goProButton = goProButton;
        this.headerModule = headerModule;
        this.interstitialLayout = interstitialLayout;
        this.popupMenu = popupMenu;
        this.settingsButton = settingsButton;
        this.menuButton = menuButton;
        this.searchButtonList = searchButtonList;
        this.searchButtonSingle = searchButtonSingle;
        this.konfettiView = konfettiView;
    }


    public final ConstraintLayout rootLayout;
    public final TextView appNameLabel;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout fullscreenLayout;
    public final GoProHeaderBtn goProButton;
    public final FeatureBindingBase headerModule;
    public final ConstraintLayout interstitialLayout;
    public final PopUpMenu popupMenu;
    public final Button settingsButton;
    public final Button menuButton;
    public final Button searchButtonList;
    public final Button searchButtonSingle;
    public final KonfettiView konfettiView;

    public static final int LAYOUT_INDEX = 0;

}
