/*
 * The loading screen's data-error dialog is checked in two cases. In the first, a catalogue
 * encrypted with another key leaves the app on loadingFragment with the dialog showing; restoring
 * the key and pressing retry must reach home. In the second, a catalogue holding an empty JSON
 * array also shows the dialog.
 */
package com.landetor.classes

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import catalogueserver.CatalogueServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The loading screen's data-error path: its dialog's retry downloads the catalogue again. */
@RunWith(RobolectricTestRunner::class)
class LoadingErrorTest {
    @Test
    fun aCatalogueThatDoesNotDecryptShowsTheDataErrorAndRetryLoadsIt() {
        CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE).use { server ->
            server.setKey("another key, not the app's")
            System.setProperty("catalogue.url", server.catalogueUrl())
            val started = arrayOfNulls<Activity>(1)
            // launchAndSettle returns the destinations seen; the last must still be
            // loadingFragment.
            assertEquals("loadingFragment", LaunchApp.launchAndSettle(started).last())
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)

            // The key is restored before retry, so the second download decrypts.
            server.setKey(CatalogueServer.KEY)
            // The positive button is the retry.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            LaunchApp.settle()
            assertEquals("homeRingtonesFragment", LaunchApp.destination(started[0]))
        }
    }

    @Test
    fun aCatalogueWithNoCategoriesShowsTheDataError() {
        // The file holds an empty JSON array, so no categories load.
        val empty = kotlin.io.path.createTempFile(suffix = ".json").also { it.toFile().writeText("[]") }
        CatalogueServer.start(empty).use { server ->
            System.setProperty("catalogue.url", server.catalogueUrl())
            assertEquals("loadingFragment", LaunchApp.launchAndSettle(arrayOfNulls(1)).last())
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is AlertDialog && dialog.isShowing)
        }
    }
}
