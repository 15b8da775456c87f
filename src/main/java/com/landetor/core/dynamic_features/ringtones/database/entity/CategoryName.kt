package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * category_id alone is the key, so one row per category exists across languages. A REPLACE insert
 * in another language overwrites it.
 */
@Entity(tableName = "categories_names")
class CategoryName(
    @ColumnInfo(name = "language")
    var language: String = "en",

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "category_id")
    var catId: String? = null,

    @ColumnInfo(name = "category_name")
    var catName: String? = null,
) {
    @ColumnInfo(name = "id", index = true)
    var id: Int? = null
}
