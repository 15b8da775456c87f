/*
 * Holds the secondary offer button and its nullable free flag. The concrete setFree stores the
 * flag and schedules a rebind.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SecondaryButtonBindingBase extends ViewDataBinding {

    public SecondaryButtonBindingBase(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public Boolean freeFlag;

    public abstract void setFree(Boolean free);

    public final Button button;
}
