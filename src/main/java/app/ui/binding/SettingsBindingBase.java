/*
 * Holds the fifteen settings views as final fields set once by the constructor, plus a public
 * settings reference to a CacheSizeViewModel. The views are wrap layouts for the rows and the
 * text, switch and button controls inside some of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView appVersionText;
    public final Button backButton;
    public final TextView cacheLabel;
    public final ConstraintLayout cacheWrap;
    public final TextView languageChoice;
    public final ConstraintLayout languageWrap;
    public final ConstraintLayout manageConsentWrap;
    public final ConstraintLayout moreAppsWrap;
    public final SwitchCompat notifSwitch;
    public final ConstraintLayout privacyWrap;
    public final ConstraintLayout rateWrap;
    public final ConstraintLayout shareWrap;
    public final ConstraintLayout termsOfUseWrap;
    public final TextView themeChoice;
    public final ConstraintLayout themeWrap;
    /**
     * Not set by the constructor, so it starts as null; SettingsBinding's setVariable does not
     * assign it either, so any value comes from direct assignment.
     */
    public app.offers.CacheSizeViewModel settings;

    /**
     * Parameter order matters: many parameters are ConstraintLayout, so a swapped pair compiles
     * but binds the wrong rows; SettingsBinding supplies each one from a fixed slot.
     */
    public SettingsBindingBase(Object _bindingComponent,
            View root_,
            TextView appVersionText,
            Button backButton,
            TextView cacheLabel,
            ConstraintLayout cacheWrap,
            TextView languageChoice,
            ConstraintLayout languageWrap,
            ConstraintLayout manageConsentWrap,
            ConstraintLayout moreAppsWrap,
            SwitchCompat notifSwitch,
            ConstraintLayout privacyWrap,
            ConstraintLayout rateWrap,
            ConstraintLayout shareWrap,
            ConstraintLayout termsOfUseWrap,
            TextView themeChoice,
            ConstraintLayout themeWrap) {
        // 0 observed fields, so the library tracks no observable data for this binding.
        super(_bindingComponent, root_, 0);
        this.appVersionText = appVersionText;
        this.backButton = backButton;
        this.cacheLabel = cacheLabel;
        this.cacheWrap = cacheWrap;
        this.languageChoice = languageChoice;
        this.languageWrap = languageWrap;
        this.manageConsentWrap = manageConsentWrap;
        this.moreAppsWrap = moreAppsWrap;
        this.notifSwitch = notifSwitch;
        this.privacyWrap = privacyWrap;
        this.rateWrap = rateWrap;
        this.shareWrap = shareWrap;
        this.termsOfUseWrap = termsOfUseWrap;
        this.themeChoice = themeChoice;
        this.themeWrap = themeWrap;
    }
}
