/*
 * Abstract base exposing a ShimmerFrameLayout and a public LoadingViewModel field. It registers no
 * observed fields and binds nothing itself.
 */
package app.ringtones.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public app.ringtone.ui.LoadingViewModel viewModel;

    public ShimmerBinding(Object _bindingComponent, View _root,
        ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
