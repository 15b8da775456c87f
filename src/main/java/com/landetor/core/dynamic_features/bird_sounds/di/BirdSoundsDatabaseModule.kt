/*
 * Builds the bird sounds Room database, takes its DAO and wraps that DAO with a context in a
 * repository, so callers must build the database before the DAO and the DAO before the repository.
 */
package com.landetor.core.dynamic_features.bird_sounds.di

import android.content.Context

import androidx.room.Room

import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDAO
import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDatabase
import com.landetor.core.dynamic_features.bird_sounds.database.repository.BirdSoundsRepository

class BirdSoundsDatabaseModule {

    /**
     * When the schema version changes and no migration is given, Room drops and recreates the
     * tables, so stored data is lost.
     */
    fun provideBirdSoundsDatabase(context: Context): BirdSoundsDatabase =
        Room.databaseBuilder(
            context,
            BirdSoundsDatabase::class.java,
            "bird_sounds_db"
        )
            .fallbackToDestructiveMigration()
            .build()

    fun provideBirdSoundsRepository(
        context: Context,
        birdSoundsDAO: BirdSoundsDAO
    ): BirdSoundsRepository =
        BirdSoundsRepository(
            context,
            birdSoundsDAO
        )

    fun provideCategoryDao(
        bridSoundsDatabase: BirdSoundsDatabase
    ): BirdSoundsDAO =
        bridSoundsDatabase.categoryDao
}
