package com.landetor.core.dynamic_features.ringtones.network

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.network.parser.RingtonesParser
import com.landetor.core.dynamic_features.ringtones.network.parser.data_classes.Catname
import com.landetor.core.dynamic_features.ringtones.network.parser.data_classes.RingtonesBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languages.LanguageCodes
import app.deeplink.MediaUtils
import app.network.CachedStringRequest
import java.lang.reflect.Field

/**
 * Downloads an encrypted catalogue, decrypts and parses it, turns every category and its contents
 * into Category, CategoryName and Ringtone rows, then has the repository replace the stored data;
 * the result reaches the caller only through the Boolean callback.
 */
class RingtonesDataProcessor(
    val context: Context,
    val ringtonesRepository: RingtonesRepository,
    val utils: MediaUtils,
    val decryptionHelper: DecryptionHelper,
    val appEventsHelper: AnalyticsTracker,
    val ringtonesParser: RingtonesParser

) {

    /**
     * Created once per instance in init, so every fetch made by this object goes through the same
     * Volley queue.
     */
    private var requestQueue: RequestQueue

    /**
     * Read once from the system display metrics when the object is built; it picks the image
     * variants for both categories and ringtones.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * These three lists are fields rather than locals because setCategoryNames appends to
     * categoryNamesList while the parse loop fills the other two.
     */
    private var categoryList: ArrayList<Category> = arrayListOf()
    private var categoryNamesList: ArrayList<CategoryName> = arrayListOf()
    private var ringtonesList: ArrayList<Ringtone> = arrayListOf()
    /**
     * Holds the English name of the most recently processed category and is overwritten on each
     * call to setCategoryNames.
     */
    var categoryNameInEnglish: String? = null

    init {
        requestQueue = Volley.newRequestQueue(context)
    }

    /**
     * Returns at once after queueing the request; success or failure is reported later through
     * dataProcessingFinished, exactly once per path shown.
     */
    fun fetchAndStoreRingtonesData(
        dataProcessingFinished: (success: Boolean) -> Unit
    ) {
        val cachedStringRequest = CachedStringRequest(
            // The system property catalogue.url points runs and tests at another server.
            url = System.getProperty("catalogue.url", "https://data-host.example/library-structure.txt"),
            onResponse = { response ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Decryption and everything after it run on the IO dispatcher, so the callback
                    // may be invoked on a background thread.
                    val decryptedData = decryptionHelper.decryptText(response)
                    if (decryptedData != null) {
                        parseRingtonesData(
                            receivedData = decryptedData,
                            dataProcessingFinished = dataProcessingFinished
                        )
                    } else {
                        // A null decryption result ends the run as a failure without parsing or
                        // touching the database.
                        dataProcessingFinished(false)
                    }
                }
            },
            onError = {
                dataProcessingFinished(false)
            },
        )
        requestQueue.add(cachedStringRequest)
    }

    /**
     * Suspends because the database replacement inside insertAllRingtonesDataInDatabase is a
     * suspend call.
     */
    private suspend fun parseRingtonesData(
        receivedData: String,
        dataProcessingFinished: (success: Boolean) -> Unit
    ) {
        // Gives the analytics helper a new, empty event list at the start of each parse run.
        appEventsHelper.eventList = arrayListOf()
        val parsedData = ringtonesParser.parseData(receivedData)

        // An empty parse result counts as failure and returns before the database step, so the
        // previously stored data stays in place.
        if(parsedData.isEmpty()) { dataProcessingFinished(false); return }


        val isFinishedSuccessfully = insertAllRingtonesDataInDatabase(parsedData)

        if(isFinishedSuccessfully)
            dataProcessingFinished(true)
        else
            dataProcessingFinished(false)
    }


    /**
     * Returns false for any exception thrown while building rows or writing them, including the
     * missing-English-name exception from setCategoryNames.
     */
    private suspend fun insertAllRingtonesDataInDatabase(parsedData: ArrayList<RingtonesBase>): Boolean {

        return try {

            // Reset on every run so rows from an earlier fetch are not written a second time.
            categoryList = arrayListOf()
            categoryNamesList = arrayListOf()
            ringtonesList = arrayListOf()

            parsedData.forEach { ringtonesBase ->
                val categoryInternalId = ringtonesBase.internal_id
                setCategoryNames(categoryInternalId, ringtonesBase.catname)
                // A category without an image gets an empty string; otherwise MediaUtils builds
                // the full URL from the screen width.
                val imageUrl = if(ringtonesBase.image_url == null) "" else MediaUtils.getFullImageUrl(screenWidth, ringtonesBase.image_url)
                val typeId = ringtonesBase.lock_type_id
                // The category size is the number of content items it lists.
                val size = ringtonesBase.contents.size
                val order = ringtonesBase.order

                categoryList.add(
                    Category(
                        categoryInternalId,
                        imageUrl,
                        typeId,
                        size,
                        order
                    )
                )

                ringtonesBase.contents.forEach { content ->

                    val internalId = content.internal_id
                    // Thumbnail variant picked by screen width
                    val imageURl = if(content.image_url == null) "" else {
                        var url = content.image_url
                        // Every ".jpg" in the URL is replaced. For example, with a width of 1080
                        // the "< 1081" branch turns "a/b.jpg" into "a/b-xhdpi-thumb.jpg"; a width
                        // of 1500 falls through to the xxxhdpi suffix.
                        url = when {
                            screenWidth < 361 -> url.replace(".jpg", "-mdpi-thumb.jpg")
                            screenWidth < 541 -> url.replace(".jpg", "-mdpi-thumb.jpg")
                            screenWidth < 721 -> url.replace(".jpg", "-xhdpi-thumb.jpg")
                            screenWidth < 1081 -> url.replace(".jpg", "-xhdpi-thumb.jpg")
                            screenWidth < 1441 -> url.replace(".jpg", "-xxhdpi-thumb.jpg")
                            else -> url.replace(".jpg", "-xxxhdpi-thumb.jpg")
                        }
                        url
                    }

                    // A second image URL, chosen by MediaUtils from the same screen width, is
                    // stored alongside the thumbnail.
                    val imageUrl2 = if(content.image_url == null) "" else MediaUtils.getImageUrlByDensity(screenWidth, content.image_url)
                    // The sound file sits next to the image with an .ogg extension
                    val soundUrl = content.image_url.replace(".jpg", ".ogg")
                    val soundName = content.soundName
                    val authorLicense = content.licence
                    val authorLicenseUrl = content.licence_url
                    val authorName = content.author
                    val authorUrl = content.author_url
                    val order1 = content.order

                    val ringtone = Ringtone(
                        internalId,
                        categoryInternalId,
                        soundName,
                        soundUrl,
                        imageURl,
                        imageUrl2,
                        authorLicense,
                        authorLicenseUrl,
                        authorName,
                        authorUrl,
                        order1
                    )

                    ringtonesList.add(ringtone)

                }

            }

            // All three lists go to the repository in one call only after every category has been
            // processed, so a failure part way through writes nothing.
            ringtonesRepository.deletePrevDataAndInsertNewData(categoryList, categoryNamesList, ringtonesList)

            true
        } catch (error: Exception) {
            // The error is logged and turned into a false result instead of propagating.
            Log.e("decrypt_tag", "error inserting data--> ${error.message}")
            false
        }

    }

    /**
     * Appends one CategoryName per language in LanguageCodes for the given category, using the
     * English name where no translation exists.
     */
    private fun setCategoryNames(
        categoryInternalId: String,
        catName: Catname,
    ) {
        // Throwing here aborts the whole run, because the exception is caught in
        // insertAllRingtonesDataInDatabase.
        categoryNameInEnglish = catName.en ?: throw Exception("English name not defined in json!!!")

        // English is skipped in this loop and added once after it, so it is not listed twice.
        LanguageCodes.languages.map { it.code }.forEach { code ->

            if(code == "en") return@forEach

            // Catname fields are named after language codes, except for these two
            val newCode = when(code){
                "in" -> "ind"
                "zh-rTW" -> "zh_rTW"
                else -> code
            }

            val propertyName: Field? = try {
                // first throws when no field matches; the catch turns that into null. For example,
                // code "in" is looked up as the field "ind".
                Catname::class.java.declaredFields.first { field ->
                    field.name == newCode
                }
            } catch (_: Exception) {
                null
            }

            // Falls back to the English name when no translation is present
            val categoryName = if (propertyName == null) {
                CategoryName(code, categoryInternalId, categoryNameInEnglish)
            } else {
                // Needed because the Catname fields are read by reflection and may not be public.
                propertyName.isAccessible = true
                // A field that is present but null also falls back to the English name.
                val catNameValue = propertyName.get(catName) as String?
                if (catNameValue == null) {
                    CategoryName(code, categoryInternalId, categoryNameInEnglish)
                } else {
                    CategoryName(code, categoryInternalId, catNameValue)
                }
            }

            categoryNamesList.add(categoryName)


        }

        val englishCategoryItem = CategoryName("en", categoryInternalId, categoryNameInEnglish)
        // Inserted at index 0 of the shared list, so each category's English row goes to the very
        // front of the list, ahead of rows from categories already processed.
        categoryNamesList.add(0, englishCategoryItem)

    }

}
