package app.ui.binding;

import android.view.View;

import androidx.databinding.j_2;

public abstract class DialogBaseBinding extends j_2 {

    /**
     * The int argument is ignored. Both constructors make the same super call.
     */
    public DialogBaseBinding(Object obj, View view, int i) {
        super(view, 0, obj);
    }

    public DialogBaseBinding(Object obj, View view) {
        super(view, 0, obj);
    }
}
