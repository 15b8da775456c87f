package com.landetor.core.dynamic_features.unlockedsingleitem

import androidx.room.f0_2

abstract class UnlockedItemsDatabase : f0_2() {

    /**
     * UnlockedDatabaseModule obtains its UnlockedItemsDAO only through this property.
     */
    abstract val unlockedItemsDao: UnlockedItemsDAO

}
