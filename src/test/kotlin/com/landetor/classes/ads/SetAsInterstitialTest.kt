/*
 * Checks that a set-as action from the ringtone pager's more-options sheet shows the set-as
 * interstitial, and that a premium user gets none. The remote config served before launch sets the
 * ad spacing, and the catalogue server and fake media store back the content. The ads manager's
 * lastSetAsAdTime is the signal read after each tap.
 */
package com.landetor.classes.ads

import android.app.Activity
import catalogueserver.CatalogueServer
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.landetor.classes.LaunchApp
import com.landetor.classes.MainActivity
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The set-as interstitial: a set-as from the pager's more-options sheet (MoreOptionsAdDelayCoroutine ->
 * showSetAsInterstitial) shows it, spaced as the remote config says (ads_on_set_as); none for a
 * premium user.
 */
@RunWith(RobolectricTestRunner::class)
class SetAsInterstitialTest {
    /**
     * Clears test purchases and the served remote config, so the premium state and ad spacing do
     * not leak into other tests.
     */
    @After
    fun forget() { BillingClient.clearTestPurchases(); FirebaseRemoteConfig.clearServedFromTest() }

    @Test
    fun setAsShowsItsInterstitialButNotForPremium() {
        // Served before launch, so the app reads this ad config when it starts.
        FirebaseRemoteConfig.serveFromTest("ads_on_set_as_v1", InterstitialAdsTest.config(60))
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchWithCatalogue(started).use {
            org.robolectric.Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
            val main = started[0] as MainActivity
            LaunchApp.tap(main, "Birds")
            val card = LaunchApp.shown(main, "Owl")!!.parent as android.view.ViewGroup
            (0 until card.childCount).map { card.getChildAt(it) }.first { it.isClickable }.performClick()
            LaunchApp.settle()
            val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(com.animalsounds.natureringtoneapp.R.id.ringtone_viewpager)!!
            val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
            (list.findViewHolderForAdapterPosition(pager.currentItem) as app.landing.holders.ViewPagerRingtoneViewHolder)
                .binding.playerInclude.moreOptionsLayout.performClick()
            LaunchApp.settle()
            val sheet = main.supportFragmentManager.findFragmentById(com.animalsounds.natureringtoneapp.R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT>().single().viewBinding

            sheet.notificationButton.performClick()
            // Waits until a set-as ad time is recorded; the premium check later compares against
            // this exact value.
            LaunchApp.waitFor { main.adsManager.lastSetAsAdTime > 0 }
            val shownAt = main.adsManager.lastSetAsAdTime
            assertTrue("shown", shownAt > 0)
            assertEquals(1, AdsStartTest.impressions(main, "SET_AS"))

            AdsStartTest.becomePremium(main)
            // Lets over a second pass, so an ad shown by the second tap would leave a
            // lastSetAsAdTime different from shownAt.
            Thread.sleep(1100)
            sheet.alarmButton.performClick()
            LaunchApp.settle()
            assertEquals("none for premium", shownAt, main.adsManager.lastSetAsAdTime)
            // Once the user is premium, no interstitial is left ready for the set-as placement.
            assertFalse(main.adsManager.interstitialHelper.isAdReady(InterstitialAdPlacement.ON_SET_AS))
        }
    }
}
