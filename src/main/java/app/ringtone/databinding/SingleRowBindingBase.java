package app.ringtone.databinding;

import android.view.View;

import androidx.databinding.j_2;

import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView;

/**
 * Wraps one category row taken from the layout at construction. The field is final.
 */
public abstract class SingleRowBindingBase extends j_2 {

    public static final int NONE = 0;

    public SingleRowBindingBase(Object bindingComponent, View root, HorizontalCategoriesRowCustomView row) {
        super(root, 0, bindingComponent);
        this.row = row;
    }

    public final HorizontalCategoriesRowCustomView row;
}
