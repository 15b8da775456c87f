/*
 * Declares the card, image and title views plus the item and click-listener variables of a
 * category card, and inflates the standard category item layout. The concrete binding reads item
 * and categoryClickListener while binding. Setting these fields does not schedule a pass.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.CategoriesViewModel;

import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem;

public abstract class CategoryCardBindingBase extends ViewDataBinding {

    public static final int NONE = 0;

    public CategoryCardBindingBase(Object bindingComponent, View root, CardView card, ImageView image, TextView title) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.image = image;
        this.title = title;
    }

    public HorizontalRowCategoryDataItem item;
    public CategoriesViewModel categoryClickListener;

    public final CardView card;
    public final ImageView image;
    public final TextView title;

    public static CategoryCardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses no binding component. The result is the binding that the library creates for this
        // layout, typed as this class. attachToRoot decides whether the view joins root.
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.horizontal_row_category_item, root, attachToRoot, null);
    }
}
