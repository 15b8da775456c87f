/*
 * Holds a one-line text item: a title view inside a layout, plus the title string that a concrete
 * binding writes into that view. DEFAULT_ID is fixed at 0, and nothing here reads it.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public final ConstraintLayout mItemLayout;
    public String mTitle;
    public final TextView mTitleView;
    public SimpleTextItemBinding(
            Object component,
            View rootView,
            TextView title,
            ConstraintLayout itemLayout) {
        super(component, rootView, 0);
        this.mTitleView = title;
        this.mItemLayout = itemLayout;
    }
}
