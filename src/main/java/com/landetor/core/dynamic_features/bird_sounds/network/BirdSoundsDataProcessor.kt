/*
 * Downloads an encrypted bird sounds payload with Volley, decrypts and parses it, and replaces the
 * database contents with the resulting rows. fetchAndStoreData queues the request, and its
 * listener decrypts the response on the IO dispatcher and hands the text to parseData, which calls
 * storeDataInDatabase. That method resets four shared row lists, fills them through
 * setCategoryNames and setSoundNames for each category and sound, then deletes the old data and
 * inserts the new rows through the repository. The callback gets false on a network error, failed
 * decryption, an empty parse or any exception while building or storing rows, and true otherwise.
 * Because the lists are instance state, overlapping runs on one instance would share them.
 */
package com.landetor.core.dynamic_features.bird_sounds.network

import languages.LanguageCodes
import android.content.Context
import android.content.res.Resources
import app.network.CachedStringRequest
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity
import com.landetor.core.dynamic_features.bird_sounds.database.repository.BirdSoundsRepository
import com.landetor.core.dynamic_features.bird_sounds.network.parser.BirdSoundsParser
import com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes.BirdSoundsBase
import com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes.CategoryName
import com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes.SoundName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deeplink.MediaUtils

class BirdSoundsDataProcessor(
    val context: Context,
    val utils: MediaUtils,
    val decryptionHelper: DecryptionHelper,
    val birdSoundsParser: BirdSoundsParser,
    val birdSoundsRepository: BirdSoundsRepository,
) {


    /**
     * One Volley queue is created per processor instance, and every fetch is added to it.
     */
    var requestQueue: RequestQueue = Volley.newRequestQueue(context)
    /**
     * Width in pixels of the system display; storeDataInDatabase divides it by five when sizing
     * image URLs, so a width of 1080 gives 216.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Row buffers filled during one storeDataInDatabase run and passed together to insertAllData;
     * each run replaces them before filling.
     */
    private var categoryList = ArrayList<SoundCategory>()
    private var categoryNamesList = ArrayList<SoundCategoryName>()
    private var songsList = ArrayList<Sound>()
    private var songsNamesList = ArrayList<SoundNameDBEntity>()

    /**
     * These hold the English name of the most recently processed category or sound, and serve as
     * the fallback text for languages without a translation.
     */
    var categoryNameInEnglish: String? = null
    var soundNameInEnglish: String? = null


    /** Fetches, decrypts and stores the birds sounds data */
    fun fetchAndStoreData(dataUrl: String, dataProcessingFinished: (Boolean) -> Unit) {

        val stringRequest = CachedStringRequest(dataUrl,
            { response ->//listener

                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {

                        // Decryption, parsing and building the rows run off the main thread, so
                        // dataProcessingFinished is invoked on the IO dispatcher here, as in the
                        // ringtones processor, and on the main thread from the error listener.
                        val decryptedText = decryptionHelper.decryptText(response)
                        // A null decryption result reports false without parsing anything.
                        decryptedText?.let {
                            parseData(it, dataProcessingFinished)
                        } ?: run {
                            dataProcessingFinished(false)
                        }

                        return@withContext
                    }
                }

            }, {//error-listener
                // Network or HTTP failures report false, and the database is not touched.
                dataProcessingFinished(false)
            }
        )

        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest)
    }


    suspend fun parseData(fullString: String, listener: (Boolean) -> Unit) {


        var list = birdSoundsParser.parseData(fullString)
        // An empty parse result stops here, so the existing rows are never deleted for an empty
        // payload.
        if (list.isEmpty()) {
            listener(false)
            return
        }

        // save data to db
        val dataStoredSuccessfully = storeDataInDatabase(list, fullString)
        // The callback receives whatever storeDataInDatabase returned.
        listener(dataStoredSuccessfully)
    }


    /**
     * Adds one SoundCategoryName row per language in LanguageCodes.languages for the category, and
     * throws when the English name is missing, which storeDataInDatabase turns into a false
     * result.
     */
    @Throws(Exception::class)
    fun setCategoryNames(categoryId: String, categoryName: CategoryName) {

        categoryNameInEnglish = categoryName.en
        if (categoryNameInEnglish == null)
            throw Exception("English name not defined in json!!!")

        for (languageCode in LanguageCodes.languages) {
            var languageCodeTemp = languageCode.code

            // English is skipped inside the loop and added once afterwards at the front of the
            // list.
            if (languageCodeTemp == "en")
                continue

            // Language codes are mapped to the field names looked up on CategoryName: in becomes
            // ind and zh-rTW becomes zh_rTW, while the row still stores the original code.
            if (languageCodeTemp == "in")
                languageCodeTemp = "ind"
            else if (languageCodeTemp == "zh-rTW")
                languageCodeTemp = "zh_rTW"


            // first throws NoSuchElementException when no declared field has that name, so a
            // language without a property yields null here.
            val field = try {
                CategoryName::class.java.declaredFields
                    .first { it.name == languageCodeTemp }
            } catch (_: Exception) {
                null
            }

            // Both a missing field and a null field value fall back to the English name, so every
            // language gets exactly one row.
            if (field == null) {
                categoryNamesList.add(
                    SoundCategoryName(languageCode.code, categoryId, categoryNameInEnglish!!)
                )
            } else {
                // The field is read by reflection, so it must be made accessible before get is
                // called on it.
                field.isAccessible = true
                val obj = field.get(categoryName) as String?
                if (obj != null) {
                    categoryNamesList.add(
                        SoundCategoryName(languageCode.code, categoryId, obj)
                    )
                } else {
                    categoryNamesList.add(
                        SoundCategoryName(
                            languageCode.code,
                            categoryId,
                            categoryNameInEnglish!!
                        )
                    )
                }
            }
        }

        // Inserting at index 0 of the shared list puts this category's English row before every
        // earlier row, so with categories A then B the list begins with B's English row, then A's,
        // followed by the other languages of A and then B.
        categoryNamesList.add(
            0,
            SoundCategoryName("en", categoryId, categoryNameInEnglish!!)
        )
    }


    /**
     * Builds the per-language rows for one sound with the same lookup and English fallback as
     * setCategoryNames, reading SoundName fields and filling songsNamesList keyed by soundId.
     */
    @Throws(Exception::class)
    fun setSoundNames(catID: String, soundId: String, sound_url: String, soundName: SoundName) {

        soundNameInEnglish = soundName.en
        if (soundNameInEnglish == null)
            throw Exception("English name not defined in json!!!")

        for (languageCode in LanguageCodes.languages) {
            var languageCodeTemp = languageCode.code

            if (languageCodeTemp == "en")
                continue

            if (languageCodeTemp == "in")
                languageCodeTemp = "ind"
            else if (languageCodeTemp == "zh-rTW")
                languageCodeTemp = "zh_rTW"


            val field = try {
                SoundName::class.java.declaredFields
                    .first { it.name == languageCodeTemp }
            } catch (_: Exception) {
                null
            }

            if (field == null) {
                songsNamesList.add(
                    SoundNameDBEntity(languageCode.code, soundId, soundNameInEnglish!!)
                )
            } else {
                field.isAccessible = true
                val obj = field.get(soundName) as String?
                if (obj != null) {
                    songsNamesList.add(
                        SoundNameDBEntity(languageCode.code, soundId, obj)
                    )
                } else {
                    songsNamesList.add(
                        SoundNameDBEntity(
                            languageCode.code,
                            soundId,
                            soundNameInEnglish!!
                        )
                    )
                }
            }
        }

        // As with categories, each sound's English row goes to the very front of songsNamesList.
        songsNamesList.add(
            0,
            SoundNameDBEntity("en", soundId, soundNameInEnglish!!)
        )
    }


    // store the fetched data to database
    suspend fun storeDataInDatabase(list: ArrayList<BirdSoundsBase>, fullString: String): Boolean {

        // Any exception while building rows, including a missing English name, returns false;
        // deleteAllData runs only after every row is built, so such a failure leaves the stored
        // data unchanged.
        try {
            // Fresh lists drop the rows of any previous run, so the insert holds only this
            // payload.
            categoryList = ArrayList()
            categoryNamesList.clear()
            categoryNamesList = ArrayList()

            songsList = ArrayList()
            songsNamesList.clear()
            songsNamesList = ArrayList()

            // Declared outside the loop, so a category without image_url reuses the image URL of
            // the previous category, or stays empty for the first category.
            var categoryLibraryImageUrl = ""

            // Counts sounds across all categories starting at 1: with three sounds in the first
            // category, the first sound of the second category gets 4.
            var serialNumberForInsertingToDatabase = 0

            list.forEach { birdSound ->

                setCategoryNames(birdSound.internal_id, birdSound.catname)


                /** category library image url */
                if (birdSound.image_url != null) {
                    categoryLibraryImageUrl = MediaUtils.withImageSize(
                        (screenWidth) / 5, birdSound.image_url
                    )
                }


                /** category */
                val category = SoundCategory(
                    birdSound.internal_id,
                    categoryLibraryImageUrl,
                    birdSound.lock_type_id,
                    birdSound.number_of_items,
                    birdSound.primary_color,
                    birdSound.order
                )
                categoryList.add(category)


                birdSound.contents.forEach { sound ->

                    serialNumberForInsertingToDatabase += 1

                    // A missing sound image becomes an empty string before sizing, and if the
                    // sized URL is null or empty the Sound row takes the category image instead.
                    val soundImageUrl: String = sound.image_url ?: ""

                    /** song image url */
                    val dynamicSizeUrl = MediaUtils.withImageSize((screenWidth / 5), soundImageUrl)

                    /** song */
                    val birdSoundEntityObj = Sound(
                        sound.internal_id,
                        birdSound.internal_id,
                        sound.additional_fields.song_url,
                        if (dynamicSizeUrl.isNullOrEmpty()) categoryLibraryImageUrl else dynamicSizeUrl,
                        sound.licence,
                        sound.licence_url,
                        sound.author,
                        sound.author_url,
                        sound.additional_fields.bio ?: "",
                        serialNumberForInsertingToDatabase
                    )
                    songsList.add(birdSoundEntityObj)


                    setSoundNames(birdSound.internal_id, sound.internal_id, sound.additional_fields.song_url, sound.soundName)
                }
            }



            // delete all old data
            birdSoundsRepository.deleteAllData()

            // insert fresh data
            birdSoundsRepository.insertAllData(
                categoryList,
                categoryNamesList,
                songsList,
                songsNamesList
            )

            // True is returned only after both the delete and the insert have finished without
            // throwing.
            return true

        } catch (e: Exception) {
            return false
        }
    }
}
