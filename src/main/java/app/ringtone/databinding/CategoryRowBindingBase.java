/*
 * Abstract data binding base for a category row layout, holding the card, image and title views
 * plus an item and a click callback for subclasses to bind.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.CategoriesViewModel;

import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem;

public abstract class CategoryRowBindingBase extends ViewDataBinding {

    public CategoryRowBindingBase(Object _bindingComponent, View _root
        , CardView cardView, ImageView imageView, TextView titleView) {
        // Zero observable local fields are registered, so this level tracks no field changes.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public static final int DEFAULT_VALUE = 0;

    public HorizontalRowCategoryDataItem item;

    public CategoriesViewModel itemCallback;

    public final CardView cardView;

    public final ImageView imageView;

    public final TextView titleView;

    /**
     * Inflates the category row layout with no binding component; attachToRoot decides whether the
     * view joins root.
     */
    public static CategoryRowBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.horizontal_row_category_item_rt, root, attachToRoot, null);
    }
}
