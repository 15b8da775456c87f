/*
 * Joins a sound and its localized names to a favorites record that may be null; both fields can be
 * reassigned.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.relations

import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundFavorites

data class SoundFullData(
    var song: SoundWithLocalizedNames,
    var soundFavorites: SoundFavorites?
)
