package com.landetor.ringtones.ui.fragments

import android.app.Activity
import catalogueserver.CatalogueServer
import com.landetor.classes.LaunchApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browsing from the home screen that the loading screen opens. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private lateinit var server: CatalogueServer
    private val started = arrayOfNulls<Activity>(1)
    private val activity get() = started[0]!!

    @Before
    fun start() {
        server = LaunchApp.launchWithCatalogue(started)
    }

    /** Ends this test's activity too: a later test's menu taps go to every activity still observing the app's static events. */
    @After
    fun stop() {
        server.close()
        LaunchApp.main.close()
    }

    @Test
    fun aCategoryOpensItsRingtonesAndBrowseComesBack() {
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
        LaunchApp.tap(activity, "Birds")
        assertEquals("ringtonesFragment", LaunchApp.tabDestination(activity))
        assertNotNull(LaunchApp.shown(activity, "Robin"))
        assertNotNull(LaunchApp.shown(activity, "Owl"))
        // From the search tab, the footer's Browse goes back to the categories' first screen.
        (activity.findViewById<android.view.View>(com.animalsounds.natureringtoneapp.R.id.btn_icon_sc).parent as android.view.View).performClick()
        LaunchApp.settle()
        assertEquals("searchFragment", LaunchApp.tabDestination(activity))
        (activity.findViewById<android.view.View>(com.animalsounds.natureringtoneapp.R.id.btn_label_go_home).parent as android.view.View).performClick()
        LaunchApp.settle()
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
    }

    /** Back on a category's ringtones returns to the categories, whose pre-permission dialog shows once, not once a visit. */
    @Test
    fun backOnACategorysRingtonesReturnsToTheCategories() {
        LaunchApp.tap(activity, "Birds")
        back()
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
        assertEquals(1, (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.count { it is app.permission.NotifPermissionDialog })
    }

    @Test
    fun theFeaturedRowShowsTheCategoriesAndOneOpensItsRingtones() {
        val title = LaunchApp.find(activity.window.decorView, activity.getString(com.animalsounds.natureringtoneapp.R.string.featured_label))
        val row = title!!.parent.parent as com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView
        val first = row.horizontalRecyclerView!!.findViewHolderForAdapterPosition(0) as app.ui.landing.FeaturedCategoryHolder
        assertEquals("Birds", first.binding.title.text.toString())
        first.binding.card.performClick()
        LaunchApp.settle()
        assertEquals("ringtonesFragment", LaunchApp.tabDestination(activity))
        assertNotNull(LaunchApp.shown(activity, "Robin"))
    }

    /** The menu opens Favorites; its empty screen's Browse button, and back, show the categories. */
    @Test
    fun theMenuOpensFavoritesWhoseBrowseAndBackShowTheCategories() {
        fun openFavorites() {
            LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.menu_button_label))
            LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.favorites_txt))
            assertEquals("favoritesFragment", LaunchApp.tabDestination(activity))
        }
        openFavorites()
        back()
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
        openFavorites()
        val tab = activity.findViewById<android.view.View>(com.animalsounds.natureringtoneapp.R.id.nav_host_container)
        LaunchApp.find(tab, activity.getString(com.animalsounds.natureringtoneapp.R.string.browse_txt))!!.performClick() // not the footer's Browse
        LaunchApp.settle()
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
        LaunchApp.tap(activity, "Birds")
        assertEquals("ringtonesFragment", LaunchApp.tabDestination(activity))
    }

    private fun back() {
        (activity as androidx.fragment.app.FragmentActivity).onBackPressedDispatcher.onBackPressed()
        LaunchApp.settle()
    }

    /** Menu, Settings, then system back to home. */
    private fun settingsAndBack() {
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.menu_button_label))
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.settings_button_label))
        back()
    }

    /** The footer's Search again clears the query; back on Search shows the categories, where back asks to quit. */
    @Test
    fun backOnSearchShowsTheCategoriesWhereBackAsksToQuit() {
        val searchButton = activity.findViewById<android.view.View>(com.animalsounds.natureringtoneapp.R.id.btn_icon_sc).parent as android.view.View
        searchButton.performClick()
        LaunchApp.settle()
        val search = activity.findViewById<android.widget.SearchView>(com.animalsounds.natureringtoneapp.R.id.search_view)!!
        search.setQuery("Bir", false)
        searchButton.performClick()
        LaunchApp.settle()
        assertEquals("", search.query.toString())
        org.junit.Assert.assertFalse(search.hasFocus())
        back()
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
        back()
        assertNotNull((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("QuitApp"))
    }

    @Test
    fun searchFindsACategoryThatOpensItsRingtones() {
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.search_title))
        assertEquals("searchFragment", LaunchApp.tabDestination(activity))
        val search = activity.findViewById<android.widget.SearchView>(com.animalsounds.natureringtoneapp.R.id.search_view)!!
        search.setQuery("Bir", true)
        LaunchApp.tap(activity, "Birds")
        assertEquals("ringtonesFragmentFromSerach", LaunchApp.tabDestination(activity))
        assertNotNull(LaunchApp.shown(activity, "Robin"))
    }

    /** Settings and back: home sets up its tabs once, so Search comes back with its query, not cleared as a second tap would. */
    @Test
    fun searchComesBackFromSettingsWithItsQuery() {
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.search_title))
        activity.findViewById<android.widget.SearchView>(com.animalsounds.natureringtoneapp.R.id.search_view)!!.setQuery("Bir", true)
        LaunchApp.settle()
        settingsAndBack()
        assertEquals("searchFragment", LaunchApp.tabDestination(activity))
        assertEquals("Bir", activity.findViewById<android.widget.SearchView>(com.animalsounds.natureringtoneapp.R.id.search_view)!!.query.toString())
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.search_title))
        activity.findViewById<android.widget.SearchView>(com.animalsounds.natureringtoneapp.R.id.search_view)!!.setQuery("zzz", true)
        LaunchApp.settle()
        assertNotNull(LaunchApp.shown(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.search_nothing_found)))
    }

    /** A category, another tab and Settings, then back and the footer's Browse: the categories show, come back from Settings and open again. */
    @Test
    fun browseComesBackAfterACategoryAnotherTabAndSettings() {
        // What a device ends the app with: an exception no one catches on the main thread.
        val uncaught = mutableListOf<Throwable>()
        val previous = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { t, e -> uncaught += e; previous?.uncaughtException(t, e) }
        LaunchApp.tap(activity, "Birds")
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.search_title))
        back() // Search's back shows the Browse tab, here at Birds
        assertEquals("ringtonesFragment", LaunchApp.tabDestination(activity))
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.search_title))
        settingsAndBack() // home comes back on Search, the tab that showed, not on the earlier back's Browse
        assertEquals("searchFragment", LaunchApp.tabDestination(activity))
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.browse_txt))
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
        // Settings and back again: home comes back on Browse, the tab that showed, not on Search.
        settingsAndBack()
        assertEquals("categoryFragment2", LaunchApp.tabDestination(activity))
        LaunchApp.tap(activity, "Sea")
        assertEquals("ringtonesFragment", LaunchApp.tabDestination(activity))
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
