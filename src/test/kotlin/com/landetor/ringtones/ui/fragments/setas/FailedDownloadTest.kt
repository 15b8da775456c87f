/*
 * Opens Owl's more-options sheet, closes the catalogue server so that fetching the sound fails,
 * presses the notification button and waits for an AlertDialog. It then checks the dialog's title,
 * that the button's icon and label are visible again with its progress indicator INVISIBLE, and
 * that no default notification sound was set.
 */
package com.landetor.ringtones.ui.fragments.setas

import android.media.RingtoneManager
import android.view.View
import com.landetor.classes.LaunchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A set-as whose sound the server doesn't answer ends in the error state: the error dialog, the sheet's progress hidden, nothing set. */
@RunWith(RobolectricTestRunner::class)
class FailedDownloadTest : SheetTest() {
    @Test
    fun aFailedDownloadEndsInTheErrorState() {
        org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        openMoreOptions("Owl")
        server.close() // the sound's URL no longer answers
        sheet().notificationButton.performClick()
        LaunchApp.waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Something went wrong", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The progress indicator is INVISIBLE rather than GONE, so it still takes up its space in
        // the layout.
        assertEquals(View.INVISIBLE, sheet().notificationProgress.visibility)
        assertEquals(View.VISIBLE, sheet().notificationIcon.visibility)
        assertEquals(View.VISIBLE, sheet().notificationLabel.visibility)
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION))
    }
}
