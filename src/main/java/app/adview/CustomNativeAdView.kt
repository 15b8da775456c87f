package app.adview

import android.view.View
import app.nativead.NativeAdFinishedCallback
import com.google.android.gms.ads.nativead.NativeAd

/** A list ad template view that fills itself from an AdMob native ad. */
interface CustomNativeAdView {
    var customAdView: View

    fun populateNativeAd(nativeAdObject: NativeAd, populatingNativeAdViewFinished: NativeAdFinishedCallback)
}
