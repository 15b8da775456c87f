package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row's presence is what the DAO checks. A row is keyed by category id.
 */
@Entity(tableName = "unlocked_categories")
class CategoryLockState(
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    var catId: String = "",

    @ColumnInfo(name = "isLocked")
    var isLocked: Boolean = true

)
