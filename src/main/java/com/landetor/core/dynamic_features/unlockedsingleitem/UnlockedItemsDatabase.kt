/*
 * Room database that holds only the ItemForUnlock table and exposes its DAO.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.dynamic_features.unlockedsingleitem.entity.ItemForUnlock

@Database(entities = [ItemForUnlock::class], version = 1, exportSchema = false)
abstract class UnlockedItemsDatabase : RoomDatabase() {

    /**
     * Room generates the implementation for this abstract property.
     */
    abstract val unlockedItemsDao: UnlockedItemsDAO

}
