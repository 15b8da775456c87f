/*
 * Room access interface for the bird sounds catalog: categories, localized names, sounds,
 * favorites and unlocked categories. Most name queries choose one language. They take rows in the
 * requested language or English, order them by descending id and keep the first. Whichever of the
 * two owns the highest id wins, and every row in that language is then returned. LiveData methods
 * re-emit when their tables change, suspend methods run once, and the plain methods block their
 * caller. deleteAllData and insertAllData each run their four calls in one transaction.
 */
package com.landetor.core.dynamic_features.bird_sounds.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories
import com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundFavorites
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity
import com.landetor.core.dynamic_features.bird_sounds.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.bird_sounds.database.relations.SoundFullData

@Dao
interface BirdSoundsDAO {

    /**
     * GROUP BY catNameId keeps one row per category within the single chosen language.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES_BS  where language in (SELECT language from CATEGORY_NAMES_BS where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    fun getAllCategories(language: String): LiveData<List<CategoryFullData>>

    /**
     * Unlike the list queries, this picks the language per category. The highest-ID row among the
     * requested language and English wins, so a category lacking the requested language falls back
     * to English.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES_BS  WHERE  catNameId = :id AND language IN (:language,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(id: String, language: String): CategoryFullData

    /**
     * Returns null when no sound has that id.
     */
    @Query("SELECT categoryID from SOUND_TABLE WHERE  id = :id")
    suspend fun getCategoryBySoundId(id: String): String?

    /**
     * Lock types: 1 free, 2 unlocked by a rewarded video, 3 premium.
     */
    @Query("SELECT id FROM CATEGORY_TABLE_BS WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Transaction
    @Query("SELECT * FROM SOUND_NAMES_BS where soundNameId in (SELECT id FROM SOUND_TABLE WHERE categoryID = :categoryId) and language in (SELECT language from SOUND_NAMES_BS where language in(:language, 'en') ORDER BY name_id DESC LIMIT 1)")
    fun getAllCurrentSoundsByCatId(categoryId: String, language: String): List<SoundFullData>

    /**
     * Not LiveData and not suspend, so it runs synchronously on the calling thread; Room rejects
     * main-thread queries unless configured otherwise.
     */
    @Transaction
    @Query("SELECT * FROM SOUND_NAMES_BS WHERE soundNameId in (SELECT fav_sound_Id from SOUND_FAVORITE_TABLE) and  language in (SELECT language from SOUND_NAMES_BS where language in(:language, 'en') ORDER BY name_id DESC LIMIT 1)")
    fun getAllCurrentFavoritesList(language: String): List<SoundFullData>

    /**
     * Takes no id and returns every sound name row in the chosen language.
     */
    @Transaction
    @Query("SELECT * FROM SOUND_NAMES_BS WHERE language in (SELECT language from SOUND_NAMES_BS where language in(:language, 'en') ORDER BY name_id DESC LIMIT 1)")
    fun getAllSoundsById(language: String): LiveData<List<SoundFullData>>

    /**
     * Matches names containing searchTerm anywhere, in both languages; SQLite LIKE ignores ASCII
     * case, and an empty term becomes '%%' and matches every name. The outer GROUP BY soundNameId
     * returns one row per sound.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM SOUND_NAMES_BS WHERE soundName LIKE '%' || :searchTerm || '%' and language in(:language, 'en') ORDER BY name_id DESC) GROUP BY soundNameId")
    suspend fun searchSounds(searchTerm: String, language: String): List<SoundFullData>

    /**
     * Same pattern as searchSounds, applied to category names and grouped by catNameId.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES_BS  where catName LIKE '%' || :searchTerm || '%' and language in(:language, 'en') ORDER BY ID DESC) GROUP BY catNameId")
    suspend fun searchCategoryNames(searchTerm: String, language: String): List<CategoryFullData>

    /**
     * Looks only at English names and returns null when no sound has that URL.
     */
    @Transaction
    @Query("SELECT * FROM SOUND_NAMES_BS WHERE soundNameId in (SELECT id FROM SOUND_TABLE WHERE song_url = :soundUrl) and  language in (SELECT language from SOUND_NAMES_BS where language in('en') ORDER BY name_id DESC LIMIT 1)")
    suspend fun getSingleSoundByUrl(soundUrl: String): SoundFullData?

    @Transaction
    @Query("SELECT * FROM SOUND_NAMES_BS WHERE soundNameId = :id and  language in (SELECT language from SOUND_NAMES_BS where language in(:language, 'en') ORDER BY name_id DESC LIMIT 1)")
    fun getSingleSoundsById(id: String, language: String): LiveData<SoundFullData>

    /**
     * Blocking twin of getSingleSoundsById, returning the value once.
     */
    @Transaction
    @Query("SELECT * FROM SOUND_NAMES_BS WHERE soundNameId = :id and  language in (SELECT language from SOUND_NAMES_BS where language in(:language, 'en') ORDER BY name_id DESC LIMIT 1)")
    fun getCurrentSoundById(id: String, language: String): SoundFullData

    /**
     * A row in UNLOCKED_CATEGORIES_BS means the user unlocked the category.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_BS WHERE unlockedCatId = :favoriteId)")
    fun isCategoryLocked(favoriteId: String): LiveData<Boolean>

    /**
     * Same query as isCategoryLocked, returned once; true means an unlock row exists.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_BS WHERE unlockedCatId = :favoriteId)")
    fun isCategoryLockedSimpleBool(favoriteId: String): Boolean

    /**
     * Identical SQL to isCategoryLockedSimpleBool.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_BS WHERE unlockedCatId = :favoriteId)")
    fun isCategoryClickedLocked(favoriteId: String): Boolean

    /**
     * Emits the raw lock_type value, using the codes listed above
     * getFirstCatIDForUnlockingOnVideo.
     */
    @Query("SELECT lock_type from CATEGORY_TABLE_BS WHERE  id = :id")
    fun getCategoryLockType(id: String): LiveData<Int>

    /**
     * Always reads the English row, whatever language is in use.
     */
    @Query("SELECT catName FROM category_names_bs WHERE catNameId = :id and language = 'en'")
    fun getCategoryNameInEnglish(id: String): String

    /**
     * True when the sound id has a row in the favorites table.
     */
    @Query("SELECT EXISTS (SELECT* FROM SOUND_FAVORITE_TABLE WHERE fav_sound_Id == :favId)")
    suspend fun isFavorite(favId: String): Boolean

    /**
     * Same SQL as getAllCurrentFavoritesList, but re-emits whenever favorites or names change.
     */
    @Transaction
    @Query("SELECT * FROM SOUND_NAMES_BS WHERE soundNameId in (SELECT fav_sound_Id from SOUND_FAVORITE_TABLE) and  language in (SELECT language from SOUND_NAMES_BS where language in(:language, 'en') ORDER BY name_id DESC LIMIT 1)")
    fun getFavorites(language: String): LiveData<List<SoundFullData>>

    @Query("SELECT catName FROM category_names_bs WHERE catNameId = :id and language = 'en'")
    fun getCategoryNameInEnglishLiveData(id: String): LiveData<String>

    @Query("DELETE FROM sound_table")
    suspend fun deleteAllSounds()

    @Query("DELETE FROM category_table_bs")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM category_names_bs")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM sound_names_bs")
    suspend fun deleteAllSoundNames()

