/*
 * Abstract data-binding holder for a special-offer row, with price, discount, timer, title and
 * layout views as final fields. It also has four mutable view fields that the subclass assigns
 * after construction. inflate builds it from the offer row layout, and the subclass maps each view
 * from a numbered slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SpecialOfferBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Thirteen view parameters in a fixed order that SpecialOfferBindingImpl supplies by slot
     * index. The timer parameter is stored as timerText.
     */
    public SpecialOfferBinding(Object _bindingComponent, View _root
            , TextView calculatedMonthlyPrice, TextView discountPercentage, ConstraintLayout mainLayout
            , TextView oneTimeOldPrice, ConstraintLayout percentageWrap, TextView price
            , ImageView radioButtonActive, ConstraintLayout saleWrap, ConstraintLayout specialOfferDiscount
            , TextView specialOfferOldPrice, TextView specialOfferTimer, ConstraintLayout specialOfferWrap
            , TextView title) {
        // No observed local fields, so no data change here triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.calculatedMonthlyPrice = calculatedMonthlyPrice;
        this.discountPercentage = discountPercentage;
        this.mainLayout = mainLayout;
        this.oneTimeOldPrice = oneTimeOldPrice;
        this.percentageWrap = percentageWrap;
        this.price = price;
        this.radioButtonActive = radioButtonActive;
        this.saleWrap = saleWrap;
        this.specialOfferDiscount = specialOfferDiscount;
        this.specialOfferOldPrice = specialOfferOldPrice;
        this.timerText = specialOfferTimer;
        this.specialOfferWrap = specialOfferWrap;
        this.title = title;
    }

    // views
    public final TextView calculatedMonthlyPrice;
    public final TextView discountPercentage;
    public final ConstraintLayout mainLayout;
    public final TextView oneTimeOldPrice;
    public final ConstraintLayout percentageWrap;
    public final TextView price;
    public final ImageView radioButtonActive;
    public final ConstraintLayout saleWrap;
    public final ConstraintLayout specialOfferDiscount;
    public final TextView specialOfferOldPrice;
    public final TextView timerText;
    // Set by SpecialOfferBindingImpl from its slots (the offer row reads them).
    public TextView textView24;
    public ImageView fireIcon;
    /**
     * Typed as plain View, so callers can use only generic View operations on it.
     */
    public View elementsWrap;
    public View dividerWrap;
    public final ConstraintLayout specialOfferWrap;
    public final TextView title;

    public static final int LAYOUT_INDEX = 0;

    public static SpecialOfferBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.view_offer_row, root, attachToRoot, null);
    }


}
