package com.landetor.core.dynamic_features.bird_sounds.ui.data

/**
 * A bird-sounds category as the UI shows it, with its name in the current language.
 */
data class CategoryBSItem(
    var id: String,
    var image_url: String,
    var lock_type: Int,
    var number_of_songs: Int,
    var category_color: String,
    var sorting_order: Int,
    var name: String,
    var unlocked: Boolean
)
