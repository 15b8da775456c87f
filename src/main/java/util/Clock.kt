package util

import android.content.SharedPreferences

/** Wall-clock time for ad timing and caps, and the small preference write that goes with it. */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = now()

    @JvmStatic
    fun currentMillis(): Long = now()

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
