package ringtones.ui.callbacks

import app.deeplink.AppUtils
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.ringtones.ui.fragments.CategoryFragment

/**
 * Fetches the category with the given id in the chosen language and opens it.
 * Any failure while fetching leaves the fragment unchanged.
 */
class CategoryFetchCoroutine(
    private val fragment: CategoryFragment,
    private val categoryId: String,
) {
    suspend fun run() {
        val category: CategoryRTItem? =
            try {
                // requireActivity is inside the try, so a detached fragment also just skips
                // opening the category.
                fragment.ringtonesRepository.getCategoryById(
                    categoryId,
                    AppUtils.getChosenLanguage(fragment.requireActivity()),
                )
            } catch (e: Exception) {
                // Any exception here ends as null, and then onCategoryClick is not called.
                null
            }
        category?.let {
            fragment.onCategoryClick(it)
        }
    }
}
