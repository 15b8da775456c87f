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

    public final ConstraintLayout mEmptyLayout;
    public final Button mRetryButton;
    public final ConstraintLayout mLoadingLayout;
    public final ConstraintLayout mPagerLayout;
    public final ProgressBar mProgressBar;
    public final ViewPager2 mViewPager;
    public final ConstraintLayout mContainerLayout;
    public final Button mActionButton;
    public final Button mSecondaryButton;
    public final View mDividerView;
    // The names the pager Impl and the fragment use for the same views: root, close, premium bar,
    // spinner, pager, permission buttons and the touch overlay.
    public final ConstraintLayout mRootLayout;
    public final Button mCloseButton;
    public final ConstraintLayout mGetPremiumButton;
    public final ConstraintLayout premiumButton;
    public final ProgressBar loadingView;
    public final ViewPager2 viewPager;
    public final Button mPermissionButtonOne;
    public final Button mPermissionButtonTwo;
    public final View touchOverlay;

    public ViewPagerBaseBinding(final Object context, final View view, final ConstraintLayout emptyLayout, final Button retryButton, final ConstraintLayout loadingLayout, final ConstraintLayout pagerLayout, final ProgressBar progressBar, final ViewPager2 viewPager, final ConstraintLayout containerLayout, final Button actionButton, final Button secondaryButton, final View dividerView) {
        // Zero observed fields.
        super(context, view, 0);

        // The empty view the Impl toggles is the loading layout slot; slot 0 is the root.
        mEmptyLayout = loadingLayout;
        mRetryButton = retryButton;
        mLoadingLayout = loadingLayout;
        mPagerLayout = pagerLayout;
        mProgressBar = progressBar;
        mViewPager = viewPager;
        mContainerLayout = containerLayout;
        mActionButton = actionButton;
        mSecondaryButton = secondaryButton;
        mDividerView = dividerView;
        mRootLayout = emptyLayout;
        mCloseButton = retryButton;
        mGetPremiumButton = pagerLayout;
        premiumButton = pagerLayout;
        loadingView = progressBar;
        this.viewPager = viewPager;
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

    /** The hearts show the stored state through the same flag a toggle sets (setLoading). */
    public void setIsFavorite(Boolean isFavorite) { mIsFavorite = isFavorite; setLoading(isFavorite); }

    public void setViewModel(RingtonePreviewViewModel viewModel) { mViewModel = viewModel; }
}
