/*
 * Holds a category's localized name for one language, "en" by default.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.entity

class SoundCategoryName(
    var language: String = "en",
    var catNameId: String? = null,
    var catName: String? = null
) {
    /**
     * Declared outside the constructor, so it starts null and only changes by assignment.
     */
    var id: Int? = null
}
