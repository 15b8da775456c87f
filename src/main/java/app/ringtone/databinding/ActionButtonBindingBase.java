/*
 * Holds the button view and the nullable free flag that a concrete binding's setFree stores and
 * then applies to the button on its next binding pass.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBindingBase extends ViewDataBinding {

    public ActionButtonBindingBase(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public final Button button;
    public Boolean freeFlag;

    public abstract void setFree(Boolean free);
}
