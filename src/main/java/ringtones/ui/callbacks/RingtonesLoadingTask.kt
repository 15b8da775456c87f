package ringtones.ui.callbacks

import android.view.View
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import app.ringtone.ui.CategoryRingtonesViewModel

suspend fun loadRingtonesState(fragment: RingtonesFragment, view: View?) {
    val viewModel = fragment.viewModel as CategoryRingtonesViewModel
    viewModel.loadCategoryState(fragment.category.categoryId, fragment.requireContext())

    // Checked after the suspending load, because the observers below bind to viewLifecycleOwner,
    // which needs a live view: the one the load started for, not destroyed meanwhile.
    if (view == null || view !== fragment.view || !fragment.isScreenActive) return

    viewModel.ringtones.observe(fragment.viewLifecycleOwner, FragmentCallbackBridge(fragment, 29))
    viewModel.categoryLocked.observe(fragment.viewLifecycleOwner) {
        RingtonesCallback(fragment, 1).invoke(it)
    }
    // A ringtone row opens the pager of this graph at that ringtone.
    viewModel.ringtoneSelectionEvents.observe(fragment.viewLifecycleOwner) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(com.animalsounds.natureringtoneapp.ringtones.R.id.singleRingtoneFragmentViewPager,
            ActionFavoritesFragmentToSingleRingtoneFragment2((it as app.ringtones.events.OpenSingleRingtone).ringtoneItem,
                com.landetor.core.dynamic_features.ringtones.SingleRingtoneViewModelType.FROM_CATEGORY).arguments)
    }
}
