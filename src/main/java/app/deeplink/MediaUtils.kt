/*
 * Keeps per-user counters and settings in SharedPreferences through the injected
 * SharedPrefsManager, and provides stateless helpers in the companion for image URLs, durations,
 * file names and file saving. Instance methods read a key, derive or increment a value, and write
 * it back with apply(). onRewardedAdWatched also pushes the new count to AnalyticsTracker and then
 * asks RemoteConfigStore to refresh. The companion helpers rewrite image URLs by size or screen
 * density, format milliseconds as mm:ss, resolve a display name for a Uri, and copy a stream into
 * the app's private files directory. Companion fields are shared by every instance.
 */
package app.deeplink

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.lifecycle.f0_2
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import prefs.SharedPrefsManager
import app.analytics.AnalyticsTracker.UserPropertyType
import com.landetor.core.utils.LastActiveModule
import com.google.common.base.Stopwatch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import kotlin.text.Regex

class MediaUtils(
    injectedContext: Context,
    val appEventsHelper: AnalyticsTracker,
    val remoteConfigHelper: RemoteConfigStore,
    val sharedPrefsManager: SharedPrefsManager

) {

    /**
     * Three aliases that all return the same injected sharedPrefsManager, so reads and writes
     * through any of them go to one preference store.
     */
    val prefsManager: SharedPrefsManager get() = sharedPrefsManager
    val appPreferences: SharedPrefsManager get() = sharedPrefsManager
    val prefsStore: SharedPrefsManager get() = sharedPrefsManager

    private val state = f0_2<Boolean>(1)

    /**
     * Fixed ascending list of sixteen size values, from 30 to 1900.
     */
    val presetSizes = listOf(30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 450, 600,
        900, 1200, 1500, 1900)

    fun getContentPreviewCount() : Int {
        return sharedPrefsManager.sharedPreferences.getInt("CONTENT_PREVIEWS", 0)
    }

    fun getLastActiveModule(): LastActiveModule {
        val lastActiveModuleString = sharedPrefsManager.sharedPreferences.getString("LAST_ACTIVE_MODULE", "LANDING_PAGE")
        // A missing key yields the default "LANDING_PAGE", and any unrecognised string also falls
        // to LANDING_PAGE, so a stale value never throws.
        val lastActiveModule = when (lastActiveModuleString) {
            "RINGTONES" -> LastActiveModule.RINGTONES
            "WALLPAPERS" -> LastActiveModule.WALLPAPERS
            "CALL_SCREENS" -> LastActiveModule.CALL_SCREENS
            "LIVE_WALLPAPERS" -> LastActiveModule.LIVE_WALLPAPERS
            "CLASSICAL_MUSIC" -> LastActiveModule.CLASSICAL_MUSIC
            "BIRD_SOUNDS" -> LastActiveModule.BIRD_SOUNDS
            else -> LastActiveModule.LANDING_PAGE
        }

        return lastActiveModule
    }

    /**
     * Built on getLastActiveModule, so the same fallback applies: an unknown stored value gives
     * "landing_page".
     */
    fun getLastActiveModuleKey(): String {
        val lastActiveModule = getLastActiveModule()
        return when (lastActiveModule) {
            LastActiveModule.RINGTONES -> "ringtones"
            LastActiveModule.WALLPAPERS -> "wallpapers"
            LastActiveModule.CALL_SCREENS -> "call_screens"
            LastActiveModule.LIVE_WALLPAPERS -> "live_wallpapers"
            LastActiveModule.CLASSICAL_MUSIC -> "classical_music"
            LastActiveModule.BIRD_SOUNDS -> "bird_sounds"
            else -> "landing_page"
        }
    }


    fun setContentPreviewCount(count: Int) {
        sharedPrefsManager.sharedPreferences.edit().putInt("CONTENT_PREVIEWS", count).apply()
    }

    fun incrementFavRemoveCount() {
        // apply() updates the in-memory preferences at once and persists in the background, so a
        // read right after sees the new count; starting from a missing key, the first call stores
        // 1.
        var count = sharedPrefsManager.sharedPreferences.getInt("FAV_REMOVE_RNGT_PREFS_KEY", 0)
        sharedPrefsManager.sharedPreferences.edit().putInt("FAV_REMOVE_RNGT_PREFS_KEY", count + 1).apply()
    }

    /**
     * With 2 stored, this writes 3 and reports "3" as the EngageRewordedWatch user property,
     * because totalScore.inc() matches the value just written; the remote config refresh runs
     * last, after the new count is stored.
     */
    fun onRewardedAdWatched() {
        val totalScore =
            sharedPrefsManager.sharedPreferences.getInt("NUMBER_OF_WATCHED_REWARDED_ADS", 0)
        sharedPrefsManager.sharedPreferences.edit().putInt(
            "NUMBER_OF_WATCHED_REWARDED_ADS",
            totalScore + 1
        ).apply()
        appEventsHelper.setUserProperty(UserPropertyType.EngageRewordedWatch,totalScore.inc().toString())
        remoteConfigHelper.refreshCampaignConfig(true)
    }

    fun saveSessionTime(saveSessionTime: Long) {
        sharedPrefsManager.sharedPreferences.edit().putLong("SESSION_TIME_PREFS_KEY", saveSessionTime).apply()
    }

    /** Paywall impressions so far (the paywall counts each opening). */
    val contentImpressionsNumber: Int get() = sharedPrefsManager.sharedPreferences.getInt("CONTENT_IMPRESSIONS_NUMBER", 0)

    /**
     * Reads through the contentImpressionsNumber getter, so each call stores the current count
     * plus one, e.g. 4 becomes 5.
     */
    fun incrementContentImp() {
        sharedPrefsManager.sharedPreferences.edit().putInt("CONTENT_IMPRESSIONS_NUMBER", contentImpressionsNumber + 1).apply()
    }

    /** The offer views' form of remainingPercent: the discount of specialOfferPrice from origPrice. */
    fun remainingPercent(specialOfferPrice: Double, origPrice: Double): Int = Companion.remainingPercent(specialOfferPrice, origPrice)



    companion object {
        val loadQueue = f0_2<Boolean>(1)
        val pendingLoads = f0_2<Boolean>(1)
        private val pendingItems = ArrayList<Any>()
        val pendingSaves = f0_2<Boolean>(1)

        // Timestamps shared by all instances, starting at 0 until assigned elsewhere.
        var lastShownTime = 0L
        var lastLoadTime = 0L
        // Started when the companion is first initialised, so it measures time since that first
        // use rather than since any one instance was created.
        val stopwatch = Stopwatch.createStarted()


        val liveState = MutableLiveData<Boolean>()

        fun getAppEntryNum(context: Context) = AppUtils.getAppEntryNum(context)

        fun getInstallAgeSeconds() = AppUtils.getInstallAgeSeconds()

        fun getFileName(context: Context, uri: Uri): String? {
            var result: String? = null
            try {
                if (uri.scheme.equals("content")) {
                    val cursor = context.contentResolver
                        .query(uri, null, null, null, null)
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                result = cursor.getString(
                                    cursor.getColumnIndex(
                                        OpenableColumns.DISPLAY_NAME
                                    )
                                )
                            }
                        } finally {
                            cursor?.close()
                        }
                    }
                }
                // Used for other schemes, or when no name was found: takes the text after the last
                // '/' of uri.path, so /storage/music/song.mp3 gives song.mp3, and a path with no
                // '/' is returned whole.
                if (result == null) {
                    result = uri.path
                    val cut = result!!.lastIndexOf('/')
                    if (cut != -1) {
                        result = result!!.substring(cut + 1)
                    }
                }
            } catch (e: Exception) {
            }
            // Any exception is swallowed and result is returned as it stood; a null uri.path
            // hitting !!, or a missing DISPLAY_NAME column making getString fail, both end in
            // null.
            return result
        }

        fun withImageSize(size: Int, imageUrl: String): String {
            // Swaps the size token of the image URL for the requested size
            var modifiedUrl: String = imageUrl
            // Only the first matching pattern in this order is rewritten, and replace changes
            // every occurrence of it. With size 240, ".../photo=s0" becomes ".../photo=s240" and
            // ".../s1600/img.jpg" becomes ".../s240/img.jpg"; a URL matching none of the patterns
            // is returned unchanged.
            if (modifiedUrl.endsWith("=s0")) {
                modifiedUrl = imageUrl.replace("=s0", "=s$size")
            } else if (modifiedUrl.contains("=s0/")) {
                modifiedUrl = imageUrl.replace("=s0/", "=s$size/")
            } else if (modifiedUrl.contains("/s0/")) {
                modifiedUrl = imageUrl.replace("/s0/", "/s$size/")
            } else if (modifiedUrl.endsWith("/s0")) {
                modifiedUrl = imageUrl.replace("/s0", "/s$size")
            } else if (modifiedUrl.contains("/s1600/")) {
                modifiedUrl = imageUrl.replace("/s1600/", "/s$size/")
            }
            return modifiedUrl
        }

        fun getImageUrlByDensity(densityDpi: Int, url: String): String {
            // Picks a suffix by inclusive upper bounds of 360, 540, 720, 1080 and 1440, and
            // anything above 1440 stays on -xxxhdpi. Every ".jpg" in the URL gets the suffix, so
            // 480 turns a.jpg into a-hdpi.jpg, and a URL without ".jpg" is unchanged.
            return when {
                densityDpi < 361 -> url.replace(".jpg", "-mdpi.jpg")

                densityDpi < 541 -> url.replace(
                    ".jpg",
                    "-hdpi.jpg"
                )

                densityDpi < 721 -> url.replace(
                    ".jpg",
                    "-xhdpi.jpg"
                )

                densityDpi < 1081 -> url.replace(
                    ".jpg",
                    "-xxhdpi.jpg"
                )

                densityDpi < 1441 -> url.replace(
                    ".jpg",
                    "-xxxhdpi.jpg"
                )

                else -> url.replace(".jpg", "-xxxhdpi.jpg")
            }
        }

        fun getFullImageUrl(itemDensityDpi: Int, url: String): String {
            Log.v("test_url", "returnImageUrlForFullImage for category $itemDensityDpi")
            // Uses the same bounds as getImageUrlByDensity but maps them differently: 361–540 also
            // gives -mdpi, 541–720 gives -hdpi, and 721–1080 jumps to -xxhdpi, so -xhdpi is never
            // produced. For example, 640 gives a-hdpi.jpg here.
            return when {
                itemDensityDpi < 361 -> url.replace(
                    ".jpg",
                    "-mdpi.jpg"
                )

                itemDensityDpi < 541 -> url.replace(
                    ".jpg",
                    "-mdpi.jpg"
                )

                itemDensityDpi < 721 -> url.replace(
                    ".jpg",
                    "-hdpi.jpg"
                )

                itemDensityDpi < 1081 -> url.replace(
                    ".jpg",
                    "-xxhdpi.jpg"
                )

                itemDensityDpi < 1441 -> url.replace(
                    ".jpg",
                    "-xxxhdpi.jpg"
                )

                else -> url.replace(".jpg", "-xxxhdpi.jpg")
            }
        }

        fun formatDuration(ms: Long): String {
            val builder = StringBuilder()
            // Each part is padded to two digits, so 125000 gives "02:05"; minutes are not wrapped
            // into hours, so 3725000 gives "62:05".
            var sec = (ms / 1000 % 60).toString()
            var minutes = (ms / (1000 * 60)).toString()
            sec = if (sec.length == 1) {
                "0$sec"
            } else {
                sec
            }
            minutes = if (minutes.length == 1) {
                "0$minutes"
            } else {
                minutes
            }
            builder.append(minutes)
            builder.append(":")
            builder.append(sec)
            return builder.toString()
        }

       // Share of duration still left after currentTime, truncated toward zero: 30 of 120 gives
       // 100 - 25 = 75. The instance overload passes a sale price and an original price, so 75
       // against 100 yields 25.
       fun remainingPercent(currentTime: Double, duration: Double): Int {
            return (100 - currentTime / duration * 100).toInt()
        }

        // Creates or truncates the file at path and copies the receiver into it; use closes both
        // streams even when copying throws, and an IOException propagates to the caller.
        @Throws(IOException::class)
        fun InputStream.copyStreamToFile(path: String) {
            use { input ->
                FileOutputStream(File(path)).use { output ->
                    input.copyTo(output)
                }
            }
        }

        fun saveStreamToFile(context: Context, sourceFile: InputStream?, localFileName: String): LocalFileSaveResult {
            val safeFileNameDirectory = "shared_files"
            // The regex keeps only letters, digits and spaces, so "shared_files" becomes
            // "sharedfiles" and files land in filesDir/sharedfiles.
            val targetDirectoryName = Regex("[^A-Za-z0-9 ]").replace(safeFileNameDirectory, "")
            val cw = ContextWrapper(context)
            val directory = cw.filesDir
            val fullPathDirectory = directory.absolutePath + File.separator + targetDirectoryName
            try {
                File(fullPathDirectory).mkdirs()
                val finalPath = fullPathDirectory + File.separator + localFileName
                val targetFile = File(finalPath)
                val baseCanonicalPath = File(fullPathDirectory).canonicalPath
                // A localFileName whose canonical path leaves the directory, such as "../x",
                // returns (false, "") before anything is written.
                if (!targetFile.canonicalPath.startsWith(baseCanonicalPath + File.separator)) {
                    return LocalFileSaveResult(false, "")
                }
                val absolutePath = targetFile.absolutePath
                // A null stream fails the !! and, like any IO error, is caught and reported as
                // (false, ""); on success the absolute path of the written file is returned.
                sourceFile!!.copyStreamToFile(absolutePath)
                sourceFile.close()
                return LocalFileSaveResult(true, absolutePath)
            } catch (e: Exception) {
                return LocalFileSaveResult(false, "")
            }
        }
    }
}
