package app.ringtones.viewpager

import extensions.observeChanges
import app.ringtone.ui.RingtonePreviewViewModel
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager

/**
 * Loads the ringtone list for the pager's list type and the selected ringtone's id and passes
 * every update to [SingleRingtoneFragmentViewPager.submitRingtoneList].
 */
internal suspend fun SingleRingtoneFragmentViewPager.loadItemStatus() {
    val owner = viewLifecycleOwner
    val vm = viewModel as RingtonePreviewViewModel
    val listType = viewModelType.listType
    val id = viewModelType.selectedRingtone.id
    // The list depends on both the list type and the selected ringtone's id.
    val ringtones = vm.getRingtoneList(listType, id)
    // Uses observeChanges, unlike the other loaders, and variant 2 submits each list.
    owner.observeChanges(ringtones, SingleRingtoneCallback(this, 2))
}
