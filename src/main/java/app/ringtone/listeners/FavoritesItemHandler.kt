package app.ringtone.listeners

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

/** Click handler of the ringtone rows that list layouts bind. */
interface FavoritesItemHandler {
    fun onRingtoneClick(ringtone: RingtoneItem) {}

    fun playRingtone(ringtone: RingtoneItem) = onRingtoneClick(ringtone)

    fun toggleFavorite(ringtone: RingtoneItem) = playRingtone(ringtone)
}
