/*
 * Holds an item row's container, icon and title views, plus two public references, to a
 * LanguageItem and a LanguageViewModel, that the constructor leaves unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import languages.LanguageItem;
import app.offers.LanguageViewModel;

public abstract class ItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public LanguageItem bindingOwner;
    public LanguageViewModel controller;
    public static final int sDefaultFlags = 0x0;

    /**
     * Unlike the other bases here, the root view comes first and the binding component last, so
     * callers must pass arguments in this order.
     */
    public ItemBindingBase(View root_,
            ImageView icon,
            TextView titleText,
            ConstraintLayout container,
            Object _bindingComponent) {
        super(_bindingComponent, root_, 0);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }
}
