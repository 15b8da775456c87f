/*
 * Plays a ringtone preview through a MusicService that is built by hand rather than injected. It
 * uses an in-memory Room database, preference, analytics and media helpers made on the test
 * application, and a real ExoPlayer. The sound is fetched from the local catalogue server, and
 * every state the service posts is collected into a list. The test then polls until it has seen
 * PLAYING and the database reports the ringtone as played, before checking the current item.
 */
package com.landetor.core.exoplayer

import android.os.Looper
import androidx.room.Room
import app.activity.ActivityHolder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.InstallCampaignStore
import app.deeplink.MediaUtils
import app.playback.PlaybackStates
import catalogueserver.CatalogueServer
import com.google.android.exoplayer2.ExoPlayer
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDatabase
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Preview playback: a ringtone's sound from the catalogue server plays, and its first play is recorded. */
@RunWith(RobolectricTestRunner::class)
class MusicServicePlaybackTest {
    @Test
    fun playsTheRingtoneUrlAndRecordsTheFirstPlay() {
        CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE).use { server ->
            val context = RuntimeEnvironment.getApplication()
            // The database is in memory, so each run starts with no plays recorded and nothing
            // outlives the test.
            val dao = Room.inMemoryDatabaseBuilder(context, RingtonesDatabase::class.java).build().getCategoryDao()
            // The item played below has category id birds, so that category is stored first.
            runBlocking { dao.insertAllCategoryNames(arrayListOf(CategoryName("en", "birds", "Birds"))) }
            val prefs = prefs.SharedPrefsManager(context)
            val analytics = AnalyticsTracker(prefs, context, InstallCampaignStore(prefs, context))
            val utils = MediaUtils(context, analytics, RemoteConfigStore(context, ActivityHolder(), analytics), prefs)
            val service = MusicService(ExoPlayer.Builder(context).build(), utils, RingtonesRepository(context, dao), analytics)
            val states = mutableListOf<PlaybackStates>()
            // observeForever needs no lifecycle owner, so every posted state is kept in order,
            // including states replaced before the loop looks.
            service.playerState.observeForever { states.add(it) }

            val url = server.baseUrl() + "/img/robin.ogg"
            service.playRingtone(RingtoneItem("robin", "birds", "Robin", url, "", "", "", "", "", "", 1, null, 0))
            // Polls for up to 20 seconds until both conditions hold. Each round advances the
            // Robolectric main looper by 20 ms so that posted player and LiveData work runs. It
            // also sleeps 20 ms of real time so the player's loading threads and the server can
            // progress.
            val deadline = System.currentTimeMillis() + 20_000
            while ((PlaybackStates.PLAYING !in states || !runBlocking { dao.wasRingtonePlayed("robin") })
                && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }

            // The message lists the states seen, which shows how far playback got if the deadline
            // passed.
            assertTrue("states seen: $states", PlaybackStates.PLAYING in states)
            // The current id must be the item's id, robin, the first RingtoneItem argument.
            assertEquals("robin", service.currentItemId)
            assertTrue("first play recorded", runBlocking { dao.wasRingtonePlayed("robin") })
        }
    }
}
