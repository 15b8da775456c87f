package app.ui.views;

import android.view.View;

/** Binding adapters for view visibility and the special-offer styling that the bindings call. */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** Shows the view, or takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Takes the view out of the layout while hidden is true (e.g. the go-pro item once premium). */
    public static void bindVisibility(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    /** Marks a purchase button's container as a special offer; its background shows the state. */
    public static void setSpecialOffer(View view, boolean special) {
        view.setActivated(special);
    }
}
