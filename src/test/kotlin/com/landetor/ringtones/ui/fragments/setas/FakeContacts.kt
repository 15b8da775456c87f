/*
 * Answers every query with one row whose _id is the URI's last segment, named Ann, with a phone
 * number. It records each update's values under its URI, a later update to the same URI replacing
 * the earlier one, and always returns 1. Inserts return null and deletes remove nothing.
 */
package com.landetor.ringtones.ui.fragments.setas

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri

/** The contacts provider as the set-as reaches it: one contact, and the values each update writes. */
class FakeContacts : ContentProvider() {
    val updates = mutableMapOf<Uri, ContentValues>()

    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, "Ann", 1)) }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int { updates[uri] = values!!; return 1 }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
