/*
 * Limits ad impressions per AdCapType within a one-hour window, storing the count and the window
 * start in shared preferences. checkIfImpressionIsAllowed reads both values and may open a new
 * window. The counter only rises through incrementNumberOfImpressions, which the check never
 * calls.
 */
package com.landetor.core.firebase.json.dataclasses

import androidx.annotation.Keep
import util.Clock
import java.util.Date
import prefs.SharedPrefsManager

class AdsCap(
        private val adCapType: AdCapType,
        private val getMaxNumOfImpressions: (AdCapType) -> Int,
        private val sharedPrefsManager: SharedPrefsManager
) {

    /**
     * Keys are prefixed by the enum name, e.g. ON_RESUMEcap_num_of_impressions, so each type
     * counts separately while instances of the same type share state.
     */
    private val prefsKeyForNumOfImpressions: String =
            "${adCapType.name}cap_num_of_impressions"
    private val prefsKeyForReferentTime: String = "${adCapType.name}cap_referent_time"

    @Keep
    enum class AdCapType(val type: Int, val span: Int) {

        SET_AS(0, 1),
        ON_RESUME(1, 2),
        CATEGORY_UNLOCK(2, 2),
        SCREEN_CHANGE(3, 4),
        EXIT_APP_DIALOG(4, 5),
        REWARDED_INTERSTITIAL(5, 6),
        INAPP_OFFER(6, 7);

        companion object {
            /**
             * Throws NoSuchElementException when no constant has that type.
             */
            fun valueOf(value: Int) = AdCapType.values().first { it.type == value }
        }
    }

    private fun resetNumOfImpressions() {
        sharedPrefsManager.sharedPreferences.edit().putInt(prefsKeyForNumOfImpressions, 0).apply()
    }

    private fun resetReferentTime() {
        sharedPrefsManager.sharedPreferences.edit().putLong(prefsKeyForReferentTime, Date().time).apply()
    }

    private fun returnNumOfImpressions(): Int =
            sharedPrefsManager.sharedPreferences.getInt(prefsKeyForNumOfImpressions, 0)

    /**
     * Defaults to 0 when unset, so the first check sees more than an hour elapsed and opens a new
     * window.
     */
    private fun returnReferentTime(): Long =
            sharedPrefsManager.sharedPreferences.getLong(prefsKeyForReferentTime, 0)

    // The impression counter is reset once an hour has passed since the referent time
    fun checkIfImpressionIsAllowed(): Boolean =
            if (Clock.currentTimeMillis() - returnReferentTime() > 1 * 60 * 60 * 1000) {
                // Resets both values and allows the impression, even when the max for this type is
                // 0.
                resetReferentTime()
                resetNumOfImpressions()
                true
            } else
                returnNumOfImpressions() < getMaxNumOfImpressions(adCapType)

    /**
     * Reads the stored count and writes it back plus one; only the hourly check sets it back to 0.
     */
    fun incrementNumberOfImpressions() {
        sharedPrefsManager.sharedPreferences.edit()
                .putInt(prefsKeyForNumOfImpressions, returnNumOfImpressions() + 1).apply()
    }
}
