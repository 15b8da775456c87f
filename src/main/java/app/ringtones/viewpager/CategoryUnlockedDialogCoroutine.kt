/*
 * Finishes an unlock by showing the unlocked dialog for the pager's current ringtone. It looks up
 * that ringtone's category in the repository, using the chosen app language. The dialog receives
 * the caller's category name and the category's image URL. It then posts CategoryUnlockedEvent and
 * stores the ringtone id as an unlocked item.
 */
package app.ringtones.viewpager

import android.os.Bundle
import app.deeplink.AppUtils
import app.dialog.CategoryUnlockedDialog
import app.ringtone.ui.RingtonePreviewViewModel
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import ui.events.CategoryUnlockedEvent

suspend fun CategoryUnlockedDialogCoroutine(pager:SingleRingtoneFragmentViewPager,categoryName:String){
    val catID = pager.viewModelType.ringtoneFullData.categoryID
    val category =
        pager.ringtonesRepository.getCategoryById( catID, AppUtils.getChosenLanguage(pager.requireActivity()) )

    val categoryImgURL = category.image_url
    val dialog = CategoryUnlockedDialog()
    val bundle = Bundle()
    bundle.putString("categoryName", categoryName)
    bundle.putString("categoryImage", categoryImgURL)

    dialog.arguments = bundle
    dialog.show(pager.childFragmentManager,
        BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString())
    pager.mainViewModel.uiEvents.setValue(CategoryUnlockedEvent)

    // The id is saved only when ringtoneFullData and its id are both non-null; otherwise the
    // dialog and event still happen but nothing is inserted.
    pager.viewModelType.ringtoneFullData?.id?.apply {
        (pager.viewModel as RingtonePreviewViewModel).
        insertUnlockedItem(this) }
}
