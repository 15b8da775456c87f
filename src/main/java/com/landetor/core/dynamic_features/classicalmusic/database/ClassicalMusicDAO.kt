/*
 * Room data access for the classical music catalogue: category rows, their names per language,
 * songs, favorites and unlock records. Reads come back as LiveData that Room refreshes when the
 * tables change, as suspend results, or as blocking calls. The default methods group the bulk
 * writes and the ordering updates into single transactions. Catalogue refresh runs deleteAllData
 * and then insertAllData, because the IGNORE inserts leave existing rows untouched.
 */
package com.landetor.core.dynamic_features.classicalmusic.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.dynamic_features.classicalmusic.database.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.dynamic_features.classicalmusic.database.entity.Song
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongFavorites
import com.landetor.core.dynamic_features.classicalmusic.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData

@Dao
interface ClassicalMusicDAO {

    /**
     * The subquery picks one language: among rows in lang or 'en', the one with the highest ID.
     * The whole list then uses that language, with one row per catNameId. If the 'en' rows were
     * inserted after the lang rows, English is used.
     */
    @Transaction
    @Query("SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(:lang, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    fun getAllCategories(lang: String): LiveData<List<CategoryFullData>>

    /**
     * Of this category's names in lang and in 'en', returns the one with the highest ID, so
     * insertion order decides which language wins.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES_CM  WHERE  catNameId = :categoryId AND language IN (:lang,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(categoryId: String, lang: String): CategoryFullData

    /**
     * Returns null when no song has this id.
     */
    @Query("SELECT categoryID from SONG_TABLE WHERE  id = :songId")
    suspend fun getCategoryBySongId(songId: String): String?

    @Transaction
    @Query("SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(:lang, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    suspend fun getMPCategories(lang: String): List<CategoryFullData>

    /**
     * Substring match on the name in lang or 'en'. SQLite LIKE ignores ASCII case, and % or _ in
     * name act as wildcards. Grouping keeps one row per category.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES_CM  where catName LIKE '%' || :name || '%' and language in(:lang, 'en') ORDER BY ID DESC) GROUP BY catNameId")
    suspend fun searchCategoryNames(name: String, lang: String): List<CategoryFullData>

    /**
     * Matches the song name in any position, with no language filter, and sorts by sorting_order.
     */
    @Transaction
    @Query("SELECT * FROM SONG_TABLE WHERE name LIKE '%' || :str || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchSongs(str: String): List<SongFullData>

    @Transaction
    @Query("SELECT * FROM SONG_TABLE WHERE categoryId = :catId  ORDER BY SORTING_ORDER ASC")
    fun getAllSongsById(catId: String): LiveData<List<SongFullData>>

    /**
     * Joins every song to its favorites row on songId, so only favorited songs appear.
     */
    @Transaction
    @Query("SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<SongFullData>>

    @Transaction
    @Query("SELECT * FROM SONG_TABLE WHERE id = :id")
    fun getSingleSongById(id: String): LiveData<SongFullData>

    /**
     * Returns null when no song has this exact URL.
     */
    @Transaction
    @Query("SELECT * FROM SONG_TABLE WHERE song_url == :url")
    suspend fun getSingleSongByUrl(url: String): SongFullData?

    @Query("SELECT COUNT(id) FROM SONG_TABLE")
    suspend fun getSongsTotalNum(): Int

    /**
     * Blocking call, so Room rejects it on the main thread unless the database allows main-thread
     * queries.
     */
    @Transaction
    @Query("SELECT * FROM SONG_TABLE WHERE id = :id")
    fun getCurrentSongById(id: String): SongFullData

    /**
     * Blocking counterpart of getAllSongsById, with the same order.
     */
    @Transaction
    @Query("SELECT * FROM SONG_TABLE WHERE categoryId = :catId  ORDER BY SORTING_ORDER ASC")
    fun getAllCurrentSongsByCatId(catId: String): List<SongFullData>

    /**
     * Lock types: 1 free, 2 unlocked by a rewarded video, 3 premium.
     */
    @Query("SELECT lock_type from CATEGORY_TABLE_CM WHERE  id = :id")
    fun getCategoryLockType(id: String): LiveData<Int>

    /**
     * Uses only the 'en' row, whatever the user's language.
     */
    @Query("SELECT catName FROM category_names_cm WHERE catNameId = :id and language = 'en'")
    fun getCategoryNameInEnglishLiveData(id: String): LiveData<String>

    @Query("SELECT catName FROM category_names_cm WHERE catNameId = :id and language = 'en'")
    fun getCategoryNameInEnglish(id: String): String

    /**
     * REPLACE means marking a song again overwrites its existing favorites row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteSong(songFavorites: SongFavorites)

    /**
     * Runs without its own transaction; the reorder methods call it inside theirs.
     */
    @Query("UPDATE category_table_cm SET SORTING_ORDER = :order WHERE ID == :id")
    fun setCategoryOrder(id: String, order: Int)

    /**
     * A row in UNLOCKED_CATEGORIES_CM means the user unlocked the category.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = :id)")
    fun isCategoryLocked(id: String): LiveData<Boolean>

    /**
     * Same check as isCategoryLocked, answered at once: true when an unlock row exists for id.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = :id)")
    fun isCategoryLockedSimpleBool(id: String): Boolean

    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = :id)")
    fun isCategoryClickedLocked(id: String): Boolean

    /**
     * Cross join of songs with favorites: true when a favorites row has this songId and the song
     * table has at least one row.
     */
    @Query("SELECT EXISTS (SELECT* FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == :songId)")
    suspend fun isFavorite(songId: String): Boolean

    /**
     * Blocking form of getFavorites, with the same join and order.
     */
    @Transaction
    @Query("SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC")
    fun getAllCurrentFavoritesList(): List<SongFullData>

    @Query("DELETE FROM category_table_cm")
    suspend fun deleteAllCategories()

    /**
     * IGNORE skips rows whose primary key already exists, so stored values are kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<SongCategory>)

    @Query("DELETE FROM CATEGORY_NAMES_CM")
    suspend fun deleteAllCategoryNames()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<SongCategoryName>)

    @Query("DELETE FROM SONG_TABLE")
    suspend fun deleteAllSongs()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllSongs(listOfSongs: ArrayList<Song>)

    /**
     * Turns every premium category (type 3) into a rewarded-video one (type 2).
     */
    @Query("UPDATE category_table_cm SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()

    /**
     * One transaction, so observers never see categories gone while names or songs remain.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllSongs()
    }

    /**
     * One transaction: either all three lists are stored or none are.
     */
    @Transaction
    suspend fun insertAllData(categories: ArrayList<SongCategory>,
                              catNames: ArrayList<SongCategoryName>,
                              songs: ArrayList<Song>){

        insertAllCategories(categories)
        insertAllCategoryNames(catNames)
        insertAllSongs(songs)
    }

    // Earlier ids get lower (more negative) sorting orders, so they are listed first
    @Transaction
    suspend fun reorderCats(catIds: List<String>) {
        var step = 1
        // Walks from the end. For ids [a, b, c], c gets -100, b -200 and a -300, so an ascending
        // sort lists a first.
        for (i in catIds.size - 1 downTo 0) {
            setCategoryOrder(catIds[i], step * -100)
            step++
        }
    }

    // Same as reorderCats, but with a larger step so featured categories stay ahead of reordered ones
    @Transaction
    suspend fun setCategoriesAsFeatured(catIds: List<String>) {
        var step = 1
        // For [x, y], y gets -1000 and x -2000. These stay ahead of reorderCats values only while
        // those lists have fewer than ten ids.
        for (i in catIds.size - 1 downTo 0) {
            setCategoryOrder(catIds[i], step * -1000)
            step++
        }
    }

    /**
     * Marks the listed ids as premium (type 3), except ids found in the id column of
     * UNLOCKED_CATEGORIES_CM. An empty list changes nothing.
     */
    @Query("UPDATE category_table_cm SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs) AND ID NOT IN (SELECT id FROM UNLOCKED_CATEGORIES_CM)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * REPLACE makes repeated unlocks of one category harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: ClassicalMusicUnlockedCategories)

    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: ClassicalMusicUnlockedCategories)

    /**
     * Sets lock type 1 (free) on the listed categories, even premium ones.
     */
    @Query("UPDATE CATEGORY_TABLE_CM SET LOCK_TYPE = 1 WHERE ID in (:categoryIDs)")
    suspend fun forceUnlockCats(categoryIDs: List<String>)

    @Delete()
    suspend fun deleteFavoriteSong(songFavorites: SongFavorites)

    /**
     * Returns any one rewarded-video category, since there is no ORDER BY, or null when none is
     * left.
     */
    @Query("SELECT id FROM CATEGORY_TABLE_CM WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?


}
