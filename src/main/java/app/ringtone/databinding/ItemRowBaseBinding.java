/*
 * Abstract binding that holds a row of views, an icon, three ConstraintLayouts and two TextViews,
 * and inflates one fixed layout through the data binding base class.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBaseBinding
  extends ViewDataBinding
{
  public static final int layoutVariant = 0;
  public final ImageView iconView;
  public final ConstraintLayout layoutA;
  public final TextView textA;
  public final ConstraintLayout layoutB;
  public final TextView textB;
  public final ConstraintLayout layoutC;
  /** The go-pro icon (slot go_pro_icon), set by the concrete binding. */
  public ImageView starticon;
  
  public ItemRowBaseBinding(Object paramObject, View paramView, ImageView paramImageView, ConstraintLayout paramConstraintLayout1, TextView paramTextView1, ConstraintLayout paramConstraintLayout2, TextView paramTextView2, ConstraintLayout paramConstraintLayout3)
  {
    // The 0 means no observed local fields, so nothing in this base triggers rebinds on its own.
    super(paramObject, paramView, 0);
    iconView = paramImageView;
    layoutA = paramConstraintLayout1;
    textA = paramTextView1;
    layoutB = paramConstraintLayout2;
    textB = paramTextView2;
    layoutC = paramConstraintLayout3;
  }

    /**
     * Returns whatever binding inflateInternal creates for that layout, built with no binding
     * component; when attachToRoot is true the view is added to root.
     */
    public static ItemRowBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.go_pro_special_timer_btn, root, attachToRoot, null);
    }
}
