/*
 * Supplies the ringtones Room database, its DAO and the repository as singletons. Dagger resolves
 * the order from parameters: the database is built first, the DAO is taken from it, and the
 * repository gets that DAO plus a Context bound elsewhere.
 */
package com.landetor.core.dynamic_features.ringtones.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDatabase
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RingtonesDatabaseModule {
    @Provides
    @Singleton
    fun provideCategoryDao(ringtonesDatabase: RingtonesDatabase): RingtonesDAO {
        return ringtonesDatabase.getCategoryDao()
    }

    @Provides
    @Singleton
    fun provideRingtonesDatabase(context: Context): RingtonesDatabase {
        // With no matching migration, a schema version change drops and recreates all tables, so
        // stored rows such as favorites are lost; TRUNCATE journaling replaces Room's default
        // write-ahead logging.
        return Room.databaseBuilder(context, RingtonesDatabase::class.java, "ringtones_db")
            .fallbackToDestructiveMigration()
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }

    @Provides
    @Singleton
    fun provideRingtonesRepository(
        context: Context,
        ringtonesDAO: RingtonesDAO
    ): RingtonesRepository {
        return RingtonesRepository(context, ringtonesDAO)
    }
}
