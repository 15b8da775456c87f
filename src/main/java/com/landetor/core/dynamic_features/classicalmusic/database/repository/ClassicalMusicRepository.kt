/*
 * Wraps ClassicalMusicDAO for the classical music feature, so callers get either raw DAO results
 * or results passed through a mapper. Suspend functions cover bulk reload, category flags such as
 * lock, premium, featured and order, favorites, and search. A few functions don't suspend and
 * return LiveData or a plain value straight from the DAO for observing or immediate checks.
 * Favorites and unlocked categories both work by row presence: setting inserts a row and clearing
 * deletes it.
 */
package com.landetor.core.dynamic_features.classicalmusic.database.repository

import android.content.Context

import androidx.lifecycle.LiveData
import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData

import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDAO
import com.landetor.core.dynamic_features.classicalmusic.database.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.dynamic_features.classicalmusic.database.entity.Song
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongFavorites
import com.landetor.core.dynamic_features.classicalmusic.ui.mapper.CategoryCMItemMapper
import com.landetor.core.dynamic_features.classicalmusic.ui.mapper.CategoryCMListItemMapper
import com.landetor.core.dynamic_features.classicalmusic.ui.mapper.CategoryCMListMapper
import com.landetor.core.dynamic_features.classicalmusic.ui.mapper.SingleSongMapper
import com.landetor.core.dynamic_features.classicalmusic.ui.mapper.SongListMapper
import com.landetor.core.dynamic_features.classicalmusic.ui.mapper.SongMapper

/**
 * Holds the DAO privately, so callers reach the database only through these methods.
 */
class ClassicalMusicRepository (val context: Context,
                                private val classicalMusicDAO: ClassicalMusicDAO)
{

    suspend fun deleteAllData() = classicalMusicDAO.deleteAllData()
    /**
     * All three lists go to the DAO in one call, so categories, their names and their songs are
     * written together; deleteAllData above is the matching bulk clear.
     */
    suspend fun insertAllData(categories: ArrayList<SongCategory>,
                              names: ArrayList<SongCategoryName>,
                              songs: ArrayList<Song>
                              ) =
        classicalMusicDAO.insertAllData(categories, names, songs)

    /**
     * Doesn't suspend, unlike isCategoryLockedSimpleBool below, and returns whatever type the
     * DAO's isCategoryLocked gives.
     */
    fun isCategoryLocked(categoryId: String) = classicalMusicDAO.isCategoryLocked(categoryId)
    suspend fun isCategoryLockedSimpleBool(id: String) = classicalMusicDAO.isCategoryLockedSimpleBool(id)

    /**
     * Each mapped getter builds a new mapper for the call and converts the DAO rows before
     * returning, so callers never see the database entities.
     */
    suspend fun getAllCategories(id: String) =
        CategoryCMListItemMapper().map(classicalMusicDAO.getAllCategories(id))

    suspend fun getAllCurrentSongsByCatId(id: String) =
        SongListMapper().map(classicalMusicDAO.getAllCurrentSongsByCatId(id))
    suspend fun getMPCategories(id: String) =
        CategoryCMListMapper().map(classicalMusicDAO.getMPCategories(id))
    suspend fun getCurrentSongById(id: String) =
        SingleSongMapper().map(classicalMusicDAO.getCurrentSongById(id))
    suspend fun getCategoryNameInEnglish(id: String) = classicalMusicDAO.getCategoryNameInEnglish(id)
    suspend fun getSongsTotalNum() = classicalMusicDAO.getSongsTotalNum()
    suspend fun getFirstCatIDForUnlockingOnVideo() = classicalMusicDAO.getFirstCatIDForUnlockingOnVideo()
    suspend fun forceUnlockCats(ids: List<String>) = classicalMusicDAO.forceUnlockCats(ids)
    suspend fun setCategoriesAsPremium(ids: List<String>) = classicalMusicDAO.setCategoriesAsPremium(ids)
    suspend fun setPremiumCatsCatsAsRewarded() = classicalMusicDAO.setPremiumCatsCatsAsRewarded()
    suspend fun reorderCats(ids: List<String>) = classicalMusicDAO.reorderCats(ids)
    suspend fun setCategoriesAsFeatured(ids: List<String>) = classicalMusicDAO.setCategoriesAsFeatured(ids)
    /**
     * Maps the favorites list with SongListMapper, while getFavorites below maps its DAO result
     * with SongMapper instead.
     */
    suspend fun getAllCurrentFavoritesList() = SongListMapper().map(classicalMusicDAO.getAllCurrentFavoritesList())
    suspend fun getCategoryBySongId(id: String) = classicalMusicDAO.getCategoryBySongId(id)

    suspend fun updateFavorite(isFav: Boolean, id: String)
    {
        // For true, a SongFavorites(id, true) row is inserted. For false, a row built from the
        // same id is deleted, so whether a song is a favorite depends on whether the row exists.
        if(isFav)
            classicalMusicDAO.insertFavoriteSong(SongFavorites(id, true))
        else
            classicalMusicDAO.deleteFavoriteSong(SongFavorites(id, isFav))
    }
    suspend fun getFavorites() = SongMapper().map(classicalMusicDAO.getFavorites())
    suspend fun isFavorite(id: String) = classicalMusicDAO.isFavorite(id)

    suspend fun getAllSongsById(id: String) = SongMapper().map(classicalMusicDAO.getAllSongsById(id))
    suspend fun getSingleSongByUrl(path: String) = classicalMusicDAO.getSingleSongByUrl(path)
    suspend fun getCategoryById(id: String, language: String) =
        CategoryCMItemMapper().map(classicalMusicDAO.getCategoryById(id, language))
    /**
     * The query string goes to the DAO unchanged, and the matching rows come back as a song list.
     */
    suspend fun SearchSongs(query: String) =
        SongListMapper().map(classicalMusicDAO.searchSongs(query))
    /**
     * Takes a language along with the query, so the search covers only that language's category
     * names.
     */
    suspend fun SearchCategoryNames(query: String, language: String) =
        CategoryCMListMapper().map(classicalMusicDAO.searchCategoryNames(query, language))

    /**
     * Returns LiveData so observers see lock type changes as the stored value changes.
     */
    fun getCategoryLockType(categoryId: String): LiveData<Int> = classicalMusicDAO.getCategoryLockType(categoryId)

    /**
     * Unlocking inserts the row for this id and locking deletes it, so a stored
     * ClassicalMusicUnlockedCategories row stands for the unlocked state, as the DAO reads it.
     */
    suspend fun updateCategoryLockState(id: String, isUnlocked: Boolean)
    {
        // Only the id is needed to build the row, since the same object serves for both inserting
        // and deleting.
        val category = ClassicalMusicUnlockedCategories(id)
        if (isUnlocked) classicalMusicDAO.insertCategoryLockState(category)
        else classicalMusicDAO.deleteCategoryLockState(category)
    }

    /**
     * Returns a Boolean without suspending, so the DAO query runs on the calling thread.
     */
    fun isCategoryClickedLocked(categoryId: String): Boolean = classicalMusicDAO.isCategoryClickedLocked(categoryId)

    //these come directly from db and not from mapper
    fun getSingleSongById(songId: String): LiveData<SongFullData> = classicalMusicDAO.getSingleSongById(songId)
    /**
     * LiveData counterpart to the suspending getCategoryNameInEnglish, for callers that observe
     * the name rather than read it once.
     */
    fun getCategoryNameInEnglishLiveData(categoryId: String): LiveData<String> = classicalMusicDAO.getCategoryNameInEnglishLiveData(categoryId)

}
