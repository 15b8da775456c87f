/*
 * Holds one ringtone's catalogue entry so it can be sorted and passed between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back by position in that same order, so both must change together.
 */
package com.landetor.core.dynamic_features.ringtones.ui.data

import android.os.Parcel
import android.os.Parcelable

data class RingtoneItem(
    var id: String,
    var categoryID: String,
    var name: String,
    var ringtone_url: String,
    var image_url: String,
    var image_url_full: String,
    var licence: String,
    var licence_url: String,
    var author: String,
    var author_url: String,
    var sorting_order: Int,
    var favorite: Boolean?,
    var listNumberIndicator: Int
) : Parcelable, Comparable<RingtoneItem> {

    override fun compareTo(other: RingtoneItem): Int {
        // Sorts ascending by sorting_order. Equal orders return 0.
        return this.sorting_order.compareTo(other.sorting_order)
    }

    /**
     * The write order is the format: a field added, removed or moved here must be matched at the
     * same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(categoryID)
        writeString(name)
        writeString(ringtone_url)
        writeString(image_url)
        writeString(image_url_full)
        writeString(licence)
        writeString(licence_url)
        writeString(author)
        writeString(author_url)
        writeInt(sorting_order)
        // Nullable flag: a presence marker, followed by the value when present
        if (favorite == null) {
            writeInt(0)
        } else {
            // Example: favorite true is written as 1 then 1, false as 1 then 0, and null as a
            // single 0.
            writeInt(1)
            writeInt(if (favorite!!) 1 else 0)
        }
        writeInt(listNumberIndicator)
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RingtoneItem> {
        override fun createFromParcel(parcel: Parcel): RingtoneItem {
            return RingtoneItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RingtoneItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RingtoneItem> = Creator()
    }
}
