/*
 * Downloads a catalogue with Volley, decrypts it, parses it into categories and rebuilds the local
 * category, category-name and song tables from the result. fetchAndStoreData queues the request,
 * and its success path hands the decrypted text to parseData, which calls storeDataInDatabase,
 * which calls setCategoryNames once per category. These methods share three row lists held as
 * fields, which storeDataInDatabase resets at the start of each run. The caller learns the outcome
 * only through the Boolean callback.
 */
package com.landetor.core.dynamic_features.classicalmusic.network

import languages.LanguageCodes

import android.content.Context
import android.content.res.Resources

import app.deeplink.MediaUtils
import app.network.CachedStringRequest

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.dynamic_features.classicalmusic.database.entity.Song
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName
import com.landetor.core.dynamic_features.classicalmusic.database.repository.ClassicalMusicRepository
import com.landetor.core.dynamic_features.classicalmusic.network.parser.ClassicalMusicParser
import com.landetor.core.dynamic_features.classicalmusic.network.parser.dataclasses.CategoryName
import com.landetor.core.dynamic_features.classicalmusic.network.parser.dataclasses.ClassicalMusicBase
import com.landetor.core.dynamic_features.classicalmusic.network.parser.dataclasses.Contents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.lang.reflect.Field

class ClassicalMusicDataProcessor(
    val context: Context,
    val utils: MediaUtils,
    val decryptionHelper: DecryptionHelper,
    val classicalMusicParser: ClassicalMusicParser,
    val classicalMusicRepository: ClassicalMusicRepository,
) {

    var requestQueue: RequestQueue = Volley.newRequestQueue(context)
    /**
     * Device display width in pixels, read once at construction; category images are requested at
     * one fifth of it.
     */
    var screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Rows collected during one store run and handed to the repository together; category names
     * are appended by setCategoryNames.
     */
    private var categoryList: ArrayList<SongCategory> = arrayListOf()
    private var categoryNamesList: ArrayList<SongCategoryName> = arrayListOf()
    private var songsList: ArrayList<Song> = arrayListOf()

    /**
     * English name of the category being processed, also used as the fallback text for any
     * language without its own name.
     */
    var categoryNameInEnglish: String? = null

    /**
     * The response is decrypted, parsed and stored off the main thread, and the result callback
     * runs on the IO dispatcher after it; a network error (on the main thread) or a null
     * decryption result reports false instead.
     */
    fun fetchAndStoreData(dataUrl: String, dataProcessingFinished: (Boolean) -> Unit) {
        val stringsRequest = CachedStringRequest(dataUrl,
            { response ->
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        decryptionHelper.decryptText(response)?.let { encryptedResponse ->
                            parseData(encryptedResponse, dataProcessingFinished)
                        } ?: run {
                            dataProcessingFinished(false)
                        }
                    }
                }
            },
            { dataProcessingFinished(false) }
        )
        // Adding to the queue starts the request; this method returns at once and the result comes
        // later through the callback.
        requestQueue.add(stringsRequest)
    }

    /**
     * An empty parse result reports false without touching the database, because rows are deleted
     * only inside storeDataInDatabase.
     */
    suspend fun parseData(response: String, dataProcessingFinished: (Boolean) -> Unit) {
        val classicalMusicBaseDataclasses: ArrayList<ClassicalMusicBase> =
            classicalMusicParser.parseData(response)
        if (classicalMusicBaseDataclasses.isNotEmpty()) {
            val isDataStored =
                storeDataInDatabase(classicalMusicBaseDataclasses, response)
            dataProcessingFinished(isDataStored)
        } else {
            dataProcessingFinished(false)
        }
    }

    /**
     * Appends one SongCategoryName per language in LanguageCodes.languageAbbreviations, skipping
     * en in the loop and then inserting the English entry at index 0 of the whole shared list.
     */
    @Throws(Exception::class)
    fun setCategoryNames(categoryId: String, categoryName: CategoryName) {
        // also assigns the value before the elvis check, so a missing English name leaves
        // categoryNameInEnglish null and throws; storeDataInDatabase catches this and returns
        // false.
        categoryName.en.also { categoryNameInEnglish = it }
            ?: throw Exception("English name not defined in json!!!")

        LanguageCodes.languageAbbreviations.forEach { lang ->

            if (lang.code == "en") return@forEach

            // Maps a platform language code to the matching CategoryName field name
            val getLanguageCode = { platformCode: String ->
                when (platformCode) {
                    "in" -> "ind"
                    "zh-rTW" -> "zh_rTW"
                    else -> platformCode
                }
            }

            // Finds the CategoryName field by reflection, using the mapped code: language in is
            // looked up as field ind. When no field matches, first throws, and the lookup yields
            // null.
            val categoryNameField: Field? = try {
                CategoryName::class.java.declaredFields.first {
                    it.name == getLanguageCode(lang.code)
                }
            } catch (e: Exception) {
                null
            }

            // Languages with no matching field get the English text.
            val categoryNameResponse = if (categoryNameField == null) {
                SongCategoryName(lang.code, categoryId, categoryNameInEnglish)
            } else {
                // Kotlin property backing fields are private, so access must be enabled before get
                // can read them.
                categoryNameField.isAccessible = true
                // A field holding a non-String value would throw here, and the exception ends the
                // whole store run with false.
                val categoryNameTextEn = categoryNameField.get(categoryName) as String?
                if (categoryNameTextEn != null) {
                    SongCategoryName(lang.code, categoryId, categoryNameTextEn)
                } else {
                    SongCategoryName(lang.code, categoryId, categoryNameInEnglish)
                }
            }
            categoryNamesList.add(categoryNameResponse)
        }

        val englishNameObj =
            SongCategoryName("en", categoryId, categoryNameInEnglish)
        // With two categories A and B, the list ends as English B, English A, then the other
        // languages of A, then those of B.
        categoryNamesList.add(0, englishNameObj)

    }

    /**
     * Every row is built before deleteAllData runs, so an exception while building leaves the
     * stored data unchanged.
     */
    suspend fun storeDataInDatabase(
        classicalMusicBaseModels: ArrayList<ClassicalMusicBase>,
        encryptedResponse: String,
    ): Boolean {
        return try {
            // Fresh lists keep rows from an earlier run out of this insert.
            categoryList = arrayListOf()
            categoryNamesList.clear()
            categoryNamesList = arrayListOf()
            songsList = arrayListOf()
            // Not reset per category, so a category without image_url reuses the URL computed for
            // the category before it.
            var categoryImageFinalUrl = ""
            // Counts across all categories: two songs in the first category and three in the
            // second get positions 1, 2 and 3, 4, 5.
            var songPosition = 0
            classicalMusicBaseModels.forEach { models ->
                setCategoryNames(models.internal_id, models.catname)
                val imageLink = models.image_url
                if (imageLink != null) {
                    // On a 1080-pixel-wide screen, the image is requested at width 216.
                    categoryImageFinalUrl =
                        MediaUtils.withImageSize(
                            screenWidth / 5,
                            imageLink,
                        )
                }
                // The color!! below throws on a null primary_color, which makes the whole run
                // return false.
                val color = if (models.primary_color != null) models.primary_color else null
                // A missing order sorts as 0.
                val order = models.order ?: 0
                categoryList.add(
                    SongCategory(
                        models.internal_id,
                        categoryImageFinalUrl,
                        models.lock_type_id,
                        models.number_of_items,
                        color!!,
                        order
                    )
                )
                models.contents.forEach { contentModels: Contents ->
                    songPosition += 1
                    songsList.add(
                        Song(
                            contentModels.internal_id,
                            models.internal_id,
                            contentModels.name,
                            contentModels.additional_fields.song_url,
                            (contentModels.image_url?.let { contentUrl ->
                                if (contentUrl.isNotEmpty()) contentUrl
                                else null
                            } ?: run {
                                // A song whose image_url is null or empty takes the current
                                // category image URL.
                                categoryImageFinalUrl
                            }),
                            contentModels.licence,
                            contentModels.licence_url,
                            contentModels.author,
                            contentModels.author_url,
                            contentModels.additional_fields.bio,
                            contentModels.additional_fields.compositor,
                            songPosition
                        )
                    )
                }
            }
            // The old tables are cleared right before the new rows are inserted, so the stored
            // catalogue is replaced as a whole.
            classicalMusicRepository.deleteAllData()
            classicalMusicRepository.insertAllData(categoryList, categoryNamesList, songsList)
            true
        } catch (e: Exception) {
            // Any exception during building, deleting or inserting reports false to parseData,
            // which passes it to the callback.
            false
        }
    }
}
