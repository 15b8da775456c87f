/*
 * Runs the set-as step for one ringtone from the more-options screen. It looks up the ringtone's
 * category, decides whether an unlock is needed first, and only then applies the chosen action.
 * For non-premium users with onSingleItem on, each video-locked item is checked on its own;
 * otherwise the whole category must be unlocked. The action is read from the shared
 * SingleRingtoneFragmentViewPager.lastSetAsType, and being a suspend function, this must run
 * inside a coroutine.
 */
package ringtones.ui.callbacks

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.inapp.IapPlacement
import com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import app.events.AppEventBus
import ui.events.ActivateGlobalInappOffer as ActivateGlobalInappOfferEvent
import app.deeplink.AppUtils
import app.ringtones.viewpager.CategoryForUnlockData

class SetAsSuspendLambda(
    private val fragment: MoreOptionsFragmentRT,
    private val item: RingtoneItem,
) {

    suspend fun invokeSuspend() {
        val viewModel = fragment.viewModel
        val categoryId = item.categoryID
        val category = viewModel.getCategoriesRepository().getCategoryById(
            categoryId,
            AppUtils.getChosenLanguage(fragment.requireContext())
        ) as CategoryRTItem

        // This shared static field is written on every call, before any check, so it is set even
        // when no unlock is needed.
        SingleRingtoneFragmentViewPager.categoryForUnlock =
            CategoryForUnlockData(category.name.toString(), category.image_url, category.id)
        val lockType = category.lock_type

        // Premium users never enter this per-item branch; they reach the else branch, where the
        // non-premium test lets them through to setting.
        if (!fragment.getNavArgs().isUserPremium && fragment.remoteConfigHelper.resolveNativeConfig().onSingleItem) {

            if (lockType == CategoryLockTypeEnum.VIDEO_LOCK.value) {
                val itemUnlockedBefore =
                    viewModel.unlockedItemsRepository.wasItemUnlockedBefore(item.id)
                // For example, a video-locked item unlocked earlier skips the dialog and goes on
                // to setting, even if its category stays locked.
                if (!itemUnlockedBefore) {
                    fragment.showUnlockDialog(category)
                    return
                }
            } else if (lockType == CategoryLockTypeEnum.PREMIUM.value) {
                // The offer is shown and the item is not set, as in the pager (RingtoneUnlockCoroutine)
                AppEventBus.inappOfferEvent.postValue(
                    ActivateGlobalInappOfferEvent(
                        IapPlacement.UNLOCK_CAT
                    )
                )
                return
            }
        } else {
            // At category level, an unlocked category, a premium user or a FREE lock type goes on
            // to the set-as step. A locked category shows the unlock dialog for video or unknown
            // lock types, and posts the unlock offer for premium ones.
            if (!viewModel.getCategoriesRepository().isCategoryUnlockedBooleanType(categoryId)) {
                if (!fragment.getNavArgs().isUserPremium && lockType != CategoryLockTypeEnum.FREE.value) {
                    if (category.lock_type != CategoryLockTypeEnum.FREE.value) {
                        if (category.lock_type == CategoryLockTypeEnum.VIDEO_LOCK.value) {
                            fragment.showUnlockDialog(category)
                        } else if (category.lock_type == CategoryLockTypeEnum.PREMIUM.value) {
                            AppEventBus.inappOfferEvent.postValue(
                                ActivateGlobalInappOfferEvent(
                                    IapPlacement.UNLOCK_CAT
                                )
                            )
                        } else {
                            fragment.showUnlockDialog(category)
                        }
                    }
                    // Every locked case returns here, so the item is not set until it is unlocked.
                    return
                }
            }
        }
        val hostActivity = fragment.requireActivity()
        // Without the permissions for the last set-as type, nothing is set, and FragmentRunnable
        // kind 1 is posted on the main looper instead.
        if (viewModel.hasPermissionsFor(
                hostActivity,
                SingleRingtoneFragmentViewPager.lastSetAsType
            )
        ) {
            when (SingleRingtoneFragmentViewPager.lastSetAsType) {
                SetAsType.RINGTONE -> {
                    viewModel.setAsRingtone(item)
                    fragment.trackSetAsEvent("ringtone", false)
                }
                SetAsType.NOTIFICATION -> {
                    viewModel.setAsNotification(item)
                    fragment.trackSetAsEvent("notification", false)
                }
                SetAsType.ALARM -> {
                    viewModel.setAsAlarm(item)
                    fragment.trackSetAsEvent("alarm", false)
                }
                SetAsType.DOWNLOAD -> {
                    viewModel.setAsDownload(item)
                    fragment.trackSetAsEvent("download", false)
                }
                SetAsType.CONTACT -> {
                    try {
                        val intent =
                            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        // Request code 3000 tags the contact picker result; if starting the picker
                        // throws, the error is dropped.
                        fragment.startActivityForResult(
                            intent,
                            3000
                        )
                    } catch (e: Exception) {
                    }
                    // The item is stored for the contact step even when the picker failed to
                    // start.
                    SingleRingtoneFragment.setItemForContact(item)
                    fragment.trackSetAsEvent("contact", false)
                }
                else -> {
                }
            }
        } else {
            Handler(Looper.getMainLooper()).post(FragmentRunnable(1, fragment))
        }
    }

}
