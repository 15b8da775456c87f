package com.landetor.core.dynamic_features.bird_sounds.database.entity

class SoundNameDBEntity(
    var language: String = "en",
    var soundNameId: String? = null,
    var soundName: String? = null
) : java.io.Serializable { // SoundWithLocalizedNames writes it into a parcel with writeValue

    /**
     * Not a constructor parameter, so name_id stays null until set directly.
     */
    var name_id: Int? = null
}
