/*
 * Opens two of the app's dialogs from the home screen and checks them. The credits dialog is
 * reached through a ringtone page's menu and must show the catalogue's author and licence. The
 * rewarded-unlock dialog, fired through the activity's AppEventBus, must be added under its own
 * fragment tag.
 */
package com.landetor.classes

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.events.AppEventBus
import catalogueserver.CatalogueServer
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.base.BaseDialogClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ui.events.RWIVideoDialog

/** The app's dialogs that MainActivity's DialogEventObserver opens, reached from the home screen. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private var server: CatalogueServer? = null
    private val started = arrayOfNulls<Activity>(1)
    /**
     * LaunchApp fills started[0] with the launched activity, which is read here as MainActivity.
     */
    private val activity get() = started[0] as MainActivity

    @After
    fun stop() { server?.close() }

    @Test
    fun theMenusCreditsItemOnARingtonesPageShowsItsAuthorAndLicence() {
        server = LaunchApp.launchWithCatalogue(started)
        LaunchApp.tap(activity, "Birds")
        // The card is the parent of the text Owl. Its first clickable child is clicked to open
        // that ringtone.
        val card = LaunchApp.shown(activity, "Owl")!!.parent as android.view.ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.first { it.isClickable }.performClick()
        LaunchApp.settle()
        activity.findViewById<View>(R.id.menu_button)!!.performClick()
        activity.findViewById<View>(R.id.credits)!!.performClick()
        LaunchApp.settle()
        // The credits appear as the latest AlertDialog, and the text checked is its message view.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The failure message is the whole dialog text.
        assertTrue(text, text.contains("Field Recorder") && text.contains("CC0"))
    }

    @Test
    fun theRewardedUnlockDialogShowsUnderItsOwnTag() {
        LaunchApp.launchAndSettle(started)
        // Setting the event on the activity-scoped AppEventBus is what makes MainActivity open the
        // dialog.
        ViewModelProvider(activity)[AppEventBus::class.java].rwiVideoDialogEvent.value = RWIVideoDialog("Unlock Owl", "")
        org.robolectric.shadows.ShadowLooper.idleMainLooper() // its opt-out countdown hasn't run out
        val fm = activity.supportFragmentManager
        // The dialog must be found under the RewardedInterstitialDialog tag, and nothing under the
        // SystemThemeDialog tag.
        assertNotNull(fm.findFragmentByTag(BaseDialogClass.Companion.DialogTags.RewardedInterstitialDialog.toString()))
        assertNull(fm.findFragmentByTag(BaseDialogClass.Companion.DialogTags.SystemThemeDialog.toString()))
    }
}
