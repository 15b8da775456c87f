package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.j_2;

public abstract class SecondaryButtonBindingBase extends j_2 {

    public SecondaryButtonBindingBase(Object bindingComponent, View root, Button button) {
        super(root, 0, bindingComponent);
        this.button = button;
    }

    /**
     * Read by subclasses on each refresh of the button. Set it through setFree so that a dirty bit
     * is raised.
     */
    public Boolean freeFlag;

    public abstract void setFree(Boolean free);

    public final Button button;
}
