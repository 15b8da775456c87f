package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.j_2;

public abstract class ActionButtonBindingBase extends j_2 {

    public ActionButtonBindingBase(Object bindingComponent, View root, Button button) {
        super(root, 0, bindingComponent);
        this.button = button;
    }

    public final Button button;
    /**
     * Subclasses read this when they rebuild the button. Assign it through setFree so the change
     * gets flagged.
     */
    public Boolean freeFlag;

    public abstract void setFree(Boolean free);
}
