/*
 * Marks whether a sound is a favourite; a null favorite means it was never set.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.entity

class SoundFavorites(
    var fav_sound_Id: String = "",
    var favorite: Boolean? = null
)
