/*
 * Installs FakeMediaStore and FakeContacts as content providers, grants the contact permissions
 * and opens the more-options sheet for Owl, using helpers and fields inherited from SheetTest. It
 * answers the contact picker with Ann's lookup URI and checks that the contact's custom_ringtone
 * points at a media row holding exactly Owl's sound bytes. The download button must then add the
 * next media row with the same bytes.
 */
package com.landetor.ringtones.ui.fragments.setas

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import catalogueserver.CatalogueServer
import com.landetor.classes.LaunchApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sheet's contact button (contact picker, request 3000) and its download button. */
@RunWith(RobolectricTestRunner::class)
class ContactAndDownloadTest : SheetTest() {
    @Test
    fun theSheetsContactButtonGivesThePickedContactTheSoundAndDownloadSavesIt() {
        val media = org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        val contacts = org.robolectric.Robolectric.setupContentProvider(FakeContacts::class.java, "com.android.contacts")
        org.robolectric.Shadows.shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
        val owl = openMoreOptions("Owl")
        // Owl's sound is fetched straight from the server and kept as the reference bytes.
        val sound = java.net.URL(owl.ringtone_url).readBytes()
        assertEquals("Set as contact ringtone", sheet().contactLabel.text.toString())
        sheet().contactButton.performClick()
        LaunchApp.settle()
        val picker = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, picker.intent.action)
        // FakeContacts answers a query with the URI's last segment "7" as _id, so the update lands
        // on contacts/7.
        val ann = Uri.parse("content://com.android.contacts/contacts/lookup/ann/7")
        org.robolectric.Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(ann))
        LaunchApp.waitFor { contacts.updates[Uri.parse("content://com.android.contacts/contacts/7")] != null }
        val custom = Uri.parse(contacts.updates[Uri.parse("content://com.android.contacts/contacts/7")]!!.getAsString("custom_ringtone"))
        assertArrayEquals(sound, media.bytesOf(custom))

        assertEquals("Download", sheet().downloadLabel.text.toString())
        sheet().ringtoneButton.performClick() // the sheet's download button
        val next = Uri.parse("content://media/" + (custom.lastPathSegment!!.toLong() + 1)) // the next row
        // runCatching treats a missing row as not done yet; comparing sizes waits until the whole
        // sound has been written.
        LaunchApp.waitFor { runCatching { media.bytesOf(next).size == sound.size }.getOrDefault(false) }
        assertArrayEquals(sound, media.bytesOf(next))
    }
}
