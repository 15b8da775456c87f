/*
 * Holds one ringtone category for the UI, which can be passed between Android components as a
 * Parcelable and sorted by sorting_order. writeToParcel and createFromParcel must list the same
 * fields in the same order and types.
 */
package com.landetor.core.dynamic_features.ringtones.ui.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryRTItem(
    var id: String,
    var image_url: String,
    var lock_type: Int,
    var number_of_ringtones: Int,
    var sorting_order: Int,
    var name: String,
    var unlocked: Boolean
):Parcelable, Comparable<CategoryRTItem>{

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(image_url)
        out.writeInt(lock_type)
        out.writeInt(number_of_ringtones)
        out.writeInt(sorting_order)
        out.writeString(name)
        // Stored as 1 or 0; the reader maps any nonzero value back to true.
        out.writeInt(if(unlocked) 1 else 0)
    }

    class Creator : Parcelable.Creator<CategoryRTItem> {
        override fun createFromParcel(parcel: Parcel): CategoryRTItem {
            // Reads fields in exact write order; each !! throws if a string slot holds null.
            return CategoryRTItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<CategoryRTItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryRTItem> = Creator()
    }

    /**
     * Sorts by ascending sorting_order. Equal orders return 0.
     */
    override fun compareTo(other: CategoryRTItem): Int {
        // Example: orders 3 and 7 give a negative result, so the item with order 3 sorts first.
        return sorting_order.compareTo(other.sorting_order)
    }

}
