package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
class RingtoneFavorites(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var ringtoneId: String = "",

        @ColumnInfo(name = "favorite")
        var favorite: Boolean? = null

)
