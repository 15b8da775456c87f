/*
 * Drives the swipe pager from each way in, which are a category row, the favorites tab and search
 * results. It also covers the page's play, set-as-ringtone and menu Download actions. Each test
 * launches with a catalogue server, opens Birds and closes the server after. The Hilt entry point
 * hands the tests the music service and ringtones repository, so they can watch the player and
 * seed or read state. currentPage finds the shown page through ViewPager2's inner RecyclerView,
 * and pages lists the adapter's ringtones in order.
 */
package com.landetor.ringtones.ui.fragments.viewpager

import android.app.Activity
import catalogueserver.CatalogueServer
import com.landetor.classes.LaunchApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The swipe pager a category's ringtone row opens from the home screen. */
@RunWith(RobolectricTestRunner::class)
class PagerTest {
    private lateinit var server: CatalogueServer
    /**
     * launchWithCatalogue fills this one-slot array; activity throws if it is read before start.
     */
    private val started = arrayOfNulls<Activity>(1)
    private val activity get() = started[0]!!

    @Before
    fun start() {
        server = LaunchApp.launchWithCatalogue(started)
        LaunchApp.tap(activity, "Birds")
    }

    @After
    fun stop() = server.close()

    /** Taps a ringtone card's image, the card's clickable part, and lets the screen settle. */
    private fun tapCard(name: String) {
        val card = LaunchApp.shown(activity, name)!!.parent as android.view.ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.first { it.isClickable }.performClick()
        settle()
    }

