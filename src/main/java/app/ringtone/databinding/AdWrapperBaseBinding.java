/*
 * Abstract binding that holds two RelativeLayout slots, left and right, and a static inflate that
 * builds the binding for one fixed layout; a concrete binding fills the slots from its mapped
 * views.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AdWrapperBaseBinding
  extends ViewDataBinding
{
  public static final int layoutVariant = 0;
  public final RelativeLayout leftAdLayout;
  public final RelativeLayout rightAdLayout;
  
  public AdWrapperBaseBinding(Object paramObject, View paramView, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2)
  {
    super(paramObject, paramView, 0);
    leftAdLayout = paramRelativeLayout1;
    rightAdLayout = paramRelativeLayout2;
  }

    /**
     * Inflates the fixed layout through inflateInternal with no binding component; when
     * attachToRoot is true the new view is added to root, as with LayoutInflater.
     */
    public static AdWrapperBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.native_ad_viewpager_item, root, attachToRoot, null);
    }
}
