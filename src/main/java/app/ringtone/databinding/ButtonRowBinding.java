/*
 * Holds fixed references to a data-bound row's two buttons, its title text and a ConstraintLayout,
 * all set once at construction.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final Button leftButton;
    public final TextView titleText;
    public final ConstraintLayout nativeAdWrap;
    public final Button rightButton;

    public ButtonRowBinding(Object _bindingComponent, View _root, Button leftButton, TextView titleText,
                            ConstraintLayout rowLayout, Button rightButton) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.titleText = titleText;
        // The layout passed in as rowLayout is stored as nativeAdWrap.
        this.nativeAdWrap = rowLayout;
        this.rightButton = rightButton;
    }
}
