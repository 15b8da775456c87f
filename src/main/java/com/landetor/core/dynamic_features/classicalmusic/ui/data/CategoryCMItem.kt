/*
 * Holds one category record, orders categories by sorting_order, and flattens itself into a Parcel
 * so Android can rebuild it with CREATOR. Reading and writing depend on one shared field sequence.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryCMItem(
    var id: String,
    var image_url: String,
    var lock_type: Int,
    var number_of_wallpapers: Int,
    var category_color: String,
    var sorting_order: Int,
    var name: String,
    var unlocked: Boolean
) : Parcelable, Comparable<CategoryCMItem> {

    /**
     * Reads are positional, so this write order must match the argument order in createFromParcel
     * exactly. Unlocked is stored as an int: 1 for true, 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image_url)
        parcel.writeInt(lock_type)
        parcel.writeInt(number_of_wallpapers)
        parcel.writeString(category_color)
        parcel.writeInt(sorting_order)
        parcel.writeString(name)
        parcel.writeInt(if (unlocked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Only sorting_order counts, in ascending order. Two items with equal sorting_order compare as
     * 0 even when their other fields differ.
     */
    override fun compareTo(other: CategoryCMItem): Int {
        return this.sorting_order.compareTo(other.sorting_order)
    }

    companion object CREATOR : Parcelable.Creator<CategoryCMItem> {
        override fun createFromParcel(parcel: Parcel): CategoryCMItem {
            // Rebuilds the item field by field in the write order. If a string read back is null,
            // its !! throws NullPointerException.
            return CategoryCMItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryCMItem?> {
            return arrayOfNulls(size)
        }
    }
}
