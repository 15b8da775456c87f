package com.landetor.classes.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.content.DialogInterface
import android.text.format.Formatter
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import app.dialog.QuitAppDialog
import app.events.AppEventBus
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.base.DialogTags
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import ui.events.HomeNavigationEvent
import java.io.File
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.MainActivity
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Settings, opened from MainActivity's main menu, and what its rows lead to. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts the app and opens settings as a user does: the menu button, then the menu's settings item. */
    private fun launch(): MainActivity {
        // The player service the app's MediaBrowser binds to is handed out as the system would.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("android.media.browse.MediaBrowserService")
        val service = Robolectric.buildService(ForegroundMusicService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(service, ForegroundMusicService::class.java), service.onBind(intent))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller!!.get()
    }

    private fun openSettings(): Pair<MainActivity, Fragment> {
        val activity = launch()
        activity.findViewById<View>(R.id.menu_button).performClick()
        activity.findViewById<View>(R.id.settings).performClick()
        idle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun eachLinkRowOpensItsOwnPage() {
        val (activity, fragment) = openSettings()
        while (shadowOf(activity).nextStartedActivity != null) Unit

        val pages = listOf(
            R.id.privacy_wrap to "https://publisher.example/privacy-policy-for-free-apps/",
            R.id.terms_of_use_wrap to "https://publisher.example/terms-and-conditions-ringtones/",
            R.id.more_apps_wrap to "https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
        )
        for ((row, page) in pages) {
            fragment.requireView().findViewById<View>(row).performClick()
            assertEquals(page, shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun clearCacheEmptiesTheCachesAndRefreshesTheLabel() {
        val app = RuntimeEnvironment.getApplication()
        val picasso = File(app.cacheDir, "picasso-cache").apply { mkdirs() }
        File(picasso, "image").writeBytes(ByteArray(50_000))
        val (activity, settings) = openSettings()
        val label = settings.requireView().findViewById<TextView>(R.id.cl_cache_label)
        assertEquals(Formatter.formatFileSize(activity, 50_000), label.text.toString())

        settings.requireView().findViewById<View>(R.id.cl_cache_wrap).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(picasso.exists())
        assertEquals(Formatter.formatFileSize(activity, 0), label.text.toString())
    }

    @Test
    fun themeChoiceIsSavedAndApplied() {
        val (activity, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.theme_wrap).performClick()
        idle()
        val dialog = settings.childFragmentManager.findFragmentByTag(DialogTags.SystemThemeDialog.toString()) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.darkRadioBtn).performClick()
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs().getInt("SYSTEM_THEME_KEY", -1))
        // The activity is recreated in the new theme, still on settings, which shows the choice.
        val recreated = controller!!.get()
        assertTrue(recreated !== activity)
        assertEquals(activity.getString(R.string.dialog_theme_dark), recreated.findViewById<TextView>(R.id.theme_choice).text.toString())
    }

    @Test
    fun notificationsSwitchIsStored() {
        val (_, settings) = openSettings()
        val switch = settings.requireView().findViewById<CompoundButton>(R.id.notif_switch)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(prefs().getBoolean("NOTIFS_ON_KEY", true))
        assertFalse(switch.isChecked)
    }

    @Test
    fun quitDialogStaysOrQuits() {
        val activity = launch()
        val tag = BaseDialogClass.Companion.DialogTags.QuitApp.toString()
        // Back at the home screen's root asks to quit.
        AppEventBus.navEvents.value = HomeNavigationEvent.BACK
        idle()
        (activity.supportFragmentManager.findFragmentByTag(tag) as QuitAppDialog).getViewBinding().leftButton.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
        assertFalse(activity.isFinishing)

        AppEventBus.navEvents.value = HomeNavigationEvent.BACK
        idle()
        (activity.supportFragmentManager.findFragmentByTag(tag) as QuitAppDialog).getViewBinding().rightButton.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    private var controller: ActivityController<MainActivity>? = null

    /** The user leaves the app; a quit request already answered isn't asked again. */
    @After
    fun leave() {
        AppEventBus.navEvents.value = Unit
        controller?.pause()?.stop()?.destroy()
    }

    private fun prefs() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, 0) }
}
