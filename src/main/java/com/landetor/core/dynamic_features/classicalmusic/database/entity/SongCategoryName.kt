package com.landetor.core.dynamic_features.classicalmusic.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category's name in one language, keyed by an auto-generated id.
 */
@Entity(tableName = "category_names_cm")
class SongCategoryName(
    var language: String = "en",
    var catNameId: String? = null,
    var catName: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
