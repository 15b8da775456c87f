/*
 * Abstract data-binding holder for a screen with a root layout and a WebView. webView is mutable.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class WebBinding extends androidx.databinding.ViewDataBinding {


    public final ConstraintLayout rootLayout;
    public WebView webView;

    public WebBinding(Object _bindingComponent, View _root
            , ConstraintLayout root, WebView webView) {
        // No observed local fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = root;
        this.webView = webView;
    }

    /**
     * This constructor leaves webView null until something assigns it.
     */
    public WebBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);

        this.rootLayout = rootLayout;
    }


}
