/*
 * Fetches the categories for the chosen language from the repository, copies them into a list and
 * posts it to searchState.
 */
package app.ringtone.ui

import app.deeplink.AppUtils

internal class CategoriesLoadCoroutine internal constructor(private val viewModel: LandingPageViewModel) {
    internal suspend fun run() {
        viewModel.searchState.postValue(
            viewModel.ringtonesRepository.getMPCategories(
                AppUtils.getChosenLanguage(viewModel.context)
            ).toList()
        )
    }
}
