/*
 * Relays each observed value to a target picked by mode. Mode 0 sends it with the banner as a
 * BannerStateChanges to BannerAdManager.bannerAdStates. Mode 1 sends it with the native ad as a
 * NativeStateChanges to NativeAdLoader2.statusLiveData. Any other mode passes it to a wrapped
 * observer. Owner and argument must match the types their mode casts them to, or onChanged throws
 * ClassCastException.
 */
package app.ads.loader

import androidx.lifecycle.Observer
import androidx.lifecycle.f0_2
import nativead.BaseNativeAd
import app.nativeads.NativeAdLoader2
import app.nativeads.NativeStateChanges
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface
import com.landetor.core.ads.nativeads.NativeAdState
import java.util.concurrent.atomic.AtomicBoolean

class AdStateForwarder constructor(private val mode:Int,private val owner:Any,private val argument:Any):Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                (owner as BannerAdManager).bannerAdStates.value = BannerStateChanges(argument as BaseBannerAdInterface,value as BannerAdState)
            }
            1 -> {
                (owner as NativeAdLoader2).statusLiveData.value = NativeStateChanges(argument as BaseNativeAd,value as NativeAdState)
            }
            else -> {
                val event = owner as f0_2<*>
                @Suppress("UNCHECKED_CAST")
                val observer = argument as Observer<Any?>
                // Forwards the value only while the pending flag is set, clearing it
                if ((event.m as AtomicBoolean).compareAndSet(true, false)) {
                    // Because compareAndSet is atomic, only one of several racing calls gets to
                    // deliver each time the flag has been set.
                    observer.onChanged(value)
                }
            }
        }
    }
}
