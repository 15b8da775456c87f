/*
 * Abstract binding for the native_ad_list_item layout, holding its two RelativeLayout views.
 * inflate delegates to ViewDataBinding.inflateInternal with a null binding component.
 */
package app.ringtone.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutPairBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;

    static {
        DEFAULT_ID = 0;
    }

    public RelativeLayoutPairBinding(Object _bindingComponent, View _root, RelativeLayout firstLayout,
                                     RelativeLayout secondLayout) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public static RelativeLayoutPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.native_ad_list_item, root, attachToRoot, null);
    }
}
