package com.landetor.ringtones.ui.fragments.setas

import android.app.Activity
import android.content.Intent
import com.landetor.classes.LaunchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissions.PermissionsManager

/** Without the contacts permission the sheet's contact button goes through the permissions sheet and resumes after the grant. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest : SheetTest() {
    @Test
    fun aMissingPermissionRoutesThroughThePermissionsSheetAndTheSetAsResumes() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard") // the device's shared storage volume, which Robolectric lacks
        openMoreOptions("Owl")
        sheet().contactButton.performClick()
        LaunchApp.settle()
        assertEquals("permissionsFragment2", LaunchApp.destination(activity))
        val permissions = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(com.animalsounds.natureringtoneapp.R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<com.landetor.ringtones.ui.fragments.PermissionsFragment>().single()
        LaunchApp.find(permissions.dialog!!.window!!.decorView, "Allow")!!.performClick() // the contacts row's button
        val asked = shadowOf(activity).lastRequestedPermission // the system's dialog: the user allows
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        LaunchApp.settle()
        assertFalse(permissions.viewModel.permissionsManager.isDontShowPermission(activity, PermissionsManager.CONTACTS_REQUEST_CODE)) // a grant is not a "don't ask again"
        assertEquals("moreOptionsFragment", LaunchApp.destination(activity))
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action) // the contact picker
    }
}
