/*
 * Runs the foreground music service under Robolectric against a local catalogue server. It first
 * stores a two-category bird-sound catalogue through the data processor. It then binds a
 * MediaBrowserCompat to the service and passes session commands straight to the session's
 * callback. Finally it checks the ExoPlayer's queue and play state after play, pause and resume.
 * Each step waits with until for the asynchronous work it starts before it asserts, so the steps
 * must keep this order.
 */
package com.landetor.core.exoplayer.foregroundplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import app.di.factory.AppDependencies
import app.di.factory.SingletonComponentImpl
import catalogueserver.CatalogueServer
import com.landetor.core.dynamic_features.bird_sounds.network.BirdSoundsDataProcessor_Factory
import com.landetor.core.dynamic_features.bird_sounds.network.parser.BirdSoundsParser
import com.landetor.core.utils.LastActiveModule
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A media browser connects to the foreground music service and plays, pauses and resumes a bird sound through its session commands. */
@RunWith(RobolectricTestRunner::class)
class ForegroundMusicServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls check until it holds or 20 seconds of wall-clock time pass. Each round advances the
     * main looper's virtual clock by 20 ms and sleeps 20 ms of real time, so background threads
     * make progress too. It never fails by itself: the assertion after each call reports a
     * timeout.
     */
    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aBrowserConnectionPlaysPausesAndResumesASound() {
        // Both categories reuse wren's sound URL, so the URI assertion alone can't tell which list
        // was queued; only the media item count can.
        val json = """[{"internal_id":"forest","catname":{"en":"Forest"},"image_url":"{base}/img/forest.jpg","lock_type_id":0,"number_of_items":1,
            "primary_color":"#336699","order":1,"contents":[{"internal_id":"wren","name":{"en":"Wren"},"image_url":"{base}/img/wren.jpg","licence":"CC0",
            "licence_url":"{base}/licence","author":"Field Recorder","author_url":"{base}/author","order":1,"additional_fields":{"ringtone_url":"{base}/img/wren.ogg","bio":""}}]},
            {"internal_id":"meadow","catname":{"en":"Meadow"},"image_url":"{base}/img/forest.jpg","lock_type_id":0,"number_of_items":1,
            "primary_color":"#336699","order":2,"contents":[{"internal_id":"lark","name":{"en":"Lark"},"image_url":"{base}/img/wren.jpg","licence":"CC0",
            "licence_url":"{base}/licence","author":"Field Recorder","author_url":"{base}/author","order":1,"additional_fields":{"ringtone_url":"{base}/img/wren.ogg","bio":""}}]}]"""
        // The temporary catalogue file is removed when the JVM exits.
        val file = File.createTempFile("birds", ".json").apply { writeText(json); deleteOnExit() }
        // use closes the server when the block ends, including on a failed assertion.
        CatalogueServer.start(file.toPath()).use { server ->
            // The bird sounds are in the app's database, fetched by their processor.
            val c = EntryPoints.get(app, AppDependencies::class.java) as SingletonComponentImpl
            // Stays null until the processor's callback runs, then holds its true or false result.
            val stored = arrayOfNulls<Boolean>(1)
            BirdSoundsDataProcessor_Factory.newInstance(app, c.mediaUtilsProvider.get(), c.decryptionHelperProvider.get(),
                BirdSoundsParser(app), c.getBirdSoundsRepositoryProvider.get()).fetchAndStoreData(server.catalogueUrl()) { stored[0] = it }
            until { stored[0] != null }
            // Comparing with true fails both on a reported false and on a timeout that left null.
            assertEquals(true, stored[0])

            // The system hands the service's binder to a browser that connects to it.
            val intent = Intent("android.media.browse.MediaBrowserService")
            // create runs the service's onCreate only; binding is wired by hand on the next line.
            val service = Robolectric.buildService(ForegroundMusicService::class.java, intent).create().get()
            // Any bindService for this component now receives the service's own binder.
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ForegroundMusicService::class.java), service.onBind(intent))
            var connected = false
            val browser = MediaBrowserCompat(app, ComponentName(app, ForegroundMusicService::class.java),
                object : MediaBrowserCompat.ConnectionCallback() { override fun onConnected() { connected = true } }, null)
            browser.connect()
            until { connected }
            // Equal tokens show the browser reached this service's session.
            assertEquals(service.mediaSessionCompat.sessionToken, browser.sessionToken)
            // Robolectric has no system session service to carry a controller's command to the
            // session: it is handed to the session's callback, as that service would.
            val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(service.mediaSessionCompat)!!
            val callback = Class.forName("android.support.v4.media.session.MediaSessionCompat\$MediaSessionImpl").getMethod("getCallback")
                .apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback
            // Asks the service for the children of "root_id"; the empty callback ignores the
            // result.
            browser.subscribe("root_id", object : MediaBrowserCompat.SubscriptionCallback() {})

            // The quarter-second sound may end between two checks: the player says when it starts.
            var played = false
            // Registered before the command so that a start that is over within one polling round
            // is still seen.
            service.exoPlayer.addListener(object : com.google.android.exoplayer2.Player.Listener {
                // The OR latches true: once playing has been seen, the short sound ending later
                // doesn't clear it.
                override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
            })
            // The command names and bundle keys are plain strings and must match the ones the
            // service compares against.
            callback.onCommand("PLAY_NEW_SONG_COMMAND", Bundle().apply {
                putString("PLAY_NEW_SONG_BUNDLE_KEY", "wren")
                putString("PLAY_NEW_CAT_LIST_BUNDLE_KEY", "forest")
                putSerializable("PLAY_NEW_ITEM_STORAGE_TYPE_BUNDLE_KEY", LastActiveModule.BIRD_SOUNDS)
            }, null)
            until { played }
            assertTrue(played)
            // Expects the {base} placeholder in ringtone_url to have been replaced by the server's
            // base URL.
            assertEquals(server.baseUrl() + "/img/wren.ogg", service.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
            assertEquals(1, service.exoPlayer.mediaItemCount) // the forest's sounds only, not the meadow's

            // These checks use playWhenReady rather than isPlaying, because the sound may already
            // have ended, and an ended player still reports the requested playWhenReady.
            callback.onCommand("PAUSE_CURRENT_SONG_PLAYBACK", null, null)
            until { !service.exoPlayer.playWhenReady }
            assertFalse(service.exoPlayer.playWhenReady)
            callback.onCommand("RESUME_CURRENT_SONG_PLAYBACK", null, null)
            until { service.exoPlayer.playWhenReady }
            assertTrue(service.exoPlayer.playWhenReady)
        }
    }
}
