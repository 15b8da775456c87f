package com.landetor.ringtones.ui.fragments.setas

import com.landetor.classes.LaunchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pager's heart button makes the ringtone a favorite, which the favorites tab then lists. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest : SheetTest() {
    @Test
    fun thePagersHeartAddsTheRingtoneToFavorites() {
        val owl = openPager("Owl")
        val pager = pager()
        pager.mPermissionButtonOne.performClick() // the empty heart, showing while the ringtone is no favorite
        LaunchApp.waitFor { pager.mPermissionButtonTwo.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, pager.mPermissionButtonTwo.visibility) // the full heart
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.menu_button_label))
        LaunchApp.tap(activity, activity.getString(com.animalsounds.natureringtoneapp.R.string.favorites_txt))
        assertEquals("favoritesFragment", LaunchApp.tabDestination(activity))
        assertNotNull(LaunchApp.shown(activity, owl.name!!))
    }

    /** A favorite opens with the full heart, and one tap on it makes it no favorite. */
    @Test
    fun aFavoriteOpensWithTheFullHeart() {
        openPager("Owl")
        pager().mPermissionButtonOne.performClick()
        LaunchApp.waitFor { pager().mPermissionButtonTwo.visibility == android.view.View.VISIBLE }
        activity.onBackPressed()
        LaunchApp.settle()
        openPager("Owl")
        assertEquals(android.view.View.VISIBLE, pager().mPermissionButtonTwo.visibility)
        assertEquals(android.view.View.GONE, pager().mPermissionButtonOne.visibility)
        pager().mPermissionButtonTwo.performClick()
        LaunchApp.waitFor { pager().mPermissionButtonOne.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, pager().mPermissionButtonOne.visibility)
    }

    private fun pager() = androidx.databinding.DataBindingUtil.findBinding<app.ringtones.databinding.ViewPagerBaseBinding>(
        activity.findViewById<android.view.View>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!.parent as android.view.View)!!
}
