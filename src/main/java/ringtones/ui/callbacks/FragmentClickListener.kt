/*
 * Handles clicks for three fragment screens, and kind chooses which one the target is cast to: 0
 * sends a back-from-favourites navigation event, 1 forwards a back press to the host activity, and
 * any other value runs the ringtones screen's category unlock path. That path stops preview
 * playback first. It then chooses an in-app offer, a premium dialog or a rewarded ad, based on the
 * remote config and the category lock type.
 */
package ringtones.ui.callbacks

import com.landetor.core.ads_admob.video.RwInterstitialVideoState as AdsState
import rewarded.NativeAdWrapper
import android.view.View
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import app.events.AppEventBus
import ui.events.HomeNavigationEvent
import ui.events.PremiumDialogAction
import ui.events.ActivateGlobalInappOffer
import com.landetor.core.inapp.IapPlacement
import app.fragment.ActivityBindingFragment
import app.ringtone.ui.CategoryRingtonesViewModel

class FragmentClickListener(
    private val target: ActivityBindingFragment<*, *>,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The cast throws if kind and target don't match, so each kind must be built with
                // its matching fragment.
                val t = target as FavoritesFragment
                t.sharedViewModel.homeNavigationEvent.postValue(HomeNavigationEvent.BACK_FROM_FAVORITES)
            }
            1 -> {
                val t = target as HomeRingtonesFragment
                t.requireActivity().onBackPressed()
            }
            else -> {
                val t = target as RingtonesFragment
                (t.getViewModel() as CategoryRingtonesViewModel).stopPlayback()
                // With onSingleItem set, every lock type gets the category unlock offer, and the
                // lock type is never read.
                val nativeConfig = t.remoteConfigHelper.resolveNativeConfig()
                if (nativeConfig.onSingleItem)
                    AppEventBus.activateGlobalInappOffer.postValue(ActivateGlobalInappOffer(IapPlacement.UNLOCK_CAT))
                else {
                    when ((t.getViewModel() as CategoryRingtonesViewModel).categoryLockType) {

                        CategoryLockTypeEnum.VIDEO_LOCK.value -> {

                            // When this feature flag is enabled, video-locked categories go
                            // straight to the premium dialog, even if an ad is loaded.
                            if (t.remoteConfigHelper.isFeatureEnabled()) {
                                t.showGoPremiumDialog()
                                return
                            }

                            // A loaded rewarded ad unlocks the category instead of the dialog
                            if (t.rewardedVideoManager.state == AdsState.Loaded &&
                                (t.rewardedVideoManager.adConfig as NativeAdWrapper?)?.isAdReady()!!
                            ) {
                                (t.rewardedVideoManager.adConfig as NativeAdWrapper?)?.showAd()
                                // Returning here stops the premium dialog below from also opening
                                // over the ad.
                                return
                            }

                            t.showGoPremiumDialog()
                        }

                        // Free categories need no unlock, so the click only stops playback.
                        CategoryLockTypeEnum.FREE.value -> {
                        }
                        CategoryLockTypeEnum.PREMIUM.value -> {
                            AppEventBus.activateGlobalInappOffer.postValue(ActivateGlobalInappOffer(IapPlacement.UNLOCK_CAT))
                        }
                        else -> {
                            // Any lock value not matched above falls back to the premium dialog.
                            t.showGoPremiumDialog()
                        }
                    }
                }
            }
        }
    }

}
