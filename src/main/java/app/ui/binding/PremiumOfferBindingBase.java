/*
 * Holds the seventeen views of the premium offer screen as final fields set once by the
 * constructor, and offers inflate to build the binding from the fragment_global_go_pro layout. The
 * monthly, quarterly, yearly and durable offers each have a GoProOfferRaw view and a
 * GoProOfferRawOneTime variant, alongside a timer, a video, a button and labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landetor.classes.ui.customview.GoProOfferRaw;
import com.landetor.classes.ui.customview.GoProOfferRawOneTime;
import com.landetor.classes.ui.customview.GoProOneTimeOfferTimer;

public abstract class PremiumOfferBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView cancelAnytimeLabel;
    public final ConstraintLayout continueWithAdsLayout;
    public final ConstraintLayout ctaButtonLayout;
    public final TextView disclaimerText;
    public final Button dismissButton;
    public final GoProOfferRaw durableOffer;
    public final GoProOfferRawOneTime durableOfferOneTime;
    /**
     * Comes from slot 1, whose tag PremiumOfferBinding clears after mapping.
     */
    public final ConstraintLayout offersLayout;
    public final GoProOfferRaw monthlyOffer;
    public final GoProOfferRawOneTime monthlyOfferOneTime;
    public final GoProOneTimeOfferTimer oneTimeOfferTimer;
    public final GoProOfferRaw quarterlyOffer;
    public final GoProOfferRawOneTime quarterlyOfferOneTime;
    public final TextView titleText;
    public final VideoView videoView;
    public final GoProOfferRaw yearlyOffer;
    public final GoProOfferRawOneTime yearlyOfferOneTime;
    public static final int sDefaultFlags = 0x0;

    /**
     * Parameters are positional and several share a type, so swapping two GoProOfferRaw or
     * ConstraintLayout arguments still compiles but wires the wrong views; PremiumOfferBinding
     * passes each one from a fixed slot.
     */
    public PremiumOfferBindingBase(Object _bindingComponent,
            View root_,
            TextView cancelAnytimeLabel,
            ConstraintLayout continueWithAdsLayout,
            ConstraintLayout ctaButtonLayout,
            TextView disclaimerText,
            Button dismissButton,
            GoProOfferRaw durableOffer,
            GoProOfferRawOneTime durableOfferOneTime,
            ConstraintLayout offersLayout,
            GoProOfferRaw monthlyOffer,
            GoProOfferRawOneTime monthlyOfferOneTime,
            GoProOneTimeOfferTimer oneTimeOfferTimer,
            GoProOfferRaw quarterlyOffer,
            GoProOfferRawOneTime quarterlyOfferOneTime,
            TextView titleText,
            VideoView videoView,
            GoProOfferRaw yearlyOffer,
            GoProOfferRawOneTime yearlyOfferOneTime) {
        // The 0 is the count of observable fields, so the library registers no field listeners for
        // this binding.
        super(_bindingComponent, root_, 0);
        this.cancelAnytimeLabel = cancelAnytimeLabel;
        this.continueWithAdsLayout = continueWithAdsLayout;
        this.ctaButtonLayout = ctaButtonLayout;
        this.disclaimerText = disclaimerText;
        this.dismissButton = dismissButton;
        this.durableOffer = durableOffer;
        this.durableOfferOneTime = durableOfferOneTime;
        this.offersLayout = offersLayout;
        this.monthlyOffer = monthlyOffer;
        this.monthlyOfferOneTime = monthlyOfferOneTime;
        this.oneTimeOfferTimer = oneTimeOfferTimer;
        this.quarterlyOffer = quarterlyOffer;
        this.quarterlyOfferOneTime = quarterlyOfferOneTime;
        this.titleText = titleText;
        this.videoView = videoView;
        this.yearlyOffer = yearlyOffer;
        this.yearlyOfferOneTime = yearlyOfferOneTime;
    }

    /**
     * Delegates to inflateInternal with the fragment_global_go_pro layout and a null binding
     * component; attachToRoot follows LayoutInflater, adding the inflated view to root only when
     * true, and the binding the library creates for that layout is returned.
     */
    public static PremiumOfferBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.animalsounds.natureringtoneapp.R.layout.fragment_global_go_pro, root, attachToRoot, null);
    }
}
