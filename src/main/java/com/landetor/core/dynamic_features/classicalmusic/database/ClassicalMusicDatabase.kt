/*
 * Declares the Room database for the classical music feature. It lists the five entity tables and
 * hands out the single DAO used to reach them.
 */
package com.landetor.core.dynamic_features.classicalmusic.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.dynamic_features.classicalmusic.database.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.dynamic_features.classicalmusic.database.entity.Song
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongFavorites

/**
 * Room builds its schema from these entity classes. Changing any of them needs a higher version
 * and a migration, or Room fails when it opens the database.
 */
@Database(entities = [SongCategory::class, Song::class, SongFavorites::class, SongCategoryName::class, ClassicalMusicUnlockedCategories::class], version = 1)
abstract class ClassicalMusicDatabase : RoomDatabase() {

    /**
     * Room generates the body of this method, and it is the only way in to the tables.
     */
    abstract fun getCategoryDao(): ClassicalMusicDAO
}
