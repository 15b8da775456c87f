/*
 * Abstract data binding base for a view-all grid cell layout, exposing its card, title and root
 * layout views together with a row type and a categories callback.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.CategoriesViewModel;

import rowitems.RowType;

public abstract class GridCategoryBindingBase extends ViewDataBinding {

    public GridCategoryBindingBase(Object _bindingComponent, View _root,
                                      CardView cardView, TextView titleView, ConstraintLayout rootLayout) {
        // Passes zero as the count of observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    public static final int DEFAULT_VALUE = 0;

    public RowType gridItem;

    public CategoriesViewModel itemCallback;

    public final CardView cardView;

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    /**
     * Inflates the view-all item layout through inflateInternal with no binding component,
     * attaching to root only when asked.
     */
    public static GridCategoryBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.horizontal_row_view_all_item, root, attachToRoot, null);
    }
}
