/*
 * Holds the single horizontal category row view of the row holder layout and inflates that layout.
 * The row is final and is set once when the binding is created.
 */
package app.ringtone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView;

public abstract class SingleRowBindingBase extends ViewDataBinding {

    public static final int NONE = 0;

    public SingleRowBindingBase(Object bindingComponent, View root, HorizontalCategoriesRowCustomView row) {
        super(bindingComponent, root, 0);
        this.row = row;
    }

    public final HorizontalCategoriesRowCustomView row;

    public static SingleRowBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses no binding component. attachToRoot decides whether the inflated view joins root,
        // and the result is typed as this class.
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.horizontal_categories_row_holder, root, attachToRoot, null);
    }
}
