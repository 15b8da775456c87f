/*
 * Shared setup for the set-as tests: each test launches the app with a catalogue server, opens the
 * Birds category, and closes the server afterward. openPager taps a named card and returns the
 * ringtone of the page that opens. openMoreOptions builds on it by tapping that page's
 * more-options button. page finds the shown page's binding, and sheet finds the more-options
 * sheet's binding in the nav host.
 */
package com.landetor.ringtones.ui.fragments.setas

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import catalogueserver.CatalogueServer
import com.landetor.classes.LaunchApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pager's more-options sheet and the set-as buttons it offers. */
abstract class SheetTest {
    protected lateinit var server: CatalogueServer
    /**
     * launchWithCatalogue fills this one-slot array with the started activity, so reading activity
     * before start throws a NullPointerException.
     */
    private val started = arrayOfNulls<Activity>(1)
    protected val activity get() = started[0]!!

    @Before
    fun start() {
        server = LaunchApp.launchWithCatalogue(started)
        LaunchApp.tap(activity, "Birds")
    }

    @After
    fun stop() = server.close()

    /** Opens the pager at a ringtone's card and taps the page's more-options button. */
    protected fun openMoreOptions(name: String): com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem =
        openPager(name).also { page().playerInclude.moreOptionsLayout.performClick(); LaunchApp.settle() }

    /** Opens the pager at a ringtone's card; returns the ringtone. */
    protected fun openPager(name: String): com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem {
        val card = LaunchApp.shown(activity, name)!!.parent as android.view.ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.first { it.isClickable }.performClick()
        LaunchApp.settle()
        return page().mRingtoneItem!!
    }

    /** The pager's current page. */
    protected fun page(): app.ringtones.databinding.ViewPagerRingtoneItemBinding2 {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
        val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // The ViewPager2 keeps its pages in an inner RecyclerView, and the holder at currentItem
        // is the page shown; a null holder makes the cast throw.
        return (list.findViewHolderForAdapterPosition(pager.currentItem) as app.landing.holders.ViewPagerRingtoneViewHolder).binding
    }

    /**
     * single fails unless exactly one sheet fragment is attached, so call this only after
     * openMoreOptions.
     */
    protected fun sheet() = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentById(com.animalsounds.natureringtoneapp.R.id.nav_host_fragment)!!.childFragmentManager.fragments
        .filterIsInstance<com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT>().single().viewBinding
}
