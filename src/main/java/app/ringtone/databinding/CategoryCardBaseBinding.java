/*
 * Declares the views and variables shared by a category card binding and inflates the featured
 * category item layout. The concrete binding reads item and categoryClickListener during its
 * binding pass. Assigning either field here marks nothing dirty and schedules no pass.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.CategoriesViewModel;

import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem;

public abstract class CategoryCardBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public CategoryCardBaseBinding(Object bindingComponent, View root, CardView card, ImageView image, TextView title) {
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

    /**
     * Inflates with no binding component. It returns the binding that the data binding library
     * creates for this layout, typed as this class. attachToRoot decides whether the new view is
     * added to root.
     */
    public static CategoryCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.horizontal_row_category_item_featured, root, attachToRoot, null);
    }
}
