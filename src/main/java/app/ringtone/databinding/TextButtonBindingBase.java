/*
 * Holds the title and action button views, plus the free flag and purchase offer that a concrete
 * binding reads while binding.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.io.Closeables;

public abstract class TextButtonBindingBase extends ViewDataBinding {

    public TextButtonBindingBase(Object bindingComponent, View root, TextView title, Button actionButton) {
        super(bindingComponent, root, 0);
        this.titleView = title;
        this.actionButton = actionButton;
    }

    public Boolean freeFlag;
    /**
     * May be null. During binding it is only checked for being a SpecialOffer.
     */
    public Closeables purchaseOffer;

    public abstract void setFree(Boolean free);

    public final Button actionButton;
    public final TextView titleView;
}
