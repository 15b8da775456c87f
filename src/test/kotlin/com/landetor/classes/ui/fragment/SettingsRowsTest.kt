package com.landetor.classes.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.animalsounds.natureringtoneapp.R
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: the privacy, terms and more-apps rows each open their own page. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_NatureRingtones)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun eachLinkRowOpensItsOwnPage() {
        // Runs once SettingsFragment is in the build (sources-pending.txt).
        val settings = runCatching { Class.forName("com.landetor.classes.ui.fragment.SettingsFragment") }.getOrNull()
        assumeNotNull(settings)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = settings!!.getDeclaredConstructor().newInstance() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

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
}
