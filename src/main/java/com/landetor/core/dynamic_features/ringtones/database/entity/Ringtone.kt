package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * categoryID must match Category.id for getAllRingtonesById. sorting_order has no default and must
 * be supplied.
 */
@Entity(tableName = "ringtones")
class Ringtone(
        @PrimaryKey
        @NonNull
        @ColumnInfo(name = "id")
        var id: String = "",

        @ColumnInfo(name = "categoryID")
        var categoryID: String = "",

        @ColumnInfo(name = "name")
        var name: String = "",

        @ColumnInfo(name = "ringtone_url")
        var ringtone_url: String = "",

        @ColumnInfo(name = "image_thumb_url")
        var image_thumb_url: String = "",

        @ColumnInfo(name = "image_full_url")
        var image_full_url: String = "",

        @ColumnInfo(name = "license")
        var licence: String = "",

        @ColumnInfo(name = "license_url")
        var licence_url: String = "",

        @ColumnInfo(name = "author")
        var author: String = "",

        @ColumnInfo(name = "author_url")
        var author_url: String = "",

        @ColumnInfo(name = "sorting_order")
        var sorting_order: Int,



)
{
/**
 * Declared outside the constructor, so Room sets it after construction. It defaults to 1 and is
 * indexed.
 */
@ColumnInfo(name = "listNumberIndicator",index = true)
var listNumberIndicator:Int =1

}
