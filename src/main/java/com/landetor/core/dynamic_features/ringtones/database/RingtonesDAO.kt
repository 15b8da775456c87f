package com.landetor.core.dynamic_features.ringtones.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryLockState
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName
import com.landetor.core.dynamic_features.ringtones.database.entity.PlayedRingtone
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites
import java.util.ArrayList

@Dao
interface RingtonesDAO {

    @Query("DELETE FROM categories")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM categories_names")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM ringtones")
    suspend fun deleteAllRingtones()

    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(list: ArrayList<Category>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategoryNames(list: ArrayList<CategoryName>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllRingtones(list: ArrayList<Ringtone>)

    /**
     * Clears the three catalogue tables before inserting, so rows missing from the new lists do
     * not survive; favorites, played_ringtones and unlocked_categories are left as they are.
     */
    suspend fun deletePrevDataAndInsertAllData(
            categories: ArrayList<Category>,
            categoriesNames: ArrayList<CategoryName>,
            ringtones: ArrayList<Ringtone>
    ) {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllRingtones()
        insertAllCategories(categories)
        insertAllCategoryNames(categoriesNames)
        insertAllRingtones(ringtones)
    }

    /**
     * The language is fixed to 'en', whatever the caller's locale.
     */
    @Query("Select category_name From categories_names Where category_id= :id AND language= 'en'")
    fun getCategoryNameInEnglish(id: String): String

    @Query("Select category_name From categories_names Where category_id= :id AND language= 'en'")
    fun getCategoryNameInEnglishLiveData(id: String): LiveData<String>

    @Query("SELECT * FROM ringtones Where categoryID =:categoryId")
    fun getAllRingtonesById(categoryId: String): LiveData<List<Ringtone>>

    /**
     * Negative sorting_order values come first in ascending order, so the most negative is on top.
     * Non-negative values follow in ascending order.
     */
    @Query("SELECT * FROM categories ORDER BY CASE WHEN sorting_order <0 THEN 0 ELSE 1 END, sorting_order;")
    fun getAllCategories(language: String): LiveData<List<Category>>

    @Query("Select * From categories Where id in (:ids)")
    suspend fun getMPCategories(ids: String): List<Category>

    @Query("Select * From favorites Where id = :id")
    suspend fun isFavorite(id: String): Boolean

    @Query("Select * From favorites")
    fun getFavorites(): LiveData<List<RingtoneFavorites>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteRingtone(favoriteRingtone: RingtoneFavorites)

    @Delete
    suspend fun deleteFavoriteRingtone(favoriteRingtone: RingtoneFavorites)

    @Query("UPDATE categories SET sorting_order =:order where id =:id")
    fun setCategoryOrder(id: String, order: Int)

    /**
     * The caller must supply any % wildcards in query.
     */
    @Query("Select * From categories_names Where category_name like :query And language = :language")
    suspend fun searchCategoryNames(query: String, language: String): List<CategoryName>

    @Query("Select * From ringtones Where  name like :query COLLATE NOCASE")
    suspend fun searchRingtones(query: String): List<Ringtone>

    @Query("Select * From played_ringtones Where id = :ringtoneId")
    suspend fun wasRingtonePlayed(ringtoneId: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayedRingtone(ringtonesPlayed: PlayedRingtone)

    /**
     * LIKE treats % and _ in id as wildcards.
     */
    @Query("Select * From categories Where  id like :id")
    suspend fun getCategoryById(id: String, language: String): Category

    @Query("Select * From ringtones Where  id like :id")
    suspend fun getCategoryByRingtoneId(id: String): Category

    @Query("Select lock_type From categories Where id = :categoryId")
    fun getCategoryLockType(categoryId: String): Int

    @Query("Select 1 From unlocked_categories Where id = :categoryId")
    suspend fun isCategoryUnlockedBooleanType(categoryId: String): Boolean

    /**
     * Reports whether a row for the id exists in unlocked_categories; its isLocked column is never
     * read.
     */
    @Query("Select 1 From unlocked_categories Where id = :categoryId")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    @Query("Select count(*) from ringtones")
    suspend fun getRingtonesTotalNum(): Int

    @Query("Update categories Set lock_type =2 Where id in (:catIds)")
    suspend fun setCategoriesAsPremium(catIds: List<String>)

    /**
     * Moves every lock_type 2 row to 1, the value getFirstCatIDForUnlockingOnVideo selects.
     */
    @Query("Update categories Set lock_type =1 Where lock_type = 2")
    suspend fun setPremiumCatsCatsAsRewarded()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: CategoryLockState)

    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * There is no ORDER BY, so which lock_type 1 row comes first is up to SQLite.
     */
    @Query("Select id From categories Where lock_type = 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String

    @Query("DELETE FROM unlocked_categories WHERE id in (:ids)")
    suspend fun forceUnlockCats(ids: List<String>)

    suspend fun reorderCats(ids: List<String>) {
        // The ids[index] entry is paired with a counter running the other way, so the first id
        // gets the most negative order. For [a, b, c]: c=-100, b=-200, a=-300. An empty list
        // writes nothing.
        for ((index, id) in (ids.indices).reversed().zip((1..ids.size))) {
            setCategoryOrder(id = ids[index], order = id * -100)
        }
    }

    suspend fun setCategoriesAsFeatured(ids: List<String>) {
        // Same pairing at -1000 steps. For [a, b]: b=-1000, a=-2000. These sort ahead of
        // reorderCats values while that list has fewer than ten ids.
        for ((index, id) in (ids.indices).reversed().zip((1..ids.size))) {
            setCategoryOrder(id = ids[index], order = id * -1000)
        }
    }
}
