/*
 * Turns the populating result into the controller's state: true gives LOADED and false NOT_LOADED,
 * set on the field and LiveData together.
 */
package app.ads.nativeads

import com.landetor.core.ads.nativeads.NativeAdState
import nativead.BaseNativeAd

/** Function reference to populatingNativeAdViewFinished: sets the ad state from the populating result. */
class NativeAdStateUpdater(
    private val owner: BaseNativeAd,
    val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(loaded: Boolean) {
        // The owner must be a BaseNativeAdController or this cast throws; kind is never read.
        val receiver = owner as BaseNativeAdController
        val nativeAdState =
            if (loaded) {
                NativeAdState.LOADED
            } else {
                NativeAdState.NOT_LOADED
            }
        receiver.state = nativeAdState
        receiver.stateLiveData.value = nativeAdState
    }
}
