/*
 * Suspending helper that looks up a category by id in the fragment's chosen language, opens it
 * through onCategoryClick and logs a Firebase click event for it.
 */
package ringtones.ui.callbacks

import app.analytics.ParameterObject
import app.analytics.AnalyticsTracker.AnalyticsType
import com.landetor.ringtones.ui.fragments.CategoryFragment
import app.deeplink.AppUtils

suspend fun loadCategoryAndLog(
    fragment: CategoryFragment,
    categoryId: String
) {
    // Any exception from the lookup becomes null, so a failed or missing category skips both the
    // click and the event without rethrowing.
    val category = try {
        fragment.ringtonesRepository.getCategoryById(categoryId, AppUtils.getChosenLanguage(fragment.requireActivity()))
    } catch (e: Exception) {
        null
    }
    
    category?.let { 
        fragment.onCategoryClick(it)
        // Logged only after onCategoryClick returns, with fixed module_name and cat_type values.
        fragment.appEventsHelper.logEvent2(
                listOf(AnalyticsType.Firebase),
                false,
                "ui_cat_cl",
                ParameterObject("cat_id", categoryId),
                ParameterObject("module_placement", fragment.appEventsHelper.getScreenCategory()),
                ParameterObject("module_name", "ringtones"),
                ParameterObject("cat_type", "featured")
            )
    }
}
