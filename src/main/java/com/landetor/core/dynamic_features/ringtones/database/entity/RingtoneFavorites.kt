/*
 * Room entity whose row per ringtone id marks that ringtone as a favorite.
 */
package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ringtone_favorite_table")
class RingtoneFavorites(
        @PrimaryKey
        @ColumnInfo(name = "ringtoneId")
        var ringtoneId: String = "",

        @ColumnInfo(name = "favorite")
        var favorite: Boolean? = null

)
