/*
 * Holds the views of the permissions screen, grouped into rationale, granted and denied layouts,
 * each with a title text and a detail text. It also holds the allow, deny, settings, retry, next
 * and skip buttons and the shared title, footer, hint and status labels. The activity, view model
 * and fragment the layout refers to are kept in public fields filled through the three setters.
 * This class runs no bindings itself; a concrete subclass must supply them.
 */
package app.ringtones.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ringtone.ui.PermissionsViewModel;
import com.landetor.ringtones.ui.fragments.PermissionsFragment;

public abstract class PermissionsFragmentBinding extends ViewDataBinding {
    public final Button mAllowButton;
    public final Button mDenyButton;
    public final TextView mPermissionsTitle;
    public final Button mSettingsButton;
    public final Button mRetryButton;
    public final ConstraintLayout mRationaleLayout;
    public final ConstraintLayout mPermissionLayout;

    public final TextView mRationaleText;
    public final TextView mRationaleDetail;
    public final ConstraintLayout mGrantedLayout;
    public final TextView mGrantedText;
    public final TextView mGrantedDetail;
    public final ConstraintLayout mDeniedLayout;
    public final TextView mDeniedText;
    public final TextView mDeniedDetail;
    public final TextView mFooterText;
    public final TextView mHintText;
    public final Button mNextButton;
    public final Button mSkipButton;
    public final TextView mStatusText;
    /**
     * Public and mutable, unlike the final view fields, so these references can be replaced after
     * construction.
     */
    public Activity mActivity;
    public PermissionsViewModel mViewModel;
    public PermissionsFragment mFragment;

    /**
     * The parameters must arrive in this order: most are Buttons, TextViews or ConstraintLayouts,
     * so a swapped pair still compiles but wires the wrong view to a field. The 0 passed on means
     * no observable local fields are tracked.
     */
    public PermissionsFragmentBinding(Object component,
                                         View rootView,
                                         Button allowButton,
                                         Button denyButton,
                                         TextView permTitle,
                                         Button permSettingsButton,
                                         Button permRetryButton,
                                         ConstraintLayout permRationaleLayout,
                                         ConstraintLayout permissionsLayout,
                                         TextView permRationaleText,
                                         TextView permRationaleDetailText,
                                         ConstraintLayout permGrantedLayout,
                                         TextView permGrantedText,
                                         TextView permGrantedDetailText,
                                         ConstraintLayout permDeniedLayout,
                                         TextView permDeniedText,
                                         TextView permDeniedDetailText,
                                         TextView permFooterText,
                                         TextView permHintText,
                                         Button permNextButton,
                                         Button permSkipButton,
                                         TextView statusText) {
        super(component, rootView, 0);
        this.mAllowButton = allowButton;
        this.mDenyButton = denyButton;
        this.mPermissionsTitle = permTitle;
        this.mSettingsButton = permSettingsButton;
        this.mRetryButton = permRetryButton;
        this.mRationaleLayout = permRationaleLayout;
        this.mPermissionLayout = permissionsLayout;

        this.mRationaleText = permRationaleText;
        this.mRationaleDetail = permRationaleDetailText;
        this.mGrantedLayout = permGrantedLayout;
        this.mGrantedText = permGrantedText;
        this.mGrantedDetail = permGrantedDetailText;
        this.mDeniedLayout = permDeniedLayout;
        this.mDeniedText = permDeniedText;
        this.mDeniedDetail = permDeniedDetailText;
        this.mFooterText = permFooterText;
        this.mHintText = permHintText;
        this.mNextButton = permNextButton;
        this.mSkipButton = permSkipButton;
        this.mStatusText = statusText;
    }

    /**
     * Stores the activity and nothing more: no dirty bit is set and no rebind is requested, so
     * bound views see it only on a later binding pass.
     */
    public void setActivity(Activity activity) { mActivity = activity; }

    /**
     * Same plain field write as setActivity, with no rebind request.
     */
    public void setViewModel(PermissionsViewModel viewModel) { mViewModel = viewModel; }

    /**
     * Also a plain field write; the fragment reaches bound views only when the subclass next
     * executes its bindings.
     */
    public void setFragment(PermissionsFragment fragment) { mFragment = fragment; }
}
