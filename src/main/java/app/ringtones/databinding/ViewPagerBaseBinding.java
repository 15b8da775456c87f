package app.ringtones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ringtone.ui.RingtonePreviewViewModel;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    /**
     * Boxed, so null is possible besides true and false.
     */
    public Boolean mIsLoading;
    public Boolean mIsEmpty;
    public RingtonePreviewViewModel mViewModel;

    public final ConstraintLayout mRootLayout;
    public final Button mCloseButton;
    public final ConstraintLayout mEmptyLayout;
    public final ConstraintLayout mGetPremiumButton;
    public final ConstraintLayout premiumButton;
    public final ProgressBar loadingView;
    public final ViewPager2 viewPager;
    public final ConstraintLayout mContainerLayout;
    public final Button mPermissionButtonOne;
    public final Button mPermissionButtonTwo;
    public final View touchOverlay;

    public ViewPagerBaseBinding(final Object context, final View view, final ConstraintLayout emptyLayout, final Button retryButton, final ConstraintLayout loadingLayout, final ConstraintLayout pagerLayout, final ProgressBar progressBar, final ViewPager2 viewPager, final ConstraintLayout containerLayout, final Button actionButton, final Button secondaryButton, final View dividerView) {
        // Zero observed fields.
        super(context, view, 0);

        mRootLayout = emptyLayout;
        mCloseButton = retryButton;
        mEmptyLayout = loadingLayout;
        mGetPremiumButton = pagerLayout;
        premiumButton = pagerLayout;
        loadingView = progressBar;
        this.viewPager = viewPager;
        mContainerLayout = containerLayout;
        mPermissionButtonOne = actionButton;
        mPermissionButtonTwo = secondaryButton;
        touchOverlay = dividerView;
    }

    /**
     * The loading flag goes through this setter rather than the field, so each subclass decides
     * what it marks dirty.
     */
    public abstract void setLoading(Boolean isLoading);

    /** The pager's toolbar state and its view model; the page reads mViewModel on clicks. */
    public Boolean mFavoriteAvailable;
    public Boolean mIsFavorite;

    public void setFavoriteAvailable(Boolean favoriteAvailable) { mFavoriteAvailable = favoriteAvailable; }

    public void setIsFavorite(Boolean isFavorite) { mIsFavorite = isFavorite; }

    public void setViewModel(RingtonePreviewViewModel viewModel) { mViewModel = viewModel; }
}
