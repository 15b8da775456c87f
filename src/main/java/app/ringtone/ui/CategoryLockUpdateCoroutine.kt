package app.ringtone.ui

/**
 * Stores the lock state of a category in the ringtones repository.
 */

internal class CategoryLockUpdateCoroutine internal constructor(
    private val viewModel: RingtoneViewModel,
    private val categoryName: String,
    private val locked: Boolean
) {

    /**
     * Writes the given flag as is, reached through RingtoneViewModel.
     */
    internal suspend fun run() {
        viewModel.ringtonesRepository.updateCategoryLockState(categoryName, locked)
    }
}
