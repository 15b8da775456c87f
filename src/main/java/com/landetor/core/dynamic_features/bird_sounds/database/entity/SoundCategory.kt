/*
 * Describes one category. image_url, category_color and sorting_order have no defaults and must
 * always be supplied.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.entity

class SoundCategory(
    var id: String = "",
    var image_url: String,
    var lock_type: Int = 0,
    var number_of_songs: Int = 1,
    var category_color: String,
    var sorting_order: Int
)
