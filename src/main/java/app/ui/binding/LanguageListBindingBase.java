/*
 * Holds the back button and the RecyclerView of the language list, each set once by the
 * constructor; the 0 passed up means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageListBindingBase extends androidx.databinding.ViewDataBinding {

    public final Button backButton;
    public final RecyclerView languageList;

    public LanguageListBindingBase(Object _bindingComponent,
            View root_,
            Button backButton,
            RecyclerView languageList) {
        super(_bindingComponent, root_, 0);
        this.backButton = backButton;
        this.languageList = languageList;
    }
}
