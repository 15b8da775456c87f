/*
 * Pairs a sound with its localized-name entity and makes the pair Parcelable by hand.
 * writeToParcel writes both fields as generic values, and the nested Creator reads them back in
 * the same order and casts each one to its type.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.relations

import android.os.Parcel
import android.os.Parcelable

import com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity

data class SoundWithLocalizedNames (
    var soundNameDBEntity: SoundNameDBEntity,
    var sound: Sound
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(soundNameDBEntity)
        parcel.writeValue(sound)
    }

    class Creator : Parcelable.Creator<SoundWithLocalizedNames> {
        /**
         * The reads must follow the write order, names first and then sound, or the casts will
         * fail.
         */
        override fun createFromParcel(parcel: Parcel): SoundWithLocalizedNames {
            return SoundWithLocalizedNames(
                parcel.readValue(SoundWithLocalizedNames::class.java.classLoader) as SoundNameDBEntity,
                parcel.readValue(SoundWithLocalizedNames::class.java.classLoader) as Sound
            )
        }

        override fun newArray(size: Int): Array<SoundWithLocalizedNames?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundWithLocalizedNames> = Creator()
    }

}
