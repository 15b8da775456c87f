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
        val card = LaunchApp.find(activity.window.decorView, name)!!.parent as android.view.ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.first { it.isClickable }.performClick()
        settle()
    }

    private fun settle() = repeat(8) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        Thread.sleep(200)
    }

    private val deps get() = dagger.hilt.EntryPoints.get(activity.application, app.di.factory.AppDependencies::class.java)

    /** The player row of the pager's current page. */
    private fun currentPage(): app.ringtones.databinding.ViewPagerRingtoneItemBinding2 {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
        val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        return (list.findViewHolderForAdapterPosition(pager.currentItem) as app.landing.holders.ViewPagerRingtoneViewHolder).binding
    }

    @Test
    fun thePlayButtonPreviewsTheRingtoneAndRecordsItsFirstPlay() {
        tapCard("Owl")
        val owl = currentPage().mRingtoneItem!!
        currentPage().moreOptionsInclude.shareButton.performClick() // the row's play button (binding slot 1)
        settle()
        assertEquals(owl.id, deps.musicService().currentItemId)
        assertEquals(owl.ringtone_url, deps.musicService().player.currentMediaItem?.localConfiguration?.uri.toString())
        org.junit.Assert.assertTrue(kotlinx.coroutines.runBlocking { deps.ringtonesRepository().wasRingtonePlayed(owl.id) })
    }

    @Test
    fun thePagesSetAsRingtoneButtonMakesTheDownloadedSoundTheDefaultRingtone() {
        val media = org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        tapCard("Owl")
        val owl = currentPage().mRingtoneItem!!
        currentPage().playerInclude.setAsContactLayout.performClick() // binding slot 1: set as ringtone
        settle()
        val saved = android.media.RingtoneManager.getActualDefaultRingtoneUri(activity, android.media.RingtoneManager.TYPE_RINGTONE)
        assertEquals("media", saved.authority)
        org.junit.Assert.assertArrayEquals(java.net.URL(owl.ringtone_url).readBytes(), media.bytesOf(saved))
    }

    @Test
    fun aRingtoneRowOpensThePagerAtIt() {
        tapCard("Owl")
        assertEquals("singleRingtoneFragmentViewPager", LaunchApp.tabDestination(activity))
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
        val adapter = pager.adapter as app.landing.RingtoneFeedAdapter
        assertEquals("Owl", (adapter.currentList[pager.currentItem] as com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem).name)
    }
}
