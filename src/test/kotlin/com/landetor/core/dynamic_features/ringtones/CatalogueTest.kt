/*
 * Tests the ringtone catalogue against a local server and an in-memory Room database, covering
 * download, decryption, parsing, storing, category settings and featured categories from remote
 * config. setUp starts the server and a fresh database for each test, and tearDown closes both.
 * store follows the data processor's write path and returns the parsed list, so tests can check
 * both the parsed data and what the repository returns.
 */
package com.landetor.core.dynamic_features.ringtones

import android.os.Looper
import androidx.room.Room
import app.activity.ActivityHolder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigCallback
import app.config.RemoteConfigStore
import app.deeplink.InstallCampaignStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import prefs.SharedPrefsManager
import org.robolectric.Shadows.shadowOf
import catalogueserver.CatalogueServer
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDatabase
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.network.parser.RingtonesParser
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: CatalogueServer
    private lateinit var db: RingtonesDatabase
    private lateinit var repository: RingtonesRepository

    @Before
    fun setUp() {
        server = CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE)
        // The in-memory database starts empty for each test and is discarded when closed.
        db = Room.inMemoryDatabaseBuilder(context, RingtonesDatabase::class.java).build()
        repository = RingtonesRepository(context, db.getCategoryDao())
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    private fun download() = URL(server.catalogueUrl()).readText()

    /** Stores the parsed catalogue with English and German names, as the data processor does. */
    private fun store() = runBlocking {
        // A null from decryptText fails here at the !! operator instead of producing an empty
        // catalogue.
        val parsed = RingtonesParser(context).parseData(DecryptionHelper().decryptText(download())!!)
        val names = ArrayList<CategoryName>()
        parsed.forEach { names.add(CategoryName("en", it.internal_id, it.catname.en)) }
        // German names fall back to English where the catalogue has none, which is why jungle
        // reads Jungle in the German check.
        parsed.forEach { names.add(CategoryName("de", it.internal_id, it.catname.de ?: it.catname.en)) }
        // Each ringtone's sound URL is its image URL with .jpg replaced by .ogg, the same mapping
        // the first test checks against the server for a 200 response.
        repository.deletePrevDataAndInsertNewData(
            ArrayList(parsed.map { Category(it.internal_id, it.image_url, it.lock_type_id, it.contents.size, it.order) }),
            names,
            ArrayList(parsed.flatMap { b -> b.contents.map { Ringtone(it.internal_id, b.internal_id, it.soundName, it.image_url.replace(".jpg", ".ogg"), sorting_order = it.order) } })
        )
        parsed
    }

    /**
     * sorted uses the category type's natural order, which the tests below expect to put featured
     * categories first.
     */
    private fun categories(lang: String) = runBlocking { repository.getMPCategories(lang).sorted() }

    @Test
    fun catalogueFromStubIsDecryptedParsedAndStored() {
        val parsed = store()
        assertEquals(listOf("birds", "sea", "jungle"), parsed.map { it.internal_id })
        assertEquals("Burung", parsed[0].catname.ind)
        assertEquals("叢林", parsed[2].catname.zh_rTW)
        // The derived sound URL must be served, shown by an HTTP 200 response code.
        assertEquals(200, (URL(parsed[0].contents[0].image_url.replace(".jpg", ".ogg")).openConnection() as java.net.HttpURLConnection).responseCode)

        val german = categories("de")
        assertEquals(listOf("Vögel", "Meer", "Jungle"), german.map { it.name })
        assertEquals(listOf(1, 2, 3), german.map { it.lock_type })
        // Search matches a name fragment in a given language; "ow" matches only Owl.
        assertEquals(listOf("Owl"), runBlocking { repository.SearchRingtones("ow", "en") }.map { it.name })
    }

    @Test
    fun wrongKeyOrBrokenBodyGivesNoCatalogue() {
        // With a different 24-byte key on the server, the body no longer decrypts, so decryptText
        // returns null.
        server.setKey("another-24-byte-key-xxxx")
        assertNull(DecryptionHelper().decryptText(download()))
        assertNull(DecryptionHelper().decryptText("not a catalogue"))
        // Broken JSON gives an empty list rather than an exception.
        assertTrue(RingtonesParser(context).parseData("{broken").isEmpty())
    }

    @Test
    fun categorySettingsChangeWhatTheRepositoryReturns() = runBlocking {
        store()
        repository.updateCategoryLockState("sea", false)
        repository.setCategoriesAsPremium(listOf("birds", "sea"))
        repository.reorderCats(listOf("jungle", "birds"))
        repository.setCategoriesAsFeatured(listOf("sea"))
        val result = categories("en")
        // The featured sea comes before jungle and birds, which follow the order given to
        // reorderCats.
        assertEquals(listOf("sea", "jungle", "birds"), result.map { it.id })
        assertEquals(listOf(2, 3, 3), result.map { it.lock_type })
        // Only sea counts as unlocked, after its lock state was updated to false.
        assertEquals(listOf(true, false, false), result.map { it.unlocked })
        // forceUnlockCats sets jungle's lock type to 1, as the next check expects.
        repository.forceUnlockCats(listOf("jungle"))
        assertEquals(1, categories("en").first { it.id == "jungle" }.lock_type)
        assertEquals("sea", repository.getFirstCatIDForUnlockingOnVideo())
    }

    /**
     * Each call builds a new store around the shared FirebaseRemoteConfig instance, so defaults
     * set on that instance are seen by every store built afterwards.
     */
    private fun remoteConfigStore(): RemoteConfigStore {
        val prefs = SharedPrefsManager(context)
        return RemoteConfigStore(context, ActivityHolder(), AnalyticsTracker(prefs, context, InstallCampaignStore(prefs, context)))
            .also { it.remoteConfig = FirebaseRemoteConfig.getInstance() }
    }

    @Test
    fun featuredCategoriesComeFromRemoteConfigWithBundledDefault() = runBlocking {
        store()
        val config = remoteConfigStore()
        // Completing the callback directly with a successful task marks the config ready without a
        // fetch; idle delivers the posted value.
        RemoteConfigCallback<Void>(config, 0).onComplete(Tasks.forResult(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, config.configReady.value)
        // With no default set, the featured list is empty.
        assertEquals(emptyList<String>(), config.getFeaturedCats().featuredCatIDS)

        // Defaults set on the shared instance are read by a fresh store, and the featured jungle
        // then sorts first.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("content_featured_v1" to "[\"jungle\"]"))
        repository.setCategoriesAsFeatured(remoteConfigStore().getFeaturedCats().featuredCatIDS)
        assertEquals("jungle", categories("en").first().id)

        // Unparsable JSON in the default gives an empty featured list instead of an error.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("content_featured_v1" to "{broken"))
        assertEquals(emptyList<String>(), remoteConfigStore().getFeaturedCats().featuredCatIDS)
    }
}
