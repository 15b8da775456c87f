package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row marks a category the user has unlocked; its presence is what the DAO checks. Keyed by
 * category id.
 */
@Entity(tableName = "category_lock_state")
class CategoryLockState(
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "catId")
    var catId: String = "",

    @ColumnInfo(name = "isLocked")
    var isLocked: Boolean = true

)
