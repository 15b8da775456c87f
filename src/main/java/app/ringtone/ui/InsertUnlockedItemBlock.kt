/*
 * Suspending action that records id as unlocked in the owner's repository.
 */
package app.ringtone.ui

class InsertUnlockedItemBlock(private val owner: RingtonePreviewViewModel, private val id: String) {
    suspend operator fun invoke() {
        owner.unlockedItemsRepository.insertUnlockedItem(id)
    }
}
