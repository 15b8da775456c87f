/*
 * Room database joining the six entity tables under one RingtonesDAO.
 */
package com.landetor.core.dynamic_features.ringtones.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryLockState
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName
import com.landetor.core.dynamic_features.ringtones.database.entity.PlayedRingtone
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites

/**
 * If any entity changes, the version must go up with a matching migration, or Room fails on open.
 * With exportSchema false, no schema file is written.
 */
@Database(
    entities = [Category::class, CategoryName::class, Ringtone::class, RingtoneFavorites::class, PlayedRingtone::class, CategoryLockState::class],
    version = 2,
    exportSchema = false
)
abstract class RingtonesDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of this accessor.
     */
    abstract fun getCategoryDao(): RingtonesDAO
}
