/*
 * Records unlocked items through the DAO and asks it whether an id was already unlocked; both
 * calls suspend, so callers must run them from a coroutine.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem.repository

import android.content.Context
import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO
import com.landetor.core.dynamic_features.unlockedsingleitem.entity.ItemForUnlock

class UnlockedItemsRepository(
    val context: Context,
    private val unlockedItemsDAO: UnlockedItemsDAO
) {
    suspend fun insertUnlockedItem(id: String) {
        // The same id fills both the primary key and unlocked_item_id.
        val itemForUnlock = ItemForUnlock(
            id = id,
            unlocked_item_id = id
        )

        unlockedItemsDAO.insertunlockedItem(itemForUnlock)
    }


    suspend fun wasItemUnlockedBefore(id: String) = unlockedItemsDAO.wasItemUnlockedBefore(id)


}
