/*
 * Decides whether a pending set-as action may run for a ringtone, then runs it. The category is
 * loaded and written to the shared unlockCategory field. Locks are then checked per ringtone when
 * item unlock is enabled and no set-as is pending, and per category otherwise. A locked case shows
 * the unlock dialog or posts the premium offer, then returns. Only after the checks does the
 * action stored in the shared lastSetAsType field run, or the permission dialog is queued when
 * permission is missing.
 */
package app.ringtones.viewpager

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import app.events.AdEventBus
import app.ads.AdEventInterstitial
import app.events.AppEventBus
import app.deeplink.AppUtils
import app.ringtone.ui.RingtonePreviewViewModel
import app.ringtones.bus.RingtonesEventBus
import app.setas.WallpaperSetEvent
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.inapp.IapPlacement
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import ui.events.ActivateGlobalInappOfferEvent

/**
 * Resolves the lock of the ringtone's category and, when allowed, runs the pending set-as action.
 */
suspend fun RingtoneUnlockCoroutine(pager:SingleRingtoneFragmentViewPager, ringtone: RingtoneItem){
            val catID = ringtone.categoryID
            val category = (pager.viewModel as RingtonePreviewViewModel).ringtonesRepository.getCategoryById(
                    catID,
                    AppUtils.getChosenLanguage(pager.fragContext)
                )

            // This is written on every call, before any lock check, so the field holds this
            // category whether the function returns early or goes on to set-as.
            SingleRingtoneFragmentViewPager.unlockCategory = CategoryForUnlockData(category.name.toString(), category.image_url, category.id)
            val lockType = category.lock_type


            // With item unlock enabled and nothing pending, locks are judged per ringtone. A
            // video-locked ringtone unlocked before proceeds. PREMIUM raises the offer and
            // stops, as in the per-category branch.
            if(!pager.pendingSetAs && pager.remoteConfigHelper.unlockConfig().itemUnlockEnabled) {
                when(lockType){

                    CategoryLockTypeEnum.VIDEO_LOCK.value -> {

                        val wasItemUnlocked = ( pager.viewModel as RingtonePreviewViewModel).unlockedItemsRepository
                                .wasItemUnlockedBefore(ringtone.id)

                        if (!wasItemUnlocked) {
                            pager.showUnlockCategoryDialog(category)
                            return
                        }
                    }
                    CategoryLockTypeEnum.PREMIUM.value -> {
                        AppEventBus.inappOfferEvent.postValue( ActivateGlobalInappOfferEvent(IapPlacement.UNLOCK_CAT)); return
                    }
                    else -> Unit /// FREE CASE
                }

            }else {
                // This branch is reached when item unlock is disabled or a set-as is pending, and
                // it asks whether the whole category is unlocked.
                val isCategoryUnlocked = (pager.viewModel as RingtonePreviewViewModel).ringtonesRepository
                        .isCategoryUnlockedBooleanType(ringtone.categoryID)

                // All three conditions must hold to block. For example, with pendingSetAs true the
                // test is false, so the code skips straight to the set-as step even for a locked
                // category.
                if (!isCategoryUnlocked and !pager.pendingSetAs && lockType != CategoryLockTypeEnum.FREE.value) {

                    // FREE was excluded just above, so its arm here is not reached. Any lock type
                    // other than VIDEO_LOCK or PREMIUM gets the unlock dialog.
                    when(category.lock_type){

                        CategoryLockTypeEnum.FREE.value -> {
                            Unit /// CASE FREE - DO NOTHING
                        }

                        CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                            pager.showUnlockCategoryDialog(category)
                        }
                        CategoryLockTypeEnum.PREMIUM.value -> {
                            AppEventBus.inappOfferEvent.postValue( ActivateGlobalInappOfferEvent(IapPlacement.UNLOCK_CAT))
                        }else -> {
                            pager.showUnlockCategoryDialog(category)
                        }
                    }

                    // Every blocked case stops here, so no set-as runs until the lock is resolved.
                    return
                }
            }
            //if category is unlocked, then we do the setAs functionality
            if ((pager.viewModel as RingtonePreviewViewModel).hasPermissionsFor(pager.requireActivity(), SingleRingtoneFragmentViewPager.lastSetAsType)) {
                // The action comes from the shared lastSetAsType field, not from an argument, so
                // it is whatever was last stored there; types without an arm do nothing.
                when (SingleRingtoneFragmentViewPager.lastSetAsType) {
                    SetAsType.RINGTONE -> (pager.viewModel as RingtonePreviewViewModel).setAsRingtone(ringtone)
                    SetAsType.NOTIFICATION -> (pager.viewModel as RingtonePreviewViewModel).setAsNotification(ringtone)
                    SetAsType.ALARM -> (pager.viewModel as RingtonePreviewViewModel).setAsAlarm(ringtone)
                    SetAsType.DOWNLOAD -> (pager.viewModel as RingtonePreviewViewModel).setAsDownload(ringtone)
                    SetAsType.CONTACT -> {
                        try {
                            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                            // The contact picker result comes back to the pager under request code
                            // 3000. Any exception from launching it is caught, and the call ends
                            // with no further action.
                            pager.startActivityForResult(intent, 3000)
                        } catch (e: Exception) {

                        }
                    }
                    SetAsType.WALLPAPER -> {
                        // For wallpaper, the interstitial ad event is posted first.
                        // WallpaperSetEvent then goes both to the view model and to
                        // RingtonesEventBus.
                        AdEventBus.interstitialEvent.postValue( AdEventInterstitial)
                        (pager.viewModel as RingtonePreviewViewModel).setAsWallpaper(ringtone)
                        (pager.viewModel as RingtonePreviewViewModel).postSetAsEvent(WallpaperSetEvent)
                        RingtonesEventBus.setAsEvents.postValue(WallpaperSetEvent)
                    }
                    else -> Unit
                }
            }else{
                // The permission dialog is queued on the main looper rather than called directly.
                // This happens for any set-as type whose permission check failed.
                Handler(Looper.getMainLooper()).post (  {pager.showContactsPermissionDialog() } )

            }
}
