/*
 * Abstract binding holding a title TextView and a continue Button, created with no observable
 * local fields.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContinueBinding extends ViewDataBinding {

    public final TextView titleText;
    public final Button continueButton;

    public ContinueBinding(Object bindingComponent, View root, TextView titleText,
                           Button continueButton) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.continueButton = continueButton;
    }

}
