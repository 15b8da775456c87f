/*
 * Checks that the bird-sounds and classical-music data processors, built from the app's Hilt
 * singleton component, fetch a one-category catalogue from a local server and store one item in
 * their repository. category builds the JSON, serve writes it to a temp file and starts a server
 * on it, and await pumps the main looper until the processor's callback reports.
 */
package com.landetor.core.dynamic_features

import android.os.Looper
import app.di.factory.AppDependencies
import app.di.factory.SingletonComponentImpl
import catalogueserver.CatalogueServer
import com.landetor.core.dynamic_features.bird_sounds.network.BirdSoundsDataProcessor_Factory
import com.landetor.core.dynamic_features.bird_sounds.network.parser.BirdSoundsParser
import com.landetor.core.dynamic_features.classicalmusic.network.ClassicalMusicDataProcessor_Factory
import com.landetor.core.dynamic_features.classicalmusic.network.parser.ClassicalMusicParser
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The bird-sounds and classical-music processors fetch, decrypt and store their catalogues from the local server when called. */
@RunWith(RobolectricTestRunner::class)
class DataProcessorsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the entry point again; the cast exposes the component's
     * providers.
     */
    private val component get() = EntryPoints.get(app, AppDependencies::class.java) as SingletonComponentImpl

    /**
     * The temp file is deleted when the JVM exits; callers close the server through use.
     */
    private fun serve(json: String): CatalogueServer =
        CatalogueServer.start(File.createTempFile("catalogue", ".json").apply { writeText(json); deleteOnExit() }.toPath())

    private fun await(result: Array<Boolean?>) {
        // Gives up after 20 seconds; result[0] then stays null and the following
        // assertEquals(true) fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            // Each 20 ms step moves both the looper and real time, so work posted to the main
            // thread and work on other threads can both finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * songName is inserted as raw JSON, so callers pass either an object or a quoted string; extra
     * is spliced in right after bio and must start with its own comma.
     */
    private fun category(id: String, name: String, song: String, songName: String, extra: String) = """[{"internal_id":"$id","catname":{"en":"$name","de":"$name DE"},
        "image_url":"{base}/img/$id.jpg","lock_type_id":0,"number_of_items":1,"primary_color":"#336699","order":1,
        "contents":[{"internal_id":"$song","name":$songName,"image_url":"{base}/img/$song.jpg","licence":"CC0","licence_url":"{base}/licence",
        "author":"Field Recorder","author_url":"{base}/author","order":1,"additional_fields":{"ringtone_url":"{base}/img/$song.ogg","bio":"About $song"$extra}}]}]"""

    @Test
    fun birdSoundsAreFetchedAndStored() {
        serve(category("forest", "Forest", "wren", """{"en":"Wren"}""", "")).use { server ->
            val c = component
            val processor = BirdSoundsDataProcessor_Factory.newInstance(app, c.mediaUtilsProvider.get(), c.decryptionHelperProvider.get(),
                BirdSoundsParser(app), c.getBirdSoundsRepositoryProvider.get())
            val result = arrayOfNulls<Boolean>(1)
            processor.fetchAndStoreData(server.catalogueUrl()) { result[0] = it }
            await(result)
            assertEquals(true, result[0])
            val repo = c.getBirdSoundsRepositoryProvider.get()
            // One category holding one song gives a total of 1.
            assertEquals(1, runBlocking { repo.getSoundsTotalNum() })
        }
    }

    @Test
    fun classicalMusicIsFetchedAndStored() {
        // The classical entry uses a plain string name and adds a composer field through extra.
        serve(category("baroque", "Baroque", "air", "\"Air\"", ""","composer":"Bach"""")).use { server ->
            val c = component
            val processor = ClassicalMusicDataProcessor_Factory.newInstance(app, c.mediaUtilsProvider.get(), c.decryptionHelperProvider.get(),
                ClassicalMusicParser(app), c.getClassicalMusicRepositoryProvider.get())
            val result = arrayOfNulls<Boolean>(1)
            processor.fetchAndStoreData(server.catalogueUrl()) { result[0] = it }
            await(result)
            assertEquals(true, result[0])
            assertEquals(1, runBlocking { c.getClassicalMusicRepositoryProvider.get().getSongsTotalNum() })
        }
    }
}
