/*
 * Value pairing a native ad with a NativeAdState; it is the element type of statusLiveData.
 */
package app.nativeads

import nativead.BaseNativeAd
import com.landetor.core.ads.nativeads.NativeAdState

data class NativeStateChanges(val nativeAd: BaseNativeAd, val nativeAdState: NativeAdState)
