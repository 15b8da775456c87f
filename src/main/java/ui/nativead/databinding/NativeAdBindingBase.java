/*
 * Base binding that holds the NativeAdView root shared by the native ad layout bindings.
 */
package ui.nativead.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base data binding for the native ad layouts.
 **/
public abstract class NativeAdBindingBase extends ViewDataBinding {
    public final NativeAdView adView;

    public NativeAdBindingBase(Object obj, View view, NativeAdView nativeAdView) {
        // Passes 0 as the observable-field count, since these bindings track no observable fields.
        super(obj, view, 0);

        this.adView = nativeAdView;
    }
}
