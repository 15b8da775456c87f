/*
 * Binds the in-app web page screen. mapBindings collects the root and six id-listed views into a
 * seven-slot array, and the root and the WebView from slot 2 are passed to WebBinding. The
 * constructor then clears the root's tag, registers the binding and marks it dirty. Since no
 * variable or observed field exists, executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

public final class WebViewScreenBinding extends WebBinding {
    public long dirtyFlags;
    /**
     * The highest slot is 6 and the root holds 0, so mapBindings allocates 7 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress_bar_loading, 1);
        viewIds.put(R.id.webview, 2);
        viewIds.put(R.id.section_title_wrapper, 3);
        viewIds.put(R.id.back_button, 4);
        viewIds.put(R.id.webViewHeaderTitle, 5);
        viewIds.put(R.id.headerDivider, 6);
    }

    public WebViewScreenBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIds));
    }

    // bindings holds the views of the layout, indexed as in viewIds; index 0 is the root
    private WebViewScreenBinding(View view, Object[] bindings) {
        // WebBinding receives the root from slot 0 and the WebView from slot 2; the progress bar,
        // header and back button remain only in the array.
        super(null, view, (ConstraintLayout) bindings[0], (WebView) bindings[2]);
        this.dirtyFlags = -1L;
        // Clears the root's plain tag; the binding is stored separately under the dataBinding key.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, which only resets it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