    /**
     * Each of eight rounds advances the paused main looper one second and sleeps 200 ms of real
     * time, about 1.6 s in all, so background work can post back and the UI can settle.
     */
    private fun settle() = repeat(8) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        Thread.sleep(200)
    }

    /**
     * This is looked up on each access through the application's Hilt entry point, so it reaches
     * the objects the app's component provides.
     */
    private val deps get() = dagger.hilt.EntryPoints.get(activity.application, app.di.factory.AppDependencies::class.java)

    /** The player row of the pager's current page. */
    private fun currentPage(): app.ringtones.databinding.ViewPagerRingtoneItemBinding2 {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
        val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        return (list.findViewHolderForAdapterPosition(pager.currentItem) as app.landing.holders.ViewPagerRingtoneViewHolder).binding
    }

    @Test
    fun thePlayButtonPreviewsTheRingtoneRecordsItsFirstPlayAndBackStopsIt() {
        tapCard("Owl")
        val owl = currentPage().mRingtoneItem!!
        // The quarter-second sound may end between two checks: the player says when it plays, and the labels it showed are kept.
        var played = false
        deps.musicService().player.addListener(object : com.google.android.exoplayer2.Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        val labels = mutableListOf<String?>()
        deps.musicService().durationProgress.observeForever { labels += it }
        currentPage().moreOptionsInclude.shareButton.performClick() // the row's play button (binding slot 1)
        // Waits for all three conditions: the player reported playing, the label for the finished
        // sound was shown, and the repository recorded a play for this id. runBlocking lets the
        // poll call the suspend check.
        LaunchApp.waitFor { played && "00:00 / 00:00" in labels && kotlinx.coroutines.runBlocking { deps.ringtonesRepository().wasRingtonePlayed(owl.id) } }
        org.junit.Assert.assertTrue(labels.toString(), "00:00 / 00:00" in labels) // elapsed / duration of the quarter-second sound
        assertEquals(owl.id, deps.musicService().currentItemId)
        // The media item's URI must be the ringtone's own URL, so the service queued this ringtone
        // and not a neighbour.
        assertEquals(owl.ringtone_url, deps.musicService().player.currentMediaItem?.localConfiguration?.uri.toString())
        org.junit.Assert.assertTrue(kotlinx.coroutines.runBlocking { deps.ringtonesRepository().wasRingtonePlayed(owl.id) })
        org.junit.Assert.assertNotEquals(com.google.android.exoplayer2.Player.STATE_IDLE, deps.musicService().player.playbackState)
        activity.onBackPressed() // back from the pager to the category stops the preview
        // Stopping can lag the back press, so wait for the player to go idle before checking the
        // destination and the service's state.
        LaunchApp.waitFor { deps.musicService().player.playbackState == com.google.android.exoplayer2.Player.STATE_IDLE }
        assertEquals("ringtonesFragment", LaunchApp.tabDestination(activity))
        assertEquals(app.playback.PlaybackStates.IDLE, deps.musicService().playerState.value)
        assertEquals(com.google.android.exoplayer2.Player.STATE_IDLE, deps.musicService().player.playbackState)
    }

    @Test
    fun thePagesSetAsRingtoneButtonMakesTheDownloadedSoundTheDefaultRingtone() {
        // The provider is registered before the tap so the sound the page downloads is written
        // into it.
        val media = org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        tapCard("Owl")
        val owl = currentPage().mRingtoneItem!!
        currentPage().playerInclude.setAsContactLayout.performClick() // binding slot 1: set as ringtone
        // Polls until the ringtone-type setting holds a URI, which appears only after the download
        // and set finish.
        LaunchApp.waitFor { android.media.RingtoneManager.getActualDefaultRingtoneUri(activity, android.media.RingtoneManager.TYPE_RINGTONE) != null }
        val saved = android.media.RingtoneManager.getActualDefaultRingtoneUri(activity, android.media.RingtoneManager.TYPE_RINGTONE)
        assertEquals("media", saved.authority)
        org.junit.Assert.assertArrayEquals(java.net.URL(owl.ringtone_url).readBytes(), media.bytesOf(saved))
    }

    /** The header menu's Download saves the ringtone of the page that shows, here after a swipe. */
    @Test
    fun theMenusDownloadSavesThePageThatShows() {
        val media = org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        tapCard("Robin")
        // Swipes one page ahead from Robin; the next page must be Owl, which the menu then has to
        // download.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!.currentItem += 1
        settle()
        val owl = currentPage().mRingtoneItem!!
        assertEquals("Owl", owl.name)
        activity.findViewById<android.view.View>(com.animalsounds.natureringtoneapp.R.id.menu_button)!!.performClick()
        activity.findViewById<android.view.View>(com.animalsounds.natureringtoneapp.R.id.download_item)!!.performClick()
        val sound = java.net.URL(owl.ringtone_url).readBytes()
        // FakeMediaStore numbers rows from 1 and this provider is new for this test, so the first
        // insert is row 1.
        val row = android.net.Uri.parse("content://media/1") // the store's first new row
        // runCatching turns a missing file into false, and comparing sizes keeps waiting until the
        // whole sound has been written.
        LaunchApp.waitFor { runCatching { media.bytesOf(row).size == sound.size }.getOrDefault(false) }
        org.junit.Assert.assertArrayEquals(sound, media.bytesOf(row))
    }

    /** The ringtones of the pager's pages, in order. */
    private fun pages(): List<String?> {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
        // Only RingtoneItem entries are kept, so any other rows in the list don't count as pages.
        return (pager.adapter as app.landing.RingtoneFeedAdapter).currentList
            .filterIsInstance<com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem>().map { it.name }
    }

    @Test
    fun aFavoriteOpensThePagerOfTheFavoritesAtIt() {
        // Marks both ringtones favorite through the repository before the favorites tab is opened,
        // skipping the heart button.
        kotlinx.coroutines.runBlocking { listOf("owl", "robin").forEach { deps.ringtonesRepository().updateFavorite(true, it) } }
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.menu_button_label))
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.favorites_txt))
        tapCard("Robin")
        assertEquals("singleRingtoneFragmentViewPager2", LaunchApp.tabDestination(activity))
        // The favorites pager holds only the favorites, Owl before Robin, yet opens at the tapped
        // Robin.
        assertEquals(listOf("Owl", "Robin"), pages())
        assertEquals("Robin", currentPage().mRingtoneItem!!.name)
    }

    @Test
    fun aSearchResultOpensThePagerOfTheResultsAtIt() {
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.search_title))
        // Submits the query "o"; all four expected names below contain it, in the order the
        // results show them.
        activity.findViewById<android.widget.SearchView>(com.animalsounds.natureringtoneapp.R.id.search_view)!!.setQuery("o", true)
        settle()
        tapCard("Owl")
        // Each way in has its own pager destination: the bare name from a category, the one ending
        // in 2 from favorites, and the one ending in 4 from search.
        assertEquals("singleRingtoneFragmentViewPager4", LaunchApp.tabDestination(activity))
        assertEquals(listOf("Owl", "Robin", "Parrot", "Monkey"), pages())
        assertEquals("Owl", currentPage().mRingtoneItem!!.name)
    }

    @Test
    fun aRingtoneRowOpensThePagerAtIt() {
        tapCard("Owl")
        assertEquals("singleRingtoneFragmentViewPager", LaunchApp.tabDestination(activity))
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
        val adapter = pager.adapter as app.landing.RingtoneFeedAdapter
        assertEquals("Owl", (adapter.currentList[pager.currentItem] as com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem).name)
    }

    /** At the start command's density the pages inflate from layout-xxhdpi (its own binding). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theRingtoneRowOpensThePagerAtXxhdpi() {
        tapCard("Owl")
        assertEquals("singleRingtoneFragmentViewPager", LaunchApp.tabDestination(activity))
        assertEquals("Owl", currentPage().nameText.text.toString())
    }
}
