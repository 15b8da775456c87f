/*
 * Abstract data-binding holder for a card row, with final references to its root layout, two text
 * lines, an icon and an action label. inflate builds it from the one-time offer row layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final TextView actionText;

    public static final int LAYOUT_INDEX = 0;

    public CardBinding(Object _bindingComponent, View _root,
                          ConstraintLayout rootLayout, TextView titleText,
                          TextView subtitleText, ImageView iconView, TextView actionText) {
        // Zero observed local fields, so no data changes are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.actionText = actionText;
    }

    public static CardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // No binding component is supplied, and attachToRoot decides whether the inflated row
        // joins root.
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.view_offer_row_one_time, root, attachToRoot, null);
    }
}
