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

    public ViewPagerBaseBinding(final Object context, final View view, final ConstraintLayout emptyLayout, final Button retryButton, final ConstraintLayout loadingLayout, final ConstraintLayout pagerLayout, final ProgressBar progressBar, final ViewPager2 viewPager, final ConstraintLayout containerLayout, final Button actionButton, final Button secondaryButton, final View dividerView) {
        // Zero observed fields.
        super(context, view, 0);

        mEmptyLayout = emptyLayout;
        mRetryButton = retryButton;
        mLoadingLayout = loadingLayout;
        mPagerLayout = pagerLayout;
        mProgressBar = progressBar;
        mViewPager = viewPager;
        mContainerLayout = containerLayout;
        mActionButton = actionButton;
        mSecondaryButton = secondaryButton;
        mDividerView = dividerView;
    }

    /**
     * The loading flag goes through this setter rather than the field, so each subclass decides
     * what it marks dirty.
     */
    public abstract void setLoading(Boolean isLoading);
}
