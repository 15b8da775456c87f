/*
 * Abstract binding for the horizontal_row_view_all_item_rt layout. It holds the layout's card,
 * title and ConstraintLayout, plus two variables that the implementation's click handler reads.
 * inflate delegates to ViewDataBinding.inflateInternal with a null binding component.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import rowitems.RowType;
import app.ringtone.ui.CategoriesViewModel;

public abstract class CardItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public final CardView cardView;
    public final TextView titleText;
    public final ConstraintLayout cardLayout;
    /**
     * Both variables are public fields set directly, not through setVariable. On a click,
     * pageListener is handed to pagesPresenter.
     */
    public RowType pageListener;
    public CategoriesViewModel pagesPresenter;

    static {
        DEFAULT_ID = 0;
    }

    public CardItemBinding(Object _bindingComponent, View _root, CardView cardView,
                           TextView titleText, ConstraintLayout cardLayout) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleText = titleText;
        this.cardLayout = cardLayout;
    }

    public static CardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.horizontal_row_view_all_item_rt, root, attachToRoot, null);
    }
}
