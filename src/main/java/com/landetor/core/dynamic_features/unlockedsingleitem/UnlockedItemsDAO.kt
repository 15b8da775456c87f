package com.landetor.core.dynamic_features.unlockedsingleitem

import com.landetor.core.dynamic_features.unlockedsingleitem.entity.ItemForUnlock

/**
 * Both calls suspend and must be invoked from a coroutine or another suspend function.
 */
interface UnlockedItemsDAO {

    suspend fun insertunlockedItem(item: ItemForUnlock)

    suspend fun wasItemUnlockedBefore(itemId : String) : Boolean
}
