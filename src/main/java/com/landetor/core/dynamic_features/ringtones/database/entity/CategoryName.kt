/*
 * Room entity holding a category's name in one language, with English as the default and as the
 * fallback the DAO queries use.
 */
package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per category and language, keyed by an auto-generated id.
 */
@Entity(tableName = "category_names")
class CategoryName(
    @ColumnInfo(name = "language")
    var language: String = "en",

    @ColumnInfo(name = "catId")
    var catId: String? = null,

    @ColumnInfo(name = "catName")
    var catName: String? = null,
) {
    /**
     * The id is null until Room assigns it on insert. Rows inserted later get higher ids, and the
     * ORDER BY ID DESC queries use that to pick the newest name.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int? = null
}
