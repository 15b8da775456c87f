/*
 * Room entity for one category row, keyed by id, holding its image, lock type, ringtone count and
 * sort position. Its names are kept in category_names.
 */
package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * image_url and sorting_order have no defaults and must be passed. A lock_type of 0 lies outside
 * the 1–3 that the DAO writes.
 */
@Entity(tableName = "category_table")
class Category(
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    var id: String = "",

    @ColumnInfo(name = "image_url")
    var image_url: String,

    @ColumnInfo(name = "lock_type")
    var lock_type: Int = 0,

    @ColumnInfo(name = "number_of_ringtones")
    var number_of_ringtones:Int =1,

    @ColumnInfo(name = "sorting_order")
    var sorting_order: Int
)
