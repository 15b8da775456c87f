/*
 * Abstract data binding for a row of three ringtone cells. It keeps the left, center and right
 * item bindings and the root ConstraintLayout. It also keeps two settable variables, a
 * FavoritesItemHandler and a RingtoneTrio, which the concrete subclass reads when it binds.
 */
package app.ringtones.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.listeners.FavoritesItemHandler;
import app.landing.RingtoneTrio;

public abstract class RingtoneGridBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final RingtoneItemBinding3 centerItem;
    public FavoritesItemHandler handler;
    public final RingtoneItemBinding3 leftItem;
    public final RingtoneItemBinding3 rightItem;
    public final ConstraintLayout rootLayout;
    public RingtoneTrio viewModel;

    public RingtoneGridBinding(Object obj, View view, RingtoneItemBinding3 leftItem, RingtoneItemBinding3 centerItem, RingtoneItemBinding3 rightItem, ConstraintLayout rootLayout) {
        // The 3 is the count of observed local fields, one for each included item binding.
        super(obj, view, 3);
        this.leftItem = leftItem;
        this.centerItem = centerItem;
        this.rightItem = rightItem;
        this.rootLayout = rootLayout;
    }
}
