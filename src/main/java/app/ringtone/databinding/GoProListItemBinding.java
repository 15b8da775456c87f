/*
 * Abstract binding for the list_inapp_offer_item layout, holding its card, GoProemiumListButton
 * and content ConstraintLayout. inflate goes through ViewDataBinding.inflateInternal with a null
 * binding component.
 */
package app.ringtone.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.ui.custom.views.GoProemiumListButton;

public abstract class GoProListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public final CardView cardView;
    public final GoProemiumListButton goProButton;
    public final ConstraintLayout contentLayout;

    static {
        DEFAULT_ID = 0;
    }

    public GoProListItemBinding(Object _bindingComponent, View _root, CardView cardView,
                                GoProemiumListButton goProButton, ConstraintLayout contentLayout) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.goProButton = goProButton;
        this.contentLayout = contentLayout;
    }

    public static GoProListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.list_inapp_offer_item, root, attachToRoot, null);
    }
}
