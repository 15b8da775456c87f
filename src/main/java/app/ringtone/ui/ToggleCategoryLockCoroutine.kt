package app.ringtone.ui

/**
 * Stores the lock state of a category in the ringtones repository.
 */

internal class ToggleCategoryLockCoroutine internal constructor(
    private val viewModel: LandingPageViewModel,
    private val categoryName: String,
    private val locked: Boolean
) {

    /**
     * Writes the given flag as is; the stored state is never read or inverted.
     */
    internal suspend fun run() {
        viewModel.ringtonesRepository.updateCategoryLockState(categoryName, locked)
    }
}
