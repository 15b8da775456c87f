package app.ringtone.ui

/**
 * Stores the lock state of a category in the ringtones repository.
 */

internal class SetCategoryLockCoroutine internal constructor(
    private val viewModel: CategoryRingtonesViewModel,
    private val categoryName: String,
    private val locked: Boolean
) {

    /**
     * Writes the given flag as is; the current lock state is never read or flipped.
     */
    internal suspend fun run() {
        viewModel.ringtonesRepository.updateCategoryLockState(categoryName, locked)
    }
}
