package com.landetor.ringtones.ui.fragments

import android.app.Activity
import com.landetor.classes.LaunchApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A premium-locked category: its unlock offers open the paywall (UNLOCK_CAT), and its ringtones are not set for a non-premium user. */
@RunWith(RobolectricTestRunner::class)
class LockedCategoryTest {
    @Test
    fun aPremiumCategorysBadgeOpensItAndItsUnlockButtonOpensThePaywall() {
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchWithCatalogue(started).use {
            // Jungle's Premium badge on the home list opens Jungle, as its name does.
            LaunchApp.tap(started[0]!!, started[0]!!.getString(com.animalsounds.natureringtoneapp.R.string.premium_txt))
            assertEquals("ringtonesFragment", LaunchApp.tabDestination(started[0]!!))
            LaunchApp.tap(started[0]!!, started[0]!!.getString(com.animalsounds.natureringtoneapp.R.string.unlock_category_txt))
            assertEquals("globalGoProFragment", LaunchApp.destination(started[0]!!))
            assertEquals(com.landetor.core.inapp.IapPlacement.UNLOCK_CAT, androidx.navigation.Navigation.findNavController(started[0]!!,
                com.animalsounds.natureringtoneapp.R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getSerializable("iap_placement"))
        }
    }

    /** Opens the premium Jungle category and the pager at its Parrot card; returns the page. */
    private fun openParrot(a: Activity): app.ringtones.databinding.ViewPagerRingtoneItemBinding2 {
        LaunchApp.tap(a, "Jungle")
        val card = LaunchApp.shown(a, "Parrot")!!.parent as android.view.ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.first { it.isClickable }.performClick()
        LaunchApp.settle()
        val pager = a.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
        return ((pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            as app.landing.holders.ViewPagerRingtoneViewHolder).binding
    }

    /** In the pager a premium-locked ringtone previews like any other, but its set-as opens the paywall instead. */
    @Test
    fun aPremiumLockedRingtonePlaysInThePagerButIsNotSet() {
        org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchWithCatalogue(started).use {
            val a = started[0]!!
            val page = openParrot(a)
            page.moreOptionsInclude.shareButton.performClick() // play
            LaunchApp.settle()
            val deps = dagger.hilt.EntryPoints.get(a.application, app.di.factory.AppDependencies::class.java)
            assertEquals("parrot", deps.musicService().currentItemId)
            page.playerInclude.setAsContactLayout.performClick() // set as ringtone
            LaunchApp.settle()
            assertEquals(null, android.media.RingtoneManager.getActualDefaultRingtoneUri(a, android.media.RingtoneManager.TYPE_RINGTONE))
            assertEquals("globalGoProFragment", LaunchApp.destination(a))
        }
    }

    /** In per-item unlock mode (the default) the more-options sheet doesn't set a premium-locked ringtone either: the paywall opens. */
    @Test
    fun theSheetDoesNotSetAPremiumLockedRingtone() {
        org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchWithCatalogue(started).use {
            val a = started[0]!!
            openParrot(a).playerInclude.moreOptionsLayout.performClick()
            LaunchApp.settle()
            (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(com.animalsounds.natureringtoneapp.R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<MoreOptionsFragmentRT>().single().viewBinding.notificationButton.performClick()
            LaunchApp.waitFor { LaunchApp.destination(a) == "globalGoProFragment" }
            assertEquals("globalGoProFragment", LaunchApp.destination(a))
            LaunchApp.settle()
            assertEquals(null, android.media.RingtoneManager.getActualDefaultRingtoneUri(a, android.media.RingtoneManager.TYPE_NOTIFICATION))
        }
    }
}
