/*
 * Fetches all ringtones sharing the selected ringtone's category ID, localized through the
 * fragment's context, and registers callback variant 0 against the view lifecycle owner.
 */
package app.ringtones.viewpager

import app.deeplink.AppUtils
import extensions.observe
import app.ringtone.ui.RingtonePreviewViewModel
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager

/**
 * Loads the ringtones of the selected ringtone's category and passes every update to
 * [SingleRingtoneFragmentViewPager.submitRingtoneList].
 */
internal suspend fun SingleRingtoneFragmentViewPager.loadRingtoneList() {
    val owner = viewLifecycleOwner
    val vm = viewModel as RingtonePreviewViewModel
    val categoryID = viewModelType.selectedRingtone.categoryID
    // requireContext throws if the fragment is not attached, so this must run while it is.
    val context = requireContext()
    val ringtones = vm.ringtonesRepository.getAllRingtonesById(categoryID, AppUtils.getLocale(context))
    owner.observe(ringtones, SingleRingtoneCallback(this, 0))
}
