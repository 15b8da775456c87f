package com.landetor.core.dynamic_features.ringtones.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites

/**
 * ringtoneFavorites is null when no favorites row has id equal to this ringtone's id.
 */
data class RingtoneFullData(
    @Embedded
    var ringtone: Ringtone,
    @Relation(parentColumn = "id", entityColumn = "ringtoneId")
    var ringtoneFavorites: RingtoneFavorites?
)
