/*
 * Marks a ringtone as played the first time it is recorded. The repository is asked whether the id
 * was already played, and a PlayedRingtone row is inserted only when it was not, so repeat calls
 * add no duplicates. Since record is a suspend function, it must be called from a coroutine.
 */
package app.playback

import app.deeplink.AppUtils
import com.landetor.core.dynamic_features.ringtones.database.entity.PlayedRingtone
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.exoplayer.MusicService

internal class RecordPlayedRingtone(private val service: MusicService, private val item: RingtoneItem) {
    suspend fun record(): Unit {
        service.ringtonesRepository.run {
            val growthRTPlayedBefore = wasRingtonePlayed(item.id)
            val categoryNameInEn = getCategoryNameInEnglish(item.categoryID)
            val name = item.name
            val categoryNameSanitized = AppUtils.sanitizeKey(categoryNameInEn)
            // Sanitized names are cut to their first 40 characters; for example, a 55-character
            // sanitized name keeps indices 0 to 39.
            val categoryName =
                if (categoryNameSanitized.length > 40) categoryNameSanitized.substring(0, 40) else categoryNameSanitized

            val ringtoneNameSanitized = AppUtils.sanitizeKey(name)
            val ringtoneName =
                if (ringtoneNameSanitized.length > 40) ringtoneNameSanitized.substring(0, 40) else ringtoneNameSanitized
            if (!growthRTPlayedBefore) {
                insertPlayedRingtone(PlayedRingtone(item.id))
            }
        }
    }
}
