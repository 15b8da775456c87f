/*
 * Abstract binding holding three TextViews, for title, subtitle and price, with a static inflate
 * for one fixed layout.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PriceTextBaseBinding
  extends ViewDataBinding
{
  public static final int layoutVariant = 0;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
  
  public PriceTextBaseBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    // The 0 means no observed local fields.
    super(paramObject, paramView, 0);
    titleText = paramTextView1;
    subtitleText = paramTextView2;
    priceText = paramTextView3;
  }

    /**
     * Builds the binding through inflateInternal with no binding component; when attachToRoot is
     * true the view is added to root.
     */
    public static PriceTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.go_pro_list_button, root, attachToRoot, null);
    }
}
