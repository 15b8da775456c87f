/*
 * Holds one category entry of a horizontal row, which can be sorted and passed through a Parcel.
 * compareTo orders items by sortingOrder alone, while equals and hashCode use all five fields. Two
 * items with the same order but different ids therefore compare as 0 yet are not equal.
 * writeToParcel and createFromParcel must keep the same field order, with the RowType carried by
 * its name.
 */
package com.landetor.common.ui.universal.landingpage.data

import android.os.Parcel
import android.os.Parcelable

import rowitems.RowType

data class HorizontalRowCategoryDataItem(
    val itemId: String,
    val imageUrl: String,
    val sortingOrder: Int,
    val itemName: String,
    val dataType: RowType
) : Parcelable, Comparable<HorizontalRowCategoryDataItem> {

    /**
     * Sorts by sortingOrder, ascending. Equal orders give 0.
     */
    override fun compareTo(other: HorizontalRowCategoryDataItem): Int {
        return sortingOrder.compareTo(other.sortingOrder)
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // sortingOrder is added as its raw Int value, and the other fields add their own hashes,
        // so equal items always give equal hashes.
        result = 31 * result + sortingOrder
        result = 31 * result + itemName.hashCode()
        result = 31 * result + dataType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalRowCategoryDataItem) return false

        if (itemId != other.itemId) return false
        if (imageUrl != other.imageUrl) return false
        if (sortingOrder != other.sortingOrder) return false
        if (itemName != other.itemName) return false
        if (dataType != other.dataType) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HorizontalRowCategoryDataItem(id=$itemId, image_url=$imageUrl, sorting_order=$sortingOrder, name=$itemName, dataType=$dataType)"
    }


    override fun writeToParcel(parcel: Parcel, optionFlags: Int) {
        with(parcel)
        {
            writeString(itemId)
            writeString(imageUrl)
            writeInt(sortingOrder)
            writeString(itemName)
            // Writing the name makes reading depend on RowType.valueOf, which throws
            // IllegalArgumentException if the name matches no constant.
            writeString(dataType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<HorizontalRowCategoryDataItem> {
        override fun createFromParcel(parcel: Parcel): HorizontalRowCategoryDataItem {
            // Reads follow the write order exactly: string, string, int, string, RowType name;
            // each !! throws if a null string comes back.
            return HorizontalRowCategoryDataItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                RowType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HorizontalRowCategoryDataItem?> {
            // The array starts filled with nulls, one slot for each of size.
            return arrayOfNulls(size)
        }
    }
}
