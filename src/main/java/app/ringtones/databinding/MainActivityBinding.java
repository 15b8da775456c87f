/*
 * Binds the main screen shell. Header and footer visibility follow two LiveData values of a
 * PaywallViewModel, a logo click posts an in-app offer request, and an included footer navigation
 * layout receives the same view model. In dirtyFlags, bit 1 stands for the header LiveData, bit 2
 * for the footer binding, bit 4 for the footer LiveData and bit 16 for a full invalidation; the
 * masks also include bit 8. Each pass binds this layout first and then runs the footer's own
 * pending bindings. Invalidation, the lifecycle owner and pending checks are all forwarded to the
 * footer.
 */
package app.ringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.inapp.IapPlacement;

import app.events.AppEventBus;
import app.ui.click.ClickHandler;
import app.ui.click.PositionClickBinder;
import ui.events.ActivateGlobalInappOfferFromBottom;
import app.ringtone.databinding.FooterBaseBinding;
import app.ringtone.databinding.GoProFooterBinding;
import app.ringtone.ui.PaywallViewModel;
import v4.LoadingState;
import v4.SearchState;
import app.ui.views.ViewBindingAdapter;

public final class MainActivityBinding extends MainLayoutBinding implements ClickHandler {

    /**
     * Eleven slots for this layout. The include of new_footer_navigation is registered inside the
     * view at slot 1, and its nested binding is placed in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayoutNames = {"new_footer_navigation"};
        sIncludes.setIncludes(1,
            includedLayoutNames,
            new int[]{6},
            new int[]{com.animalsounds.natureringtoneapp.R.layout.new_footer_navigation});
        sViewsWithIds = new SparseIntArray();
        // Four views found by id rather than by tag fill slots 7 to 10. Slot 9 is passed on to the
        // base as navHostContainer.
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.app_bar_layout, 7);
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.nav_host_container, 8);
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.no_internet_notif, 9);
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.blur_projection, 10);
    }

    /**
     * Starts fully dirty until the constructor's invalidateAll replaces the value with 16.
     */
    public long dirtyFlags = -1L;
    // variables
    public final View.OnClickListener mCallback12;

    public MainActivityBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(View root, Object[] bindings) {
        // Slot 0, the root CoordinatorLayout, becomes appBarLayout in the base. Slot 6 is the
        // footer binding that mapBindings created from the include.
        super(null, root, (Button) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[1], (RelativeLayout) bindings[3], (FooterBaseBinding) bindings[6], (TextView) bindings[5], (ConstraintLayout) bindings[9], (CoordinatorLayout) bindings[0]);
        actionButton.setTag(null);
        logoImage.setTag(null);
        headerLayout.setTag(null);
        footerLayout.setTag(null);
        // the included footer binding points back to this one
        ViewDataBinding footerBinding = this.footerNavigation;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        noInternetLabel.setTag(null);
        appBarLayout.setTag(null);
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this);
        // The logo listener carries source id 1, but onItemClick does not read the id.
        mCallback12 = new PositionClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags under the lock and then the footer's flags outside
            // it. A pending footer change on its own therefore keeps this binding pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 16 passes every mask that executeBindings tests (0x19, 0x1c, 0x10, 0x18).
            // A full pass therefore recomputes the header, the footer, the static text and the
            // footer's view model. The footer is invalidated too, so its own state is rebound.
            dirtyFlags = 16L;
        }
        footerNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The footer registers LiveData observers of its own, and those need this same owner to
        // receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        footerNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case marks the bit of its slot only when fieldId is 0. Any other field id, or an
        // unknown slot, returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                // viewModel.headerVisibilityLive
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // footerNavigation
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // viewModel.footerVisibilityLive
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and resets the flags under the lock, so changes that arrive during the pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaywallViewModel viewModel = this.viewModel;
        int viewModelHeaderVisibilityLiveGetVisibility = 0;
        boolean viewModelFooterVisibilityLiveGetInstanceOfLoadingState = false;

        if ((dirtyFlags & 0x1dL) != 0) {
            // Worked case: when the header LiveData changes, onFieldChange sets bit 1. Then 1 &
            // 0x19 passes and 1 & 0x1c fails, so only the header value is recomputed and only
            // actionButton's visibility is applied.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData viewModelHeaderVisibilityLive = null;
                if (viewModel != null) {
                    // read viewModel.headerVisibilityLive
                    viewModelHeaderVisibilityLive = ((PaywallViewModel) viewModel).headerVisibilityLive;
                }
                // Registering even a null LiveData drops any observer left from an earlier view
                // model, so that model's updates stop reaching this binding.
                updateLiveDataRegistration(0, viewModelHeaderVisibilityLive);

                // read viewModel.headerVisibilityLive.get()
                boolean headerVisible = safeUnbox(viewModelHeaderVisibilityLive != null ? (Boolean) viewModelHeaderVisibilityLive.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(headerVisible) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // VISIBLE when the header is shown, INVISIBLE otherwise
                viewModelHeaderVisibilityLiveGetVisibility = headerVisible ? 0 : 4;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData viewModelFooterVisibilityLive = null;
                SearchState viewModelFooterVisibilityLiveGet = null;
                if (viewModel != null) {
                    // read viewModel.footerVisibilityLive
                    viewModelFooterVisibilityLive = ((PaywallViewModel) viewModel).footerVisibilityLive;
                }
                updateLiveDataRegistration(2, viewModelFooterVisibilityLive);

                if (viewModelFooterVisibilityLive != null) {
                    // read viewModel.footerVisibilityLive.get()
                    viewModelFooterVisibilityLiveGet = (SearchState) viewModelFooterVisibilityLive.getValue();
                }
                // A missing view model, a missing LiveData or a null value all leave the
                // LoadingState test false.
                if (viewModelFooterVisibilityLiveGet != null) {
                    viewModelFooterVisibilityLiveGetInstanceOfLoadingState = viewModelFooterVisibilityLiveGet instanceof LoadingState;
                }
            }
        }
        // The header LiveData controls actionButton's visibility, not headerLayout's.
        if ((dirtyFlags & 0x19L) != 0) {
            this.actionButton.setVisibility(viewModelHeaderVisibilityLiveGetVisibility);
        }
        // The logo listener and the no-internet text are set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.logoImage.setOnClickListener(mCallback12);
            this.noInternetLabel.setText(com.animalsounds.natureringtoneapp.R.string.no_internet_label);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setVisible(this.footerLayout, viewModelFooterVisibilityLiveGetInstanceOfLoadingState);
        }
        // Runs for bit 16 or bit 8 and hands over the view model, which may be null. The cast
        // requires the included binding to be a GoProFooterBinding.
        if ((dirtyFlags & 0x18L) != 0) {
            // hand the view model to the included footer
            GoProFooterBinding footerBinding = (GoProFooterBinding) this.footerNavigation;
            footerBinding.setViewModel(viewModel);
        }
        // The footer's bindings run last, so its pass sees the view model handed over just above.
        executeBindingsOn(footerNavigation);
    }

    @Override
    public final void onItemClick(int sourceId) {
        // viewModel
        PaywallViewModel viewModel = this.viewModel;
        // Posts to the shared AppEventBus instance with the X_BUTTON placement. The view model is
        // only checked for null and is not otherwise used.
        if (viewModel != null) {
            // request the in-app offer for the X button placement
            AppEventBus.instance.postValue(new ActivateGlobalInappOfferFromBottom(IapPlacement.X_BUTTON));
        }
    }
}
