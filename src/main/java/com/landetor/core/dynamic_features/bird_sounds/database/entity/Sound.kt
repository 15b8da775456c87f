/*
 * Describes one sound: its category, media links, licence and author details, bio and sort
 * position. All string fields default to empty, but sorting_order has no default, so every
 * construction must pass it.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.entity

class Sound(
    var id: String = "",
    var categoryID: String = "",
    var song_url: String = "",
    var image_url: String = "",
    var licence: String = "",
    var licence_url: String = "",
    var author: String = "",
    var author_url: String = "",
    var bio: String = "",
    var sorting_order: Int
) : java.io.Serializable // SoundWithLocalizedNames writes it into a parcel with writeValue
