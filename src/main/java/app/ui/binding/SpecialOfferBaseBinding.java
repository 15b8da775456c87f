package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.j_2;

public abstract class SpecialOfferBaseBinding extends j_2 {

    public final TextView discountPercentage;

    public final ConstraintLayout wrapper;

    public final TextView specialOfferDiscount;
    public static final int layoutVersion = 0;

    /**
     * Both TextView parameters share a type, so swapped arguments still compile. The first becomes
     * discountPercentage and the second specialOfferDiscount.
     */
    public SpecialOfferBaseBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(view, 0, obj);
        this.discountPercentage = textView;
        this.wrapper = constraintLayout;
        this.specialOfferDiscount = textView2;
    }
}
