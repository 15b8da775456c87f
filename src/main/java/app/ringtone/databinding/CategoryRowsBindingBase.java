/*
 * Holds the two horizontal category row views of the "also like" layout and inflates that layout.
 * Both rows are final and are fixed when the binding is built.
 */
package app.ringtone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView;

public abstract class CategoryRowsBindingBase extends ViewDataBinding {

    public static final int NONE = 0;

    public CategoryRowsBindingBase(Object bindingComponent, View root, HorizontalCategoriesRowCustomView firstRow, HorizontalCategoriesRowCustomView secondRow) {
        super(bindingComponent, root, 0);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }

    public final HorizontalCategoriesRowCustomView firstRow;
    public final HorizontalCategoriesRowCustomView secondRow;

    public static CategoryRowsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with no binding component. attachToRoot decides whether the new view is added
        // to root, and the result is typed as this class.
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.horizontal_categories_also_like, root, attachToRoot, null);
    }
}
