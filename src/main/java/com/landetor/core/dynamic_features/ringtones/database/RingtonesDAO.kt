/*
 * Room data access for a ringtone catalogue (categories, their names per language, ringtones) and
 * for user state kept beside it (favorites, played ringtones, unlocked categories). The catalogue
 * is replaced wholesale through deletePrevDataAndInsertAllData, while the user-state tables
 * survive each refresh. Access is decided by two things together: the lock_type column of a
 * category and whether a CATEGORY_LOCK_STATE row exists for it. Queries returning LiveData re-emit
 * when their tables change, and suspend queries run once.
 */
package com.landetor.core.dynamic_features.ringtones.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryLockState
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName
import com.landetor.core.dynamic_features.ringtones.database.entity.PlayedRingtone
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites
import com.landetor.core.dynamic_features.ringtones.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.ringtones.database.relations.RingtoneFullData
import java.util.ArrayList

@Dao
interface RingtonesDAO {

    @Query("DELETE FROM CATEGORY_TABLE")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM RINGTONE_TABLE")
    suspend fun deleteAllRingtones()

    /**
     * IGNORE skips a row whose primary key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(listOfCategories: ArrayList<Category>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(listOfCategoryNames: ArrayList<CategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllRingtones(listOfRingtones: ArrayList<Ringtone>)

    /**
     * Clears the three catalogue tables before inserting, so rows missing from the new lists do
     * not survive; favorites, played ringtones and lock states are left as they are.
     */
    @Transaction
    suspend fun deletePrevDataAndInsertAllData(
            categories: ArrayList<Category>,
            categoriesNames: ArrayList<CategoryName>,
            ringtones: ArrayList<Ringtone>
    ) {
        // Because all three tables are empty when the inserts run, IGNORE can only drop duplicate
        // keys within the new lists. The @Transaction rolls back on failure and keeps the old
        // catalogue.
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllRingtones()
        insertAllCategories(categories)
        insertAllCategoryNames(categoriesNames)
        insertAllRingtones(ringtones)
    }

    /**
     * This is a blocking call, and Room rejects it on the main thread unless the database was
     * built to allow that.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :catId and language = 'en'")
    fun getCategoryNameInEnglish(catId: String): String

    /**
     * This is the observable form of the query above, and it emits again after any change to
     * CATEGORY_NAMES.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :catId and language = 'en'")
    fun getCategoryNameInEnglishLiveData(catId: String): LiveData<String>

    /**
     * RingtoneFullData is a relation type that Room fills with extra queries, and the transaction
     * keeps those reads consistent with the ringtone rows.
     */
    @Transaction
    @Query("SELECT * FROM ringtone_table WHERE categoryId = :selectedCatId ORDER BY SORTING_ORDER ASC")
    fun getAllRingtonesById(selectedCatId: String): LiveData<List<RingtoneFullData>>

    /**
     * One name row per category, in the given language when the newest name rows are in it, else
     * in English.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:currentLangId, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    fun getAllCategories(currentLangId: String): LiveData<List<CategoryFullData>>

    /**
     * This runs the same query as getAllCategories, read once as a list instead of being observed.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:currentLangId, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    suspend fun getMPCategories(currentLangId: String): List<CategoryFullData>

    @Query("SELECT EXISTS (SELECT* FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == :ringtoneID)")
    suspend fun isFavorite(ringtoneID: String): Boolean

    /**
     * Favorites come back ordered by ringtone id, not by sorting_order. A favorite whose id has no
     * ringtone row is left out.
     */
    @Transaction
    @Query("SELECT * FROM ringtone_table WHERE id in (SELECT ringtoneId from ringtone_favorite_table) ORDER BY id")
    fun getFavorites(): LiveData<List<RingtoneFullData>>

    /**
     * With REPLACE, favoriting the same ringtone twice keeps a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteRingtone(favoriteRingtone: RingtoneFavorites)

    /**
     * Room deletes by primary key, so an instance carrying only the ringtoneId is enough, and a
     * missing row changes nothing.
     */
    @Delete
    suspend fun deleteFavoriteRingtone(favoriteRingtone: RingtoneFavorites)

