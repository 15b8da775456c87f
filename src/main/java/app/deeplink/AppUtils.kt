/*
 * Static helpers read app state, mostly from the SharedPreferences file named after the package:
 * premium flag, entry count, chosen language and subscription time. Two clock helpers add a
 * running stopwatch's elapsed seconds to base values held in TimeUtil. getDirectorySize walks a
 * file tree with DirectorySizeVisitor, which adds into a shared AtomicLong.
 */
package app.deeplink

import android.content.Context
import android.content.SharedPreferences
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class AppUtils {
    companion object {
        fun isUserPremium(context: Context): Boolean {
            val mainPrefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // A missing key counts as not premium.
            return mainPrefs.getBoolean("USER_IS_PREMIUM_PREFS_KEY", false)
        }

        fun computeDaysSinceSubscription(context: Context) {
            val mainPrefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val purchaseTime: Long = mainPrefs.getLong("TIME_OF_SUBSCRIPTION_PURCHASED", 0)
            val hasPurchased = System.currentTimeMillis() - purchaseTime
            // Dividing by 86,400,000 ms per day truncates, so 36 hours since purchase gives 1; an
            // unset purchase time of 0 measures from the epoch.
            val days = hasPurchased / (24 * 3600 * 1000)
        }

        fun getInstallAgeSeconds(): Long {
            // Elapsed time is cut to whole seconds before the base is added.
            return TimeUtil.stopwatch.elapsed(TimeUnit.SECONDS) + TimeUtil.installAgeBaseSeconds
        }

        fun getCurrentTimeSeconds(): Long {
            return TimeUtil.stopwatch.elapsed(TimeUnit.SECONDS) + TimeUtil.currentTimeBaseSeconds
        }

        fun getAppEntryNum(context: Context): Long {
            val mainPrefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return mainPrefs.getLong("APP_ENTRY_NUM_PREFS_KEY", 0)
        }

        fun getLocale(context: Context) = getChosenLanguage(context)

        fun getChosenLanguage(context: Context): String {
            val configuration = context.resources.configuration
            val locale = configuration.locales[0]
            var langCode = ""
            try {
                // An empty language code makes substring throw, and the catch falls back to "en".
                langCode = locale.language.substring(0, 2)
            } catch (e: Exception) {
                langCode = "en"
            }
            val mainPrefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            var language: String? = langCode
            // A stored choice always wins over the device locale; without one, the first two
            // letters of the locale's language are returned.
            if (mainPrefs.contains("CHOSEN_LANGUAGE_KEY")) language = mainPrefs.getString("CHOSEN_LANGUAGE_KEY", "en")
            return language.toString()
        }

        fun getDirectorySize(path: Path): Long {
            val totalSize = AtomicLong(0)
            try {
                Files.walkFileTree(path, DirectorySizeVisitor(totalSize))
            } catch (e: IOException) {
                // The size counted so far is returned.
            }
            return totalSize.get()
        }

        fun getDimenPx(dimenId: Int, context: Context): Int {
            return context.resources.getDimensionPixelSize(dimenId)
        }

        fun sanitizeKey(originalString: String): String {
            // Strips colons, spaces, hyphens, apostrophes, ampersands and commas, so "Rock & Roll:
            // 80's" becomes "RockRoll80s".
            return originalString.replace(":", "").replace(" ", "").replace("-", "").replace("'", "").replace("&", "").replace(",", "")
        }
    }
}

fun Context.isUserPremium() = AppUtils.isUserPremium(this)