    /**
     * Same SQL as getAllCategories, returned once instead of observed.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES_BS  where language in (SELECT language from CATEGORY_NAMES_BS where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    suspend fun getMPCategories(language: String): List<CategoryFullData>

    /**
     * With IGNORE, a row whose primary key already exists is skipped, not updated, so new data
     * replaces old only after deleteAllData.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllSounds(listOfSounds: ArrayList<Sound>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<SoundCategory>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<SoundCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllSoundNames(listOfSounds: ArrayList<SoundNameDBEntity>)

    @Query("SELECT COUNT(id) FROM SOUND_TABLE")
    suspend fun getSoundTotalNum(): Int

    /**
     * REPLACE means unlocking a category twice leaves a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: BirdSoundsUnlockedCategories)

    /**
     * Sets SORTING_ORDER to -1000 on the listed ids, ahead of higher values in any ascending sort.
     * An empty list matches no rows.
     */
    @Query("UPDATE CATEGORY_TABLE_BS SET SORTING_ORDER = -1000 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * REPLACE makes adding an existing favorite leave one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteSound(soundFavorites: SoundFavorites)

    /**
     * Removes the row matching the entity's primary key; a missing row changes nothing.
     */
    @Delete
    suspend fun deleteFavoriteSound(soundFavorites: SoundFavorites)

    /**
     * Sets lock type 3 on the listed ids, except those removed by the NOT IN subquery over
     * UNLOCKED_CATEGORIES_BS.
     */
    @Query("UPDATE CATEGORY_TABLE_BS SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs) AND ID NOT IN (SELECT id FROM UNLOCKED_CATEGORIES_BS)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * Turns every premium category, on any id, into a rewarded one.
     */
    @Query("UPDATE CATEGORY_TABLE_BS SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()

    /**
     * Removing the unlock row makes the EXISTS checks above return false for that category again.
     */
    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: BirdSoundsUnlockedCategories)

    /**
     * Sets lock type 1 (free) on the listed ids, with no check against the unlocked table.
     */
    @Query("UPDATE CATEGORY_TABLE_BS SET LOCK_TYPE = 1 WHERE ID in (:categoryIDs)")
    suspend fun forceUnlockCats(categoryIDs: List<String>)

    /**
     * Runs the four deletes in one transaction, so a failure rolls them all back and leaves the
     * catalog intact. Favorites and unlock rows are kept.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllSoundNames()
        deleteAllSounds()
    }

    /**
     * Runs the four inserts in one transaction, so a partial catalog is never committed. Because
     * every insert uses IGNORE, call deleteAllData first to refresh existing rows.
     */
    @Transaction
    suspend fun insertAllData(
        categorys: ArrayList<SoundCategory>,
        categoryNames: ArrayList<SoundCategoryName>,
        sounds: ArrayList<Sound>,
        soundNames: ArrayList<SoundNameDBEntity>
    ) {
        insertAllCategories(categorys)
        insertAllCategoryNames(categoryNames)
        insertAllSounds(sounds)
        insertAllSoundNames(soundNames)
    }

}
