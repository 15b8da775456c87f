/*
 * Supplies, through Dagger @Provides methods, a Room database stored as classical_music_db, its
 * DAO taken from that database, and a repository built from a Context and that DAO.
 */
package com.landetor.core.dynamic_features.classicalmusic.di

import android.content.Context

import androidx.room.Room

import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDAO
import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDatabase
import com.landetor.core.dynamic_features.classicalmusic.database.repository.ClassicalMusicRepository

import dagger.Provides

class ClassicalMusicDatabaseModule {

    @Provides
    fun provideClassicalMusicDatabase(context: Context): ClassicalMusicDatabase {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a migration, so stored rows are lost instead of the build
        // failing.
        return Room.databaseBuilder(
            context,
            ClassicalMusicDatabase::class.java,
            "classical_music_db"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    fun provideCategoryDao(classicalMusicDatabase: ClassicalMusicDatabase): ClassicalMusicDAO {
        return classicalMusicDatabase.getCategoryDao()
    }

    @Provides
    fun provideClassicalMusicRepository(
        context: Context,
        songsDao: ClassicalMusicDAO
    ): ClassicalMusicRepository {
        return ClassicalMusicRepository(context, songsDao)
    }

}
