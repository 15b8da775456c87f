/*
 * Holds the cancel button, radio group and root of the theme choice layout as final fields set
 * once by a subclass. It also has a mutable viewModel field, and the superclass int is always 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeChoiceBaseBinding extends ViewDataBinding {

    public final Button cancelButton;

    public final RadioGroup radioGroup;

    public final ConstraintLayout rootLayout;

    /**
     * Public and mutable with no setter in this type; the subclass's executeBindings never reads
     * it.
     */
    public app.offers.CacheSizeViewModel viewModel;

    public ThemeChoiceBaseBinding(Object obj, View view, Button button, RadioGroup radioGroup, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.cancelButton = button;
        this.radioGroup = radioGroup;
        this.rootLayout = constraintLayout;
    }
}
