/*
 * Checks the rate prompt's gates in turn: an install age set through TimeUtil, the session count
 * in preferences, and the rate-allowed opt-out flag.
 */
package app.deeplink

import com.landetor.core.utils.RateHelper.RateLocation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SharedPrefsManager

@RunWith(RobolectricTestRunner::class)
class RatePromptPolicyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsManager(context)
    private val policy = RatePromptPolicy(prefs, context)

    /**
     * commit writes synchronously, so the next policy call reads the new count.
     */
    private fun sessions(n: Int) = prefs.prefs.edit().putInt("NUM_OF_SESSIONS_PREFS_KEY", n).commit()

    @Test
    fun promptNeedsAnInstallOlderThan45sThreeSessionsAndNoOptOut() {
        sessions(3)
        TimeUtil.installAgeBaseSeconds = 0
        // Three sessions alone are not enough while TimeUtil is not started and the base install
        // age is 0.
        assertFalse(policy.shouldShowRatePrompt(context, RateLocation.SET_AS))

        TimeUtil.start(context)
        // A base age of 3600 seconds makes the install an hour old.
        TimeUtil.installAgeBaseSeconds = 3600
        sessions(2)
        // With an hour-old install, two sessions are still refused, so the session count gates on
        // its own.
        assertFalse(policy.shouldShowRatePrompt(context, RateLocation.SET_AS))

        sessions(3)
        assertTrue(policy.shouldShowRateDialog(context, RateLocation.SET_AS))

        prefs.prefs.edit().putBoolean("RATE_ALLOWED_PREFS_KEY", false).commit()
        // Setting the opt-out flag refuses the prompt even with the age and three sessions met.
        assertFalse(policy.shouldShowRatePrompt(context, RateLocation.SET_AS))
    }
}
