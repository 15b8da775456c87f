package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.j_2;

public abstract class NotifPermissionBaseBinding extends j_2 {

    public final Button allowNotifPermissionBtn;

    public final ConstraintLayout cardWrapper;

    /**
     * Both fields are final and set only here. Subclasses supply them from their slot arrays.
     */
    public NotifPermissionBaseBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout) {
        super(view, 0, obj);
        this.allowNotifPermissionBtn = button;
        this.cardWrapper = constraintLayout;
    }
}
