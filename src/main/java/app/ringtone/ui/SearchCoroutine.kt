package app.ringtone.ui

import android.content.Context
import app.analytics.ParameterObject
import app.deeplink.AppUtils
import app.landing.RingtoneTrio
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import app.analytics.AnalyticsTracker as AppEventsHelper
import v4.LANDING_CONTENT_LOADED
import v4.LANDING_EMPTY_SEARCH

/**
 * Searches categories and ringtones and publishes the mixed result list.
 */

internal class SearchCoroutine internal constructor(
    private val viewModel: LandingPageViewModel,
    private val query: String,
    private val context: Context
) {

    /**
     * The list is built in this order: categories header, categories, ringtones header, then
     * ringtone rows. Each header is added only when its section has items.
     */
    internal suspend fun run() {
        val searchMixedList = mutableListOf<Any>()
        val ringtonesCategoryNames = ArrayList<CategoryRTItem>()

        viewModel.ringtonesRepository.run {
            SearchCategoryNames(
                query,
                AppUtils.getChosenLanguage(context)
            )

                .also { ringtonesCategoryNames.addAll(it) }
                .also {
                    if (ringtonesCategoryNames.isNotEmpty()) {
                        searchMixedList.add(context.resources.getString(R.string.categories_txt))
                    }
                    ringtonesCategoryNames.forEach(searchMixedList::add)
                }

            SearchRingtones(
                query,
                AppUtils.getChosenLanguage(context)
            )
                .let { list ->
                    var threeRingtonesTrio: RingtoneTrio
                    val trios = mutableListOf<RingtoneTrio>()
                    // rIndex moves across the whole list, while i counts the slots within the
                    // current row.
                    var rIndex = 0

                    // Groups the ringtones into rows of up to three
                    while (list.size > rIndex) {
                        var i = 0
                        threeRingtonesTrio = RingtoneTrio()

                        // Example: 7 ringtones give rows of 3, 3 and 1; slots left unfilled in the
                        // last row keep their RingtoneTrio defaults.
                        while (list.size > rIndex && i < 3) {
                            when (i) {
                                0 -> threeRingtonesTrio.firstItem = list[rIndex]
                                1 -> threeRingtonesTrio.secondItem = list[rIndex]
                                2 -> threeRingtonesTrio.thirdItem = list[rIndex]
                            }
                            i += 1
                            rIndex += 1
                        }

                        trios.add(threeRingtonesTrio)
                    }

                    // When list is empty, trios is empty too, so this check only keeps the header
                    // out.
                    if (list.isNotEmpty()) {
                        searchMixedList.add(context.resources.getString(R.string.title_ringtones))
                        trios.forEach(searchMixedList::add)
                    }
                }
        }

        val searchHasResult = searchMixedList.isNotEmpty()
        // searchResults is set even when empty, and before loadingState changes.
        viewModel.searchResults.i(searchMixedList)

        // An empty search switches to LANDING_EMPTY_SEARCH and logs the query to Firebase as
        // ui_search_cl.
        if (!searchHasResult) {
            viewModel.loadingState.i(LANDING_EMPTY_SEARCH)
            viewModel.appEventsHelper.logEvent2(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false,
                "ui_search_cl",
                ParameterObject("not_found_term", query),
                ParameterObject("module_name", "ringtones")
            )
        } else viewModel.loadingState.i(LANDING_CONTENT_LOADED)
    }
}
