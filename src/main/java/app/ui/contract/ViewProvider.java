package app.ui.contract;

import android.view.View;

/**
 * Supplies a banner view, along with a flag telling callers whether it is attached.
 */
public interface ViewProvider {

    View getBannerView();

    boolean isAttached();
}
