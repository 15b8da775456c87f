package com.landetor.ringtones.ui.fragments

import android.app.Activity
import com.landetor.classes.LaunchApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A premium-locked category's ringtones screen offers the unlock, which opens the paywall (UNLOCK_CAT). */
@RunWith(RobolectricTestRunner::class)
class LockedCategoryTest {
    @Test
    fun aPremiumCategorysUnlockButtonOpensThePaywall() {
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchWithCatalogue(started).use {
            LaunchApp.tap(started[0]!!, "Jungle")
            LaunchApp.tap(started[0]!!, started[0]!!.getString(com.animalsounds.natureringtoneapp.R.string.unlock_category_txt))
            assertEquals("globalGoProFragment", LaunchApp.destination(started[0]!!))
            assertEquals(com.landetor.core.inapp.IapPlacement.UNLOCK_CAT, androidx.navigation.Navigation.findNavController(started[0]!!,
                com.animalsounds.natureringtoneapp.R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getSerializable("iap_placement"))
        }
    }
}
