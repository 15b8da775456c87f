package com.landetor.classes

import android.app.Activity
import android.view.View
import app.events.AdEventBus
import catalogueserver.CatalogueServer
import com.landetor.core.navigation.AdEventRewarded
import com.landetor.core.navigation.UserInteractionDisabled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Navigation at start: once the splash is done (revealed without a continue button here), its cache
 * bypass is taken back, the one-time special offer starts (the header's go-pro button counts
 * down) and the ringtones module opens; an interstitial turns navigation off, a reward on again.
 */
@RunWith(RobolectricTestRunner::class)
class ToolbarStatesTest {
    @Test
    fun entryEndStartsTheOneTimeOfferAndOpensRingtonesAndAdsToggleNavigation() {
        CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE).use { server ->
            System.setProperty("catalogue.url", server.catalogueUrl())
            val started = arrayOfNulls<Activity>(1)
            val seen = LaunchApp.launchAndSettle(started)
            val main = started[0] as MainActivity
            assertEquals("homeRingtonesFragment", seen.last())
            assertFalse(main.remoteConfigHelper.ignoreCache)
            val header = main.binding.goProButton.binding
            assertEquals(View.VISIBLE, header.layoutB.visibility)
            val timeLeft = header.textB.text.toString()
            assertTrue(timeLeft, timeLeft.matches(Regex("23:59:[0-5][0-9]")))

            AdEventBus.adEvents.value = UserInteractionDisabled
            assertFalse(main.navigationController.navigationEnabled)
            AdEventBus.adEvents.value = AdEventRewarded
            assertTrue(main.navigationController.navigationEnabled)
        }
    }
}
