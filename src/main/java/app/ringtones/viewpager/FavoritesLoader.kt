/*
 * Fetches the repository's favorites for the locale taken from the view model's app context and
 * registers callback variant 1 against the fragment's view lifecycle owner, so each emitted list
 * replaces the pager's list.
 */
package app.ringtones.viewpager

import app.deeplink.AppUtils
import extensions.observe
import app.ringtone.ui.RingtonePreviewViewModel
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager

/**
 * Loads the favorite ringtones and passes every update to
 * [SingleRingtoneFragmentViewPager.submitRingtoneList].
 */
internal suspend fun SingleRingtoneFragmentViewPager.loadFavorites() {
    val owner = viewLifecycleOwner
    val vm = viewModel as RingtonePreviewViewModel
    val repository = vm.ringtonesRepository
    val favorites = repository.getFavorites(AppUtils.getLocale(vm.appContext))
    owner.observe(favorites, SingleRingtoneCallback(this, 1))
}
