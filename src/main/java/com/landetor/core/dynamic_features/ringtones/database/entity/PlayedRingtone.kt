/*
 * Room entity whose row per ringtone id records that the ringtone was played.
 */
package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because ringtoneId is the key, insertPlayedRingtone with REPLACE keeps one row per ringtone.
 */
@Entity(tableName = "played_ringtones_table")
class PlayedRingtone(
        @PrimaryKey
        @ColumnInfo(name = "ringtoneId")
        var ringtoneId: String = "",

        @ColumnInfo(name = "favorite")
        var favorite: Boolean? = null

)
