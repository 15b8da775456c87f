/*
 * Fills a SingleRingtoneFragment's category fields for the ringtone in its nav args. It finds the
 * category id, loads that category, stores its ringtone count as text, starts two LiveData
 * observers on the view lifecycle and asks the view model to load the lock type. The steps must
 * run in this order because each later one reads fields set by an earlier one.
 */
package ringtones.ui.callbacks

import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import extensions.observe
import app.deeplink.AppUtils

suspend fun loadSingleRingtoneCategory(fragment: SingleRingtoneFragment) {
    val viewModel = fragment.viewModel as app.ringtone.ui.RingtoneViewModel
    val ringtoneId = fragment.navArgs.ringtoneItem.id
    // pendingRingtoneName holds the category id at this point and is read back on the next line.
    fragment.pendingRingtoneName = viewModel.ringtonesRepository.getCategoryByRingtoneId(ringtoneId)
    
    val categoryId = fragment.pendingRingtoneName
    fragment.categoryItem = viewModel.ringtonesRepository.getCategoryById(categoryId, AppUtils.getChosenLanguage(
        fragment.requireContext()
    ))
    
    // Reads the categoryItem set just above; for example, a count of 25 is stored as "25".
    fragment.itemNumber = fragment.categoryItem.number_of_ringtones.toString()
    
    // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this must
    // run while the view exists.
    fragment.viewLifecycleOwner.observe(viewModel.ringtonesRepository.getCategoryNameInEnglishLiveData(fragment.categoryItem.id)) {
        fragment.pendingRingtoneUrl = it
    }
    
    fragment.viewLifecycleOwner.observe(viewModel.ringtonesRepository.isCategoryLocked(categoryId)) {
    }
    
    viewModel.loadCategoryLockType(categoryId)
}
