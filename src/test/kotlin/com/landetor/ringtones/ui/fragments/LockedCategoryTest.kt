package com.landetor.ringtones.ui.fragments

import android.app.Activity
import com.landetor.classes.LaunchApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A premium-locked category's ringtones screen offers the unlock, which opens the paywall. */
@RunWith(RobolectricTestRunner::class)
class LockedCategoryTest {
    @Test
    fun aPremiumCategorysUnlockButtonOpensThePaywall() {
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchWithCatalogue(started).use {
            LaunchApp.tap(started[0]!!, "Jungle")
            LaunchApp.tap(started[0]!!, started[0]!!.getString(com.animalsounds.natureringtoneapp.R.string.unlock_category_txt))
            assertEquals("globalGoProFragment", LaunchApp.destination(started[0]!!))
        }
    }
}
