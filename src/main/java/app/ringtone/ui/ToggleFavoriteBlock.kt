/*
 * Suspending action that flips one ringtone's favorite flag in the owner's repository.
 */
package app.ringtone.ui

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

class ToggleFavoriteBlock(private val owner: RingtonePreviewViewModel, private val item: RingtoneItem) {

    suspend operator fun invoke() {
        owner.ringtonesRepository.apply {
            // An item already marked favorite posts false, then stores false. Otherwise true is
            // posted and stored.
            if (isFavorite(item.id)) {
                owner.loadingLive.postValue(false)
                updateFavorite(false, item.id)
            } else {
                owner.loadingLive.postValue(true)
                updateFavorite(true, item.id)
            }
        }
    }
}
