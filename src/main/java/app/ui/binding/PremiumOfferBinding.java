/*
 * Binds the premium offer screen: mapBindings collects 24 slots from the root,
 * requireFeatureListViews checks the included feature list before the private constructor runs,
 * and the constructor hands seventeen slots to the base class by position. Because the check runs
 * inside the this(...) argument, a broken feature list throws before any field is assigned. No
 * variables are bound; executeBindings only clears the pending flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.classes.ui.customview.GoProOfferRaw;
import com.landetor.classes.ui.customview.GoProOfferRawOneTime;
import com.landetor.classes.ui.customview.GoProOneTimeOfferTimer;

import androidx.viewbinding.ViewBindings;

public final class PremiumOfferBinding extends PremiumOfferBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public PremiumOfferBinding(View root) {
        this(null, root, requireFeatureListViews(androidx.databinding.ViewDataBinding.mapBindings(null, root, 24, null, sViewsWithIds)));
    }

    // The included feature list must contain all of its required child views
    private static Object[] requireFeatureListViews(Object[] _bindings) {
        // Slot 2 is feature_list; when it is absent from the layout, the check is skipped and the
        // array passes through unchanged.
        final Object featureList = _bindings[2];
        if (featureList != null) {
            final View featureListView = (View) featureList;
            // missingId always names the child about to be tested, so when a lookup fails it
            // already holds that child's id; e.g. current_section found but no_ads_txt absent
            // leaves missingId at no_ads_txt.
            int missingId = R.id.current_section;
            if (ViewBindings.findChildViewById(featureListView, R.id.current_section) != null) {
                missingId = R.id.no_ads_txt;
                if (ViewBindings.findChildViewById(featureListView, R.id.no_ads_txt) != null) {
                    missingId = R.id.textView2;
                    if (ViewBindings.findChildViewById(featureListView, R.id.textView2) != null) {
                        // All three children were found, so the array is returned unchanged.
                        return _bindings;
                    }
                }
            }
            // getResourceName gives the full package:type/entry name, so the exception message
            // identifies exactly which view is missing.
            String resourceName = featureListView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return _bindings;
    }

    private PremiumOfferBinding(Object _bindingComponent, View root, Object[] _bindings) {
        // Argument order must follow the base constructor's parameters; e.g. slot 17 is
        // cancel_anytime_label for cancelAnytimeLabel, and slot 6 is dismiss_button for
        // dismissButton.
        super(_bindingComponent, root, (TextView) _bindings[17]
        , (ConstraintLayout) _bindings[21]
        , (ConstraintLayout) _bindings[19]
        , (TextView) _bindings[23]
        , (Button) _bindings[6]
        , (GoProOfferRaw) _bindings[15]
        , (GoProOfferRawOneTime) _bindings[16]
        , (ConstraintLayout) _bindings[1]
        , (GoProOfferRaw) _bindings[9]
        , (GoProOfferRawOneTime) _bindings[10]
        , (GoProOneTimeOfferTimer) _bindings[7]
        , (GoProOfferRaw) _bindings[11]
        , (GoProOfferRawOneTime) _bindings[12]
        , (TextView) _bindings[5]
        , (VideoView) _bindings[3]
        , (GoProOfferRaw) _bindings[13]
        , (GoProOfferRawOneTime) _bindings[14]
        );
        this.mDirtyFlags = -1l;
        // Slots 1 and 0 are not in sViewsWithIds, so these views were located through their
        // binding tags; those tags are cleared once mapping is done.
        this.offersLayout.setTag(null);
        ((ScrollView) _bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // Nothing is bound; only the dirty flags are cleared
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared here, so every variableId is refused with false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Marks every binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets; hasPendingBindings reports true until
            // executeBindings sets the flags back to 0.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int variableId, Object data, int localFieldId) {
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_list, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(com.animalsounds.natureringtoneapp.R.id.title, 5);
        sViewsWithIds.put(R.id.dismiss_button, 6);
        sViewsWithIds.put(R.id.one_time_offer_timer, 7);
        sViewsWithIds.put(R.id.offers, 8);
        sViewsWithIds.put(R.id.monthly_offer, 9);
        sViewsWithIds.put(R.id.monthly_offer_oneTime, 10);
        sViewsWithIds.put(R.id.quarterly_offer, 11);
        sViewsWithIds.put(R.id.quarterly_offer_one_time, 12);
        sViewsWithIds.put(R.id.yearly_offer, 13);
        sViewsWithIds.put(R.id.yearly_offer_one_time, 14);
        sViewsWithIds.put(R.id.durable_offer, 15);
        sViewsWithIds.put(R.id.durable_offer_one_time, 16);
        sViewsWithIds.put(R.id.cancel_anytime_label, 17);
        sViewsWithIds.put(R.id.cta_on_start, 18);
        sViewsWithIds.put(R.id.ctaButton, 19);
        sViewsWithIds.put(R.id.period_durable, 20);
        sViewsWithIds.put(R.id.continue_with_ads, 21);
        sViewsWithIds.put(R.id.continue_with_ads_txt, 22);
        sViewsWithIds.put(R.id.disclaimer_txt, 23);
    }
}
