/*
 * Abstract binding that holds twenty view references: buttons, text views and constraint layouts,
 * in constructor order. It also holds three public variables for a SetAsPermissionDialog, a
 * SetAsPermissionViewModel and the host Activity. The constructor assigns only the views, so the
 * three variables start null and must be assigned directly. No local fields are observed.
 */
package app.ringtone.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.ui.SetAsPermissionDialog;
import app.player.ui.SetAsPermissionViewModel;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final TextView firstText;
    public final Button thirdButton;
    public final Button fourthButton;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ConstraintLayout thirdLayout;
    public final TextView fifthText;
    public final TextView sixthText;
    public final ConstraintLayout fourthLayout;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final Button eleventhButton;
    public final Button twelfthButton;
    public final TextView thirteenthText;
    /**
     * dataSource, viewModel and hostActivity are plain public fields with no setter in this class,
     * so assigning one does not request a rebind by itself.
     */
    public SetAsPermissionDialog dataSource;

    public SetAsPermissionViewModel viewModel;

    public Activity hostActivity;

    /**
     * Arguments bind by position, and many share a type, such as the first two buttons or the
     * layouts. Swapping two of the same type still compiles but wires the wrong views to the
     * fields.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, Button firstButton, Button secondButton,
                             TextView firstText, Button thirdButton, Button fourthButton, ConstraintLayout firstLayout,
                             ConstraintLayout secondLayout, TextView thirdText, TextView fourthText, ConstraintLayout thirdLayout,
                             TextView fifthText, TextView sixthText, ConstraintLayout fourthLayout, TextView seventhText,
                             TextView eighthText, TextView ninthText, TextView tenthText, Button eleventhButton,
                             Button twelfthButton, TextView thirteenthText) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdLayout = thirdLayout;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.fourthLayout = fourthLayout;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.thirteenthText = thirteenthText;
    }
}
