/*
 * Room entity for one ringtone: its category id, display name, audio and image URLs, licence and
 * author credits, and its sort position within the category.
 */
package com.landetor.core.dynamic_features.ringtones.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "ringtone_table")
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

        @ColumnInfo(name = "licence")
        var licence: String = "",

        @ColumnInfo(name = "licence_url")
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
 * Not stored: declared outside the constructor and ignored by Room, it stays 1.
 */
@Ignore
var listNumberIndicator:Int =1

}
