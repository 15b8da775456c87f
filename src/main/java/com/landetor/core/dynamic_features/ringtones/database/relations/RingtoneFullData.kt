package com.landetor.core.dynamic_features.ringtones.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites

/**
 * ringtoneFavorites is null when no favorites row has id equal to this ringtone's rt_id.
 */
data class RingtoneFullData(
    @Embedded
    var ringtone: Ringtone,
    @Relation(parentColumn = "rt_id", entityColumn = "id")
    var ringtoneFavorites: RingtoneFavorites?
)
