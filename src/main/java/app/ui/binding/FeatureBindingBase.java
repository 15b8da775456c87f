/*
 * Holds the two views that FeatureBinding passes in, each assigned once in the constructor; the 0
 * passed to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FeatureBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView featureName;
    public final ConstraintLayout rootLayout;

    public FeatureBindingBase(Object _bindingComponent,
            View root_,
            TextView featureName,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, root_, 0);
        this.featureName = featureName;
        this.rootLayout = rootLayout;
    }
}
