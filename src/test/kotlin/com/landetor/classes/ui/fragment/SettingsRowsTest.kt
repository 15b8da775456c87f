/*
 * Exercises the settings screen and the app-wide dialogs of MainActivity under Robolectric,
 * starting each test through ConsentActivity as a user would. launch binds the player service,
 * lets ConsentActivity start MainActivity and keeps the MainActivity controller in a field. The
 * theme, language and quit tests read that controller again after a recreate, and the @After hooks
 * tear it down. openSettings goes through the menu to the settings destination and returns its
 * fragment. Time moves only when idle advances the main looper, so each click that posts work is
 * followed by idle.
 */
package com.landetor.classes.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.AppUtils
import languages.LanguageCodes
import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.di.factory.AppDependencies
import dagger.hilt.EntryPoints
import org.robolectric.shadows.ShadowNetworkCapabilities
import ui.events.ErrorGettingDataEvent
import ui.events.ForceUpdateEvent
import ui.events.RateAppEvent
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
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.landetor.classes.BaseApplication
import com.landetor.classes.ConsentActivity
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
    /**
     * Advances the main looper by the given number of seconds (1 by default) and runs the tasks
     * posted in that span, delayed ones included.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts the app through its launcher, ConsentActivity, which goes on to MainActivity. */
    private fun launch(): MainActivity {
        // The player service the app's MediaBrowser binds to is handed out as the system would.
        val app = RuntimeEnvironment.getApplication()
        // The same media browser intent is used both to create the service and to get its binder.
        val intent = Intent("android.media.browse.MediaBrowserService")
        val service = Robolectric.buildService(ForegroundMusicService::class.java, intent).create().get()
        // Registers the binder, so a bindService call for this component is answered with the
        // running service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(service, ForegroundMusicService::class.java), service.onBind(intent))
        Robolectric.buildActivity(ConsentActivity::class.java).setup()
        idle()
        // ConsentActivity is set up but not kept; the intent it started is taken, and it must name
        // MainActivity.
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Kept in the field so tests can read the activity after a recreate and the @After hook
        // can end it.
        controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        idle()
        return controller!!.get()
    }

    /** Opens settings as a user does: the menu button, then the menu's settings item. */
    private fun openSettings(): Pair<MainActivity, Fragment> {
        val activity = launch()
        // The menu button shows the menu and its settings item navigates; idle then lets the
        // navigation settle.
        activity.findViewById<View>(R.id.menu_button).performClick()
        activity.findViewById<View>(R.id.settings).performClick()
        idle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The settings fragment is found as the nav host's primary navigation fragment, not by id.
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun eachLinkRowOpensItsOwnPage() {
        val (activity, fragment) = openSettings()
        // Drains the activities started during launch, so the next nextStartedActivity read
        // belongs to the row's click.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        val pages = listOf(
            R.id.privacy_wrap to "https://publisher.example/privacy-policy-for-free-apps/",
            R.id.terms_of_use_wrap to "https://publisher.example/terms-and-conditions-ringtones/",
            R.id.more_apps_wrap to "https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
        )
        // Each click must start an activity whose data is that row's page; if no activity is
        // started, reading dataString on the null intent fails the test.
        for ((row, page) in pages) {
            fragment.requireView().findViewById<View>(row).performClick()
            assertEquals(page, shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun clearCacheEmptiesTheCachesAndRefreshesTheLabel() {
        val app = RuntimeEnvironment.getApplication()
        // The 50,000-byte file gives the cache label a known size, so it must be written before
        // openSettings builds the screen.
        val picasso = File(app.cacheDir, "picasso-cache").apply { mkdirs() }
        File(picasso, "image").writeBytes(ByteArray(50_000))
        val (activity, settings) = openSettings()
        val label = settings.requireView().findViewById<TextView>(R.id.cl_cache_label)
        // Formatter.formatFileSize builds the expected text, so the check does not depend on the
        // locale's size units.
        assertEquals(Formatter.formatFileSize(activity, 50_000), label.text.toString())

        settings.requireView().findViewById<View>(R.id.cl_cache_wrap).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The whole picasso-cache folder is removed, not just its file, and the label drops to the
        // formatted size of 0.
        assertFalse(picasso.exists())
        assertEquals(Formatter.formatFileSize(activity, 0), label.text.toString())
    }

    @Test
    fun themeChoiceIsSavedAndApplied() {
        val (activity, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.theme_wrap).performClick()
        idle()
        // The theme dialog is in the settings fragment's child fragment manager, under its
        // DialogTags tag.
        val dialog = settings.childFragmentManager.findFragmentByTag(DialogTags.SystemThemeDialog.toString()) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.darkRadioBtn).performClick()
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // -1 as the default makes a missing key fail the check instead of matching a theme value.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs().getInt("SYSTEM_THEME_KEY", -1))
        // The activity is recreated in the new theme, still on settings, which shows the choice.
        val recreated = controller!!.get()
        assertTrue(recreated !== activity)
        assertEquals(activity.getString(R.string.dialog_theme_dark), recreated.findViewById<TextView>(R.id.theme_choice).text.toString())

        // The next start of the app (a new process) applies the saved choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Because the night mode was reset just before, this check can pass only if onCreate read
        // the saved choice back.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun notificationsSwitchIsStored() {
        val (_, settings) = openSettings()
        val switch = settings.requireView().findViewById<CompoundButton>(R.id.notif_switch)
        // Notifications start on; a single click must both store false and uncheck the switch.
        assertTrue(switch.isChecked)
        switch.performClick()
        // true as the default means the check passes only if false was actually written.
        assertFalse(prefs().getBoolean("NOTIFS_ON_KEY", true))
        assertFalse(switch.isChecked)
    }

    @Test
    fun quitDialogStaysOrQuits() {
        val activity = launch()
        // This tag comes from the BaseDialogClass companion's DialogTags, not the common
        // DialogTags used in the other tests.
        val tag = BaseDialogClass.Companion.DialogTags.QuitApp.toString()
        // Back at the home screen's root asks to quit.
        AppEventBus.navEvents.value = HomeNavigationEvent.BACK
        idle()
        (activity.supportFragmentManager.findFragmentByTag(tag) as QuitAppDialog).getViewBinding().leftButton.performClick()
        idle()
        // The left button closes the dialog and keeps the activity running.
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
        assertFalse(activity.isFinishing)
        // Answered once: the restarted activity (a theme change) doesn't ask again.
        val restarted = controller!!.recreate().get()
        idle()
        assertNull(restarted.supportFragmentManager.findFragmentByTag(tag))

        // A second BACK asks again, and this time the right button finishes the activity.
        AppEventBus.navEvents.value = HomeNavigationEvent.BACK
        idle()
        (restarted.supportFragmentManager.findFragmentByTag(tag) as QuitAppDialog).getViewBinding().rightButton.performClick()
        idle()
        assertTrue(restarted.isFinishing)
    }

    @Test
    fun languageChoiceIsStoredAndTheScreensRestartInIt() {
        val (activity, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.language_wrap).performClick()
        idle()
        assertEquals(R.id.languagesFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        // The row's adapter position is taken as the index of "de" in LanguageCodes.languages, so
        // the list must show the languages in that order.
        val german = LanguageCodes.languages.indexOfFirst { it.code == "de" }
        activity.findViewById<RecyclerView>(R.id.language_list).findViewHolderForAdapterPosition(german)!!.itemView.performClick()
        idle()
        // Both the stored preference and AppUtils.getChosenLanguage must report the choice.
        assertEquals("de", prefs().getString("CHOSEN_LANGUAGE_KEY", null))
        assertEquals("de", AppUtils.getChosenLanguage(activity))

        // The activity restarts on the languages screen, whose check mark has moved to the choice.
        val recreated = controller!!.get()
        assertTrue(recreated !== activity)
        val list = recreated.findViewById<RecyclerView>(R.id.language_list)
        // Only the chosen row shows the check mark; the check on row 0 holds as long as German is
        // not the first language.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(german)!!.itemView.findViewById<View>(R.id.activeLangCheckmark).visibility)
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.activeLangCheckmark).visibility)
    }

    @Test
    fun manageConsentRowShowsTheFormAgain() {
        // The start (ConsentActivity) kept the available form; the remote flag shows the row.
        FirebaseRemoteConfig.serveFromTest("revoke_consent_settings_required", "true")
        val (_, settings) = openSettings()
        val row = settings.requireView().findViewById<View>(R.id.manage_consent_wrap)
        assertEquals(View.VISIBLE, row.visibility)
        // The form held by BaseApplication is compared by identity after the click to show that a
        // new one was loaded.
        val first = BaseApplication.consentForm
        row.performClick()
        // The row hides at once on click, before the looper has run.
        assertEquals(View.GONE, row.visibility)
        idle()
        // A new form is loaded and shown; its dismissal brings the row back.
        assertTrue(BaseApplication.consentForm !== first)
        assertEquals(View.VISIBLE, row.visibility)
    }

    @Test
    fun failedConsentUpdateStillStartsTheApp() {
        // Set before launch, so the consent update fails from the very start.
        ConsentInformation.failUpdates = true
        launch() // checks that ConsentActivity went on to MainActivity
    }

    @Test
    fun noInternetAtStartOffersWifiSettingsAndClosesOnceOnline() {
        // The device is offline: the splash asks the user to turn the internet on.
        val activity = launch()
        // idle(3) instead of the one-second default gives the splash time to show the no-internet
        // dialog.
        idle(3)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.dialog_no_internet_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button opens the Wi-Fi settings screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Back online: the system reports the network, the dialog closes.
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // The capabilities carry NET_CAPABILITY_INTERNET and are attached to the active network
        // before the callbacks run, so the app sees a usable connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Copying the callbacks to a list first keeps the iteration stable if a callback
        // unregisters itself while it runs.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateRetryAndForceUpdateDialogs() {
        val activity = launch()
        // Obtained through the activity's ViewModelProvider, so this is the AppEventBus instance
        // scoped to this activity.
        val bus = ViewModelProvider(activity)[AppEventBus::class.java]
        while (shadowOf(activity).nextStartedActivity != null) Unit

        idle(3)
        bus.uiEvents.value = RateAppEvent
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Agreeing to rate opens the store and stores that rating is no longer allowed; true as
        // the default makes a missing key fail.
        assertEquals("com.android.vending", shadowOf(activity).nextStartedActivity.`package`)
        assertFalse(prefs().getBoolean("RATE_ALLOWED_PREFS_KEY", true))

        // A screen that couldn't get its data offers to retry.
        var retried = false
        // The first lambda is the retry action; the flag shows that the positive button called it.
        bus.uiEvents.value = ErrorGettingDataEvent({ retried = true }, {}, true)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(retried)

        bus.uiEvents.value = ForceUpdateEvent
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("com.android.vending", shadowOf(activity).nextStartedActivity.`package`)
        // Force update both opens the store and finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationPrePermissionAsksTheSystem() {
        val activity = launch()
        // A screen asks for the notification permission, as the categories screen does.
        EntryPoints.get(activity.application, AppDependencies::class.java).permissionsManager().checkNotificationPermission(activity)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(BaseDialogClass.Companion.DialogTags.NotifStandardPrePermission.toString()) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.allowNotifPermissionBtn).performClick()
        idle()
        // The dialog's allow button leads to a system request for POST_NOTIFICATIONS, and the
        // dialog is removed.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogClass.Companion.DialogTags.NotifStandardPrePermission.toString()))
    }

    /**
     * Set by launch and left null in tests that never call it, which is why teardown uses safe
     * calls.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** The user leaves the app; a quit request already answered isn't asked again. */
    @After
    fun leave() {
        // Ends the activity in lifecycle order: pause, stop, then destroy.
        controller?.pause()?.stop()?.destroy()
        // Night mode, the served remote config, the consent failure flag and the stored form are
        // process-wide, so each is reset for the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        FirebaseRemoteConfig.clearServedFromTest()
        ConsentInformation.failUpdates = false
        BaseApplication.consentForm = null
        // The splash's process-wide flags start unset for the next test's app.
        listOf(AppEventBus.splashRevealed, AppEventBus.offerFlowFinished, AppEventBus.startAdShown).forEach { it.value = false }
    }

    @After
    fun englishAgain() {
        // commit rather than apply, so the removal is written before the next test starts.
        prefs().edit().remove("CHOSEN_LANGUAGE_KEY").commit()
    }

    /**
     * Opens the preferences file named after the package, in private mode (0).
     */
    private fun prefs() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, 0) }
}
