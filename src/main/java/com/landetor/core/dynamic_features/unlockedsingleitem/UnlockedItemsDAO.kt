/*
 * Room DAO that records unlocked items and checks whether a given item id has been recorded.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landetor.core.dynamic_features.unlockedsingleitem.entity.ItemForUnlock

@Dao
interface UnlockedItemsDAO {

    /**
     * With REPLACE, an insert that conflicts with an existing row overwrites it instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertunlockedItem(item: ItemForUnlock)

    /**
     * EXISTS returns 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM unlocked_items_table WHERE unlocked_item_id == :itemId)")
    suspend fun wasItemUnlockedBefore(itemId : String) : Boolean
}
