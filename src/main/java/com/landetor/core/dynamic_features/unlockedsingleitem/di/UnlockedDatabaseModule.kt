/*
 * A plain factory that builds the unlocked-items Room database, its DAO and the repository; the
 * database must be built first, then its DAO, then the repository that uses it.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem.di

import android.content.Context

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO
import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDatabase
import com.landetor.core.dynamic_features.unlockedsingleitem.repository.UnlockedItemsRepository

import androidx.room.Room

class UnlockedDatabaseModule {

    fun provideUnlockedItemsDatabase(
        context: Context
    ): UnlockedItemsDatabase {
        // Each call builds a new database instance on the file "single_item_db". With destructive
        // migration, a schema version change that has no migration drops the tables, so stored
        // unlock records are lost.
        return Room.databaseBuilder(
            context,
            UnlockedItemsDatabase::class.java,
            "single_item_db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The repository receives the context along with the DAO that provideUnlockedItemDao returns.
     */
    fun provideUnlockedItemsRepository(
        context: Context,
        unlockedItemsDAO: UnlockedItemsDAO
    ): UnlockedItemsRepository {
        return UnlockedItemsRepository(context, unlockedItemsDAO)
    }

    fun provideUnlockedItemDao(
        unlockedItemsDatabase: UnlockedItemsDatabase
    ): UnlockedItemsDAO {
        return unlockedItemsDatabase.unlockedItemsDao
    }

}
