/*
 * Holds one song with its category link, credits and sorting order, and serves it through
 * MediaItemInfo getters that return its fields. Sorting compares sorting_order alone.
 * writeToParcel and createFromParcel share one positional layout: eleven strings, the order int,
 * then an optional favorite flag that takes one or two ints.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.data

import android.os.Parcel
import android.os.Parcelable

import app.deeplink.MediaItemInfo

data class SongItem(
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
    var compositor: String,
    var sorting_order: Int,
    var favorite: Boolean?
) : Parcelable, Comparable<SongItem>, MediaItemInfo {


    /**
     * Artist, display subtitle and display description all return compositor, and author is
     * returned by none of these getters. Both title getters return name, and image_url serves as
     * both album art and icon.
     */
    override fun getItemMediaID(): String = id
    override fun getItemAlbumArtUri(): String = image_url
    override fun getItemArtist(): String = compositor
    override fun getItemMediaUri(): String = song_url
    override fun getItemDisplayTitle(): String = name
    override fun getItemDisplaySubtitle(): String = compositor
    override fun getItemDisplayDescription(): String = compositor
    override fun getItemDisplayIconUri(): String = image_url
    override fun getItemTitle(): String = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryID)
        parcel.writeString(name)
        parcel.writeString(song_url)
        parcel.writeString(image_url)
        parcel.writeString(licence)
        parcel.writeString(licence_url)
        parcel.writeString(author)
        parcel.writeString(author_url)
        parcel.writeString(bio)
        parcel.writeString(compositor)
        parcel.writeInt(sorting_order)
        // A leading 0 marks a null favorite; otherwise 1 is followed by the value
        if (favorite == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (favorite!!) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Ascending by sorting_order. Songs with the same order compare as 0 whatever their other
     * fields hold.
     */
    override fun compareTo(other: SongItem): Int {
        return this.sorting_order.compareTo(other.sorting_order)
    }

    companion object CREATOR : Parcelable.Creator<SongItem> {
        override fun createFromParcel(parcel: Parcel): SongItem {
            // Arguments follow the write order. The last one reads the presence int first and
            // reads a second int only when the first is non-zero. So 1,0 gives false, 1,1 gives
            // true, and a lone 0 gives null.
            return SongItem(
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
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls sized for the caller to fill.
         */
        override fun newArray(size: Int): Array<SongItem?> {
            return arrayOfNulls(size)
        }
    }
}
