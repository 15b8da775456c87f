/*
 * Holds the discount text, wrapper and timer text of the one-time-offer timer view, set once by a
 * subclass. It also offers a static inflate that builds this binding from the view_one_time_timer
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SpecialOfferBaseBinding extends ViewDataBinding {

    public final TextView discountPercentage;

    public final ConstraintLayout wrapper;

    public final TextView timerText;
    public static final int layoutVersion = 0;

    public SpecialOfferBaseBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, view, 0);
        this.discountPercentage = textView;
        this.wrapper = constraintLayout;
        this.timerText = textView2;
    }

    /**
     * Inflates view_one_time_timer under root, attaching only when attachToRoot is true, and
     * returns the resulting binding cast to this type; no binding component is passed.
     */
    public static SpecialOfferBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.view_one_time_timer, root, attachToRoot, null);
    }
}
