package app.ui.contract;

import android.view.View;

/**
 * Supplies a banner view, along with a flag telling callers whether its ad is loaded.
 */
public interface ViewProvider {

    View getBannerView();

    boolean isReady();
}
