/*
 * Suspending action that stores the given locked flag for category id in the repository.
 */
package app.ringtone.ui

class UpdateCategoryLockBlock(private val owner: RingtonePreviewViewModel, private val id: String, private val locked: Boolean) {
    suspend operator fun invoke() {
        owner.ringtonesRepository.updateCategoryLockState(id, locked)
    }
}
