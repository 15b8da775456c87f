package com.landetor.core.dynamic_features.ringtones

import android.os.Looper
import androidx.room.Room
import app.activity.ActivityHolder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.InstallCampaignStore
import app.deeplink.MediaUtils
import catalogueserver.CatalogueServer
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDatabase
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.network.RingtonesDataProcessor
import com.landetor.core.dynamic_features.ringtones.network.parser.RingtonesParser
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefsManager

/** The data processor downloads the catalogue from the `catalogue.url` setting and stores it. */
@RunWith(RobolectricTestRunner::class)
class RingtonesDataProcessorTest {
    @Test
    fun catalogueFromTheSettingLandsInTheDatabase() {
        val context = RuntimeEnvironment.getApplication()
        val server = CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE)
        System.setProperty("catalogue.url", server.catalogueUrl())
        val db = Room.inMemoryDatabaseBuilder(context, RingtonesDatabase::class.java).build()
        try {
            val repository = RingtonesRepository(context, db.getCategoryDao())
            val prefs = SharedPrefsManager(context)
            val tracker = AnalyticsTracker(prefs, context, InstallCampaignStore(prefs, context))
            val utils = MediaUtils(context, tracker, RemoteConfigStore(context, ActivityHolder(), tracker), prefs)
            val processor = RingtonesDataProcessor(context, repository, utils, DecryptionHelper(), tracker, RingtonesParser(context))

            val finished = AtomicReference<Boolean>()
            processor.fetchAndStoreRingtonesData { finished.set(it) }
            val deadline = System.currentTimeMillis() + 30_000
            while (finished.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(true, finished.get())
            val german = runBlocking { repository.getMPCategories("de").sorted() }
            assertEquals(listOf("Vögel", "Meer", "Jungle"), german.map { it.name })
            assertEquals(listOf(1, 2, 3), german.map { it.lock_type })
        } finally {
            System.clearProperty("catalogue.url")
            db.close()
            server.close()
        }
    }
}
