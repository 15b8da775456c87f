package ui.nativead.databinding;

import android.view.View;

import androidx.databinding.j_2;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base data binding for the native ad layouts.
 **/
public abstract class NativeAdBindingBase extends j_2 {
    /**
     * Root NativeAdView shared by every native ad layout; it is set once, in the constructor.
     */
    public final NativeAdView adView;

    public NativeAdBindingBase(Object obj, View view, NativeAdView nativeAdView) {
        super(view, 0, obj);

        this.adView = nativeAdView;
    }
}
