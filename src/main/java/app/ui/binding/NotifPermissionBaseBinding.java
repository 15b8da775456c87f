/*
 * Holds the allow button and the card wrapper of the notification-permission layout as final
 * fields. A subclass sets them once through the constructor, which passes 0 as the superclass int.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NotifPermissionBaseBinding extends ViewDataBinding {

    public final Button allowNotifPermissionBtn;

    public final ConstraintLayout cardWrapper;

    public NotifPermissionBaseBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.allowNotifPermissionBtn = button;
        this.cardWrapper = constraintLayout;
    }
}
