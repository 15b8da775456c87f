/*
 * Holds the views of one category entry (an icon, a name label, a container layout and an action
 * button) together with the item and view model the layout binds to. A concrete subclass supplies
 * the binding logic. This type only stores what its constructor receives and exposes it as public
 * fields.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.listeners.CategoryViewModel;
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public final ImageView mIcon;
    public final TextView mNameText;
    public final ConstraintLayout mContainer;
    public final Button mActionButton;
    public CategoryRTItem mItem;
    public CategoryViewModel mViewModel;

    public CategoryItemBinding(Object component,
                                  View rootView,
                                  ImageView categoryImage,
                                  TextView categoryName,
                                  ConstraintLayout chipLayout,
                                  Button categoryActionButton) {
        // The 1 tells the data binding base to track one observable local field for this layout.
        super(component, rootView, 1);
        this.mIcon = categoryImage;
        this.mNameText = categoryName;
        this.mContainer = chipLayout;
        this.mActionButton = categoryActionButton;
    }
}
