/*
 * Runs the more-options sheet through its notification and then its alarm button for one ringtone
 * and checks each one end to end. For each type it clicks the button and waits for the snackbar
 * that names the ringtone. It then reads the system default for that type and checks that it
 * points into the media provider and holds the same bytes that the ringtone's URL serves.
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

/** The pager's more-options tap opens the sheet; its notification and alarm buttons set what they say, and a snackbar says so. */
@RunWith(RobolectricTestRunner::class)
class MoreOptionsTest : SheetTest() {
    @Test
    fun theMoreOptionsButtonOpensTheSheetAndItsButtonsSetWhatTheySay() {
        // The provider is registered before any click, so the set-as writes into it and bytesOf
        // can read the file back.
        val media = org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        val owl = openMoreOptions("Owl")
        assertEquals("moreOptionsFragment", LaunchApp.destination(activity))
        // The expected bytes are fetched from the ringtone's own URL, not hard-coded.
        val sound = java.net.URL(owl.ringtone_url).readBytes()
        for ((label, type) in listOf("Set as notification" to RingtoneManager.TYPE_NOTIFICATION, "Set as alarm" to RingtoneManager.TYPE_ALARM)) {
            val sheet = sheet()
            val button = if (type == RingtoneManager.TYPE_ALARM) sheet.alarmButton else sheet.notificationButton
            assertEquals(label, (if (type == RingtoneManager.TYPE_ALARM) sheet.alarmLabel else sheet.notificationLabel).text.toString())
            button.performClick()
            // Set, it says so in a snackbar (wait on it: the download and set run in the background).
            val message = activity.getString(if (type == RingtoneManager.TYPE_ALARM) com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_alarm
                else com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_notification).replace("{{RINGTONE_NAME}}", owl.name!!)
            // The snackbar text has the ringtone's name filled in, so waitFor polls the view tree
            // until exactly that text appears.
            LaunchApp.waitFor { LaunchApp.find(activity.window.decorView, message) != null }
            org.junit.Assert.assertNotNull(message, LaunchApp.find(activity.window.decorView, message))
            val saved = RingtoneManager.getActualDefaultRingtoneUri(activity, type)
            assertEquals(label, "media", saved?.authority)
            assertArrayEquals(label, sound, media.bytesOf(saved))
        }
    }
}
