/*
 * Declares the Room database for the six bird sound entity tables at schema version 1 and exposes
 * BirdSoundsDAO through categoryDao, whose implementation Room generates. Changing any entity's
 * columns needs a higher version and a migration, or Room cannot open an existing database.
 */
package com.landetor.core.dynamic_features.bird_sounds.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories
import com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundFavorites
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity

@Database(
    entities = [Sound::class, SoundCategory::class, BirdSoundsUnlockedCategories::class, SoundCategoryName::class, SoundNameDBEntity::class,SoundFavorites::class],
    version = 1
)
abstract class BirdSoundsDatabase: RoomDatabase() {

    abstract val categoryDao: BirdSoundsDAO

}
