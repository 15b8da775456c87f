/*
 * Flips a ringtone's favorite flag. The UI result is posted before the repository write, and each
 * direction has its own extra effect: adding posts true to categoryLockTypeLiveData, removing
 * increments the favorite removal count.
 */
package app.ringtone.ui

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

/**
 * Adds the ringtone to the favorites or removes it from them.
 */

internal class FavoriteToggleCoroutine(
    private val viewModel: RingtoneViewModel,
    private val ringtoneItem: RingtoneItem
) {

    internal suspend fun run() {
        val repository = viewModel.ringtonesRepository

        val isFavorite = repository.isFavorite(ringtoneItem.id)

        // For example, a ringtone that is not yet a favorite gets true posted to resultState and
        // is then stored as a favorite.
        if (!isFavorite) {
            viewModel.resultState.postValue(true)
            repository.updateFavorite(true, ringtoneItem.id)
            viewModel.categoryLockTypeLiveData.postValue(true)
        } else {
            viewModel.resultState.postValue(false)
            repository.updateFavorite(false, ringtoneItem.id)
            viewModel.utils.incrementFavRemoveCount()
        }
    }
}
