package com.landetor.core.dynamic_features.bird_sounds.ui.data

/**
 * A bird sound as the UI shows it; favorite is null when the sound has no favorites row.
 */
data class SoundItem(
    var id: String,
    var categoryID: String,
    var name: String,
    var song_url: String,
    var image_url: String,
    var licence: String,
    var licence_url: String,
    var author: String,
    var author_url: String,
    var bio: String,
    var sorting_order: Int,
    var favorite: Boolean?
)
