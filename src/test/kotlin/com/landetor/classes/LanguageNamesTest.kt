/*
 * Changes the language through menu, settings and the language list, and checks that home's
 * category names follow. Visible texts are collected from the categories list before and after the
 * change. After the pick the test switches to the restarted activity that the language setter
 * holds, and goes back twice to reach home.
 */
package com.landetor.classes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.animalsounds.natureringtoneapp.R
import languages.LanguageCodes
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import app.events.AppEventBus
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** A language picked in settings reaches the category names home shows (next to LaunchApp, whose start it uses). */
@RunWith(RobolectricTestRunner::class)
class LanguageNamesTest {
    /**
     * Advances the main looper's clock by two seconds, running delayed as well as posted work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Walks the view tree depth first and keeps only shown TextViews, so names in hidden views
     * don't count.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    /** The splash's process-wide flags start unset for the next test's app. */
    @After
    fun leave() {
        // Resets the three flags to false so the next app's splash runs from the start.
        listOf(AppEventBus.splashRevealed, AppEventBus.offerFlowFinished, AppEventBus.startAdShown).forEach { it.value = false }
    }

    @Test
    fun germanCategoryNamesAfterChoosingGerman() {
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchWithCatalogue(started).use {
            val main = started[0] as MainActivity
            val list = { a: Activity -> texts(a.findViewById(R.id.categories_list)) }
            assertEquals(true, list(main).contains("Birds"))

            // Menu -> settings -> language -> Deutsch.
            main.findViewById<View>(R.id.menu_button).performClick()
            main.findViewById<View>(R.id.settings).performClick()
            idle()
            main.findViewById<View>(R.id.language_wrap).performClick()
            idle()
            // The row is found by the index of de in LanguageCodes.languages, so the list's rows
            // are taken to be in that order.
            val german = LanguageCodes.languages.indexOfFirst { it.code == "de" }
            main.findViewById<RecyclerView>(R.id.language_list).findViewHolderForAdapterPosition(german)!!.itemView.performClick()
            idle()

            // The restarted activity (the one the app holds as current); back twice to home.
            val restarted = main.languageContextSetter.activity!!
            // The first back returns to settings and the second to home, where the names are read.
            restarted.findViewById<View>(R.id.back_button).performClick()
            idle()
            restarted.findViewById<View>(R.id.back_button).performClick()
            idle()
            val names = list(restarted)
            assertEquals(true, names.contains("Vögel"))
            // Vögel must be present and Birds absent, so the names were replaced and not appended.
            assertEquals(false, names.contains("Birds"))
        }
    }
}