    /**
     * This is non-suspend so it can be called from the transactional loops of reorderCats and
     * setCategoriesAsFeatured.
     */
    @Query("UPDATE CATEGORY_TABLE SET SORTING_ORDER = :order WHERE ID == :id")
    fun setCategoryOrder(id: String, order: Int)

    /**
     * The name is matched anywhere in the category name.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :categoryName || '%' and language in(:currentLangId, 'en') ORDER BY ID DESC) GROUP BY catId")
    suspend fun searchCategoryNames(categoryName: String, currentLangId: String): List<CategoryFullData>

    /**
     * The name is wrapped in % on both sides, so an empty string matches every ringtone. A % or _
     * in the input acts as a wildcard, and SQLite LIKE ignores ASCII case.
     */
    @Transaction
    @Query("SELECT * FROM RINGTONE_TABLE WHERE name LIKE '%' || :ringtoneName || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchRingtones(ringtoneName: String): List<RingtoneFullData>

    /**
     * The check is only whether a row exists for the id, which insertPlayedRingtone creates.
     */
    @Query("SELECT EXISTS(SELECT * FROM played_ringtones_table WHERE ringtoneId == :ringtoneID)")
    suspend fun wasRingtonePlayed(ringtoneID: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayedRingtone(ringtonesPlayed: PlayedRingtone)

    /**
     * Of the current-language and English rows for this category, the one with the highest id
     * wins. A translated name is used only when it was inserted after the English one.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :catId AND language IN (:currentLangId,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(catId: String, currentLangId: String): CategoryFullData

    @Query("SELECT categoryID from RINGTONE_TABLE WHERE  id = :ringtoneID")
    suspend fun getCategoryByRingtoneId(ringtoneID: String): String

    /**
     * This is a blocking read of the raw lock_type value (1, 2 or 3, or the entity default 0).
     */
    @Query("SELECT lock_type from CATEGORY_TABLE WHERE  id = :catId")
    fun getCategoryLockType(catId: String): Int

    /**
     * This is true once a lock-state row exists, whatever its isLocked column holds.
     */
    @Query("SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = :catId)")
    suspend fun isCategoryUnlockedBooleanType(catId: String): Boolean

    /**
     * Reports whether a lock-state row (an unlocked category) exists for the id; its isLocked
     * column is never read.
     */
    @Query("SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = :catId)")
    fun isCategoryLocked(catId: String): LiveData<Boolean>

    /**
     * The count is 0 when the catalogue is empty.
     */
    @Query("SELECT COUNT(id) FROM RINGTONE_TABLE")
    suspend fun getRingtonesTotalNum(): Int

    /**
     * Lock types: 1 free, 2 unlocked by a rewarded video, 3 premium. Categories the user has
     * unlocked keep their type.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (:catIDs) AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)")
    suspend fun setCategoriesAsPremium(catIDs: List<String>)

    /**
     * Moves every lock_type 3 row to 2, the value getFirstCatIDForUnlockingOnVideo selects.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()

    /**
     * Inserting marks the category as unlocked for both EXISTS checks, and REPLACE keeps one row
     * per catId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * Deleting by catId makes both EXISTS checks report the category as not unlocked again.
     */
    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * There is no ORDER BY, so which lock_type 2 row comes first is up to SQLite.
     */
    @Query("SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 1 WHERE ID in (:catIDs)")
    suspend fun forceUnlockCats(catIDs: List<String>)

    @Transaction
    suspend fun reorderCats(ids: List<String>) {
        // The loop variable id is a rank, not an id. For [a, b, c], the reversed indices 2, 1, 0
        // pair with 1, 2, 3, so c gets -100, b gets -200 and a gets -300, and the first id ends up
        // with the smallest order.
        for ((index, id) in (ids.indices).reversed().zip((1..ids.size))) {
            setCategoryOrder(id = ids[index], order = id * -100)
        }
    }

    @Transaction
    suspend fun setCategoriesAsFeatured(ids: List<String>) {
        // The pairing is the same as in reorderCats, but in steps of 1000. Featuring [a, b, c]
        // gives a -3000, b -2000 and c -1000, all below the -300 to -100 that reorderCats gives
        // three ids.
        for ((index, id) in (ids.indices).reversed().zip((1..ids.size))) {
            setCategoryOrder(id = ids[index], order = id * -1000)
        }
    }
}
