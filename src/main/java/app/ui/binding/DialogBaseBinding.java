/*
 * Common parent for the dialog bindings; both constructors pass 0 as the third superclass
 * argument, and the first ignores its own int.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public DialogBaseBinding(Object obj, View view, int i) {
        super(obj, view, 0);
    }

    public DialogBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
