/*
 * Decides whether the category screen should ask the user to watch a video to unlock the current
 * category, and if so posts a dialog event through the shared view model. It loads the category in
 * the chosen language and its unlock state from the repository. It then sets the caller's flag
 * when the category is video-locked, still locked and the user is not premium. The flag is shared
 * with the caller through Ref.BooleanRef.
 */
package ringtones.ui.callbacks

import app.ringtone.ui.CategoryRingtonesViewModel
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import kotlin.jvm.internal.Ref
import ui.events.RWIVideoDialog as RwiVideoDialogEvent
import app.deeplink.AppUtils

suspend fun RingtonesFragment.checkCategoryLock(unlockFlag: Ref.BooleanRef) {
    val frag = viewModel as CategoryRingtonesViewModel
    val category = frag.ringtonesRepository.getCategoryById(
        args.categoryId,
        AppUtils.getChosenLanguage(requireActivity())
    )
    // This unlock state is looked up on each call, before the premium and remote config checks
    // run.
    val unlocked = frag.ringtonesRepository.isCategoryUnlockedBooleanType(args.categoryId)
    val lockType = category.lock_type

    // Premium users and remotely unlocked categories never see the unlock dialog
    if ((viewModel as CategoryRingtonesViewModel).isUserPremium.value != true) {
        if (!remoteConfigHelper.resolveNativeConfig().allCategoriesUnlocked) {
            if (lockType == CategoryLockTypeEnum.VIDEO_LOCK.value
                && !AppUtils.isUserPremium(requireActivity())
                && !unlocked
            ) {
                unlockFlag.element = true
            }

            // The dialog is posted whenever the flag is true, including when the caller set it
            // before this call. The label's placeholders are filled in: a category with 12
            // ringtones gets 12 in place of ITEM_NUMBER, and its name in place of CATEGORY_NAME.
            if (unlockFlag.element) {
                sharedViewModel.rwiVideoDialogEvent.value =
                    RwiVideoDialogEvent(
                        requireContext().resources
                            .getString(R.string.unlock_all_ringtones_label)
                            .replace("{CATEGORY_NAME}", args.categoryName)
                            .replace("{ITEM_NUMBER}", category.number_of_ringtones.toString()),
                        category.image_url
                    )
            }
        }
    }
}
