package com.landetor.core.dynamic_features.classicalmusic.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.landetor.core.dynamic_features.classicalmusic.database.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.dynamic_features.classicalmusic.database.entity.Song
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongFavorites
import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData

@Dao
interface ClassicalMusicDAO {

    @Transaction
    @Query("SELECT * FROM songs_categories " +
            "ORDER BY sorting_order ASC")
    /**
     * Sorted by sorting_order ascending, so the negative values written by reorderCats and
     * setCategoriesAsFeatured come first.
     */
    fun getAllCategories(languageId: String): LiveData<List<SongFullData>>

    @Transaction
    @Query("select * from songs_categories " +
            "where languageId =:languageId OR languageId = 'en'  AND id =:id ORDER BY languageId DESC LIMIT 1")
    suspend fun getCategoryById(id: String, languageId: String): SongFullData

    @Transaction
    @Query("select * from songs_categories " +
            "where id=(select category_id from  songs where id =:songId) ORDER BY id=languageId DESC LIMIT 1")
    suspend fun getCategoryBySongId(songId: String): SongFullData?

    @Transaction
    @Query("select * from songs_categories " +
            CLASSICAL_MUSIC_QUERY_FOR_MP + " WHERE unlockedCategories.cat_id IS null AND " +
            "languageId =:languageId OR languageId = 'en'  OR songs_categories.lock_type <> '0'")
    suspend fun getMPCategories(languageId: String): List<SongFullData>

    @Transaction
    @Query("select * from songs_categories_name where name_en= :query COLLATE NOCASE")
    suspend fun searchCategoryNames(query: String, languageId: String):  List<SongCategoryName>

    @Transaction
    @Query("Select *  from songs where song=:query COLLATE NOCASE LIMIT 50")
    suspend fun searchSongs( query: String): List<Song>

    @Transaction
    @Query("SELECT * FROM songs " +
            "WHERE songs.category_id = :catId")
    fun getAllSongsById(catId: String): LiveData<List<SongFullData>>

    @Transaction
    @Query("select * from songs " +
            CLASSICAL_MUSIC_QUERY_FOR_MP +
            " AND favorites.id IS NOT null ORDER BY songs.add_timestamp DESC;")
    fun getFavorites(): LiveData<List<SongFullData>>

    @Transaction
    @Query("select * from songs " +
            "WHERE songs.id = :songId")
    fun getSingleSongById(songId: String): LiveData<SongFullData>

    @Transaction
    @Query("select * from songs where song_url =:url")
    suspend fun getSingleSongByUrl(url: String): Song

    @Transaction
    @Query(value = "(SELECT count (1) FROM songs)")
    suspend fun getSongsTotalNum(): Int

    /**
     * A blocking call. Room rejects it on the main thread unless the database allows main-thread
     * queries.
     */
    @Transaction
    @Query(value = "(SELECT * FROM songs WHERE songs.id = :songId)")
    fun getCurrentSongById(songId: String): SongFullData

    @Transaction
    @Query(value = "(SELECT * FROM songs WHERE songs.category_id = :catId)")
    fun getAllCurrentSongsByCatId(catId: String): List<SongFullData>

    /**
     * name_en is filled with the literal 'en'. The LiveData holds null when the category has no
     * unlock row.
     */
    @Transaction
    @Query(value = "SELECT 'en' as name_en, cat_id, is_rewarded,content_provider FROM unlocked_categories_classical_music WHERE cat_id =:catId LIMIT 1")
    fun getCategoryLockType(catId: String): LiveData<SongCategoryName>

    @Transaction
    @Query(value = "SELECT name_en FROM songs_categories_name WHERE songs_categories_name.category_id =:catId AND name_en <> 'en' LIMIT 1")
    fun getCategoryNameInEnglishLiveData(catId: String): LiveData<String>

    @Transaction
    @Query(value = "SELECT name_en FROM songs_categories_name WHERE songs_categories_name.category_id =:catId AND name_en <> 'en' LIMIT 1")
    fun getCategoryNameInEnglish(catId: String): String

    /**
     * REPLACE means re-adding an existing favorite overwrites the row instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteSong(songFavorites: SongFavorites)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun setCategoryOrder(catId: String, newOrder: Int)

    @Transaction
    @Query(value = "SELECT 'en', cat_id," +
            "0 as content_provider,is_rewarded FROM unlocked_cat_name_link" )
    fun isCategoryLocked(catId: String): LiveData<Boolean>


    @Transaction
    @Query(value = "SELECT 'en', cat_id," +
            " 0 as content_provider, is_rewarded FROM unlocked_cat_name_link" )
    fun isCategoryLockedSimpleBool(catId: String): Boolean


    @Transaction
    @Query("SELECT * FROM songs_categories " +
            "WHERE id = :catId;")
    fun isCategoryClickedLocked(catId: String): Boolean


    /**
     * Returns null when the song is not a favorite.
     */
    @Transaction
    @Query("SELECT * FROM favorites WHERE id = :songId")
    suspend fun isFavorite(songId: String): SongFavorites?

    @Transaction
    @Query("SELECT * FROM favorites")
    fun getAllCurrentFavoritesList(): List<SongFullData>

    @Transaction
    @Query("DELETE FROM songs_categories")
    suspend fun deleteAllCategories()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(categories: ArrayList<SongCategory>)

    @Query("DELETE FROM songs_categories_name")
    suspend fun deleteAllCategoryNames()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategoryNames(catNames: ArrayList<SongCategoryName>)

    @Query("DELETE FROM songs")
    suspend fun deleteAllSongs()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSongs(songs: ArrayList<Song>)


    /**
     * Removes only rewarded unlocks. Rows with is_rewarded 0 remain.
     */
    @Transaction
    @Query("DELETE FROM  unlocked_categories_classical_music WHERE is_rewarded = 1")
    suspend fun setPremiumCatsCatsAsRewarded()


    /**
     * All three deletes share one transaction, so an exception rolls back every one of them.
     */
    @Transaction
    suspend fun deleteAllData(){
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllSongs()
    }

    /**
     * Categories, names and songs commit together or not at all. REPLACE overwrites rows whose
     * primary keys match.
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
    suspend fun reorderCats(catIds: List<String>) {
        // For [a, b, c]: c gets -100, b gets -200 and a gets -300. An empty list writes nothing.
        var step = 1
        for (i in catIds.size - 1 downTo 0) {
            setCategoryOrder(catIds[i], step * -100)
            step++
        }
    }

    // Same as reorderCats, but with a larger step so featured categories stay ahead of reordered ones
    suspend fun setCategoriesAsFeatured(catIds: List<String>) {
        // For [a, b]: b gets -1000 and a gets -2000.
        var step = 1
        for (i in catIds.size - 1 downTo 0) {
            setCategoryOrder(catIds[i], step * -1000)
            step++
        }
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setCategoriesAsPremium(catsToLock: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(catState : ClassicalMusicUnlockedCategories)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun deleteCategoryLockState(catState : ClassicalMusicUnlockedCategories)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun forceUnlockCats(catState : List<String>)

    /**
     * Matches by primary key. A row that is not present deletes nothing.
     */
    @Delete()
    suspend fun deleteFavoriteSong(favoriteSong: SongFavorites)

    /**
     * There is no ORDER BY, so this query does not fix which row counts as first.
     */
    @Transaction
    @Query("SELECT 0, cat_id, is_rewarded, content_provider FROM unlocked_categories_classical_music_VIEW LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo():ClassicalMusicUnlockedCategories


}
