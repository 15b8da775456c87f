/*
 * Gives the ringtone feature a suspend API over RingtonesDAO. Each method moves its DAO call onto
 * Dispatchers.IO with withContext, so callers on the main thread can await the result without
 * blocking. Reads that feed the UI pass the DAO result through a mapper from the ui.mapper
 * package, built fresh on each call, and return the mapped value. Every other method returns the
 * DAO result unchanged. The class keeps no state beyond the context and DAO given at construction,
 * so its methods need no call order.
 */
package com.landetor.core.dynamic_features.ringtones.database.repository

import android.content.Context
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryLockState
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName
import com.landetor.core.dynamic_features.ringtones.database.entity.PlayedRingtone
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone
import com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites
import com.landetor.core.dynamic_features.ringtones.ui.mapper.CategoryRTItemMapper
import com.landetor.core.dynamic_features.ringtones.ui.mapper.CategoryRTListItemMapper
import com.landetor.core.dynamic_features.ringtones.ui.mapper.CategoryRTListMapper
import com.landetor.core.dynamic_features.ringtones.ui.mapper.RingtoneItemMapper
import com.landetor.core.dynamic_features.ringtones.ui.mapper.RingtoneListItemMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RingtonesRepository (val context: Context, private val ringtonesDAO: RingtonesDAO){

    /**
     * Hands all three lists to one DAO call, so clearing the previous catalog and inserting the
     * new categories, category names and ringtones is a single call for the caller instead of
     * separate delete and insert steps.
     */
    suspend fun deletePrevDataAndInsertNewData(
        listOfCategories: ArrayList<Category>,
        listOfCategoryNames:  ArrayList<CategoryName>,
        listOfRingtones: ArrayList<Ringtone>
    ) = withContext(Dispatchers.IO){
        ringtonesDAO.deletePrevDataAndInsertAllData(
            listOfCategories,
            listOfCategoryNames,
            listOfRingtones
        )
    }

    /**
     * Favorite status is kept as a RingtoneFavorites row. True inserts a row for the id, and false
     * asks the DAO to delete the row built from that same id. So updateFavorite(false, id)
     * followed by isFavorite(id) checks an id whose row was just deleted.
     */
    suspend fun updateFavorite(isFavorite: Boolean, ringtoneId: String) = withContext(Dispatchers.IO){
        if (isFavorite) ringtonesDAO.insertFavoriteRingtone(RingtoneFavorites(ringtoneId,isFavorite))
        else ringtonesDAO.deleteFavoriteRingtone(RingtoneFavorites(ringtoneId,isFavorite))
    }
    suspend fun isFavorite(ringtoneId: String) = withContext(Dispatchers.IO){
        ringtonesDAO.isFavorite(ringtoneId)
    }

    /**
     * The DAO filters by appLocalization, and CategoryRTListItemMapper converts the rows for the
     * category list UI. getMPCategories and SearchCategoryNames use CategoryRTListMapper instead.
     */
    suspend fun getAllCategories(appLocalization: String) = withContext(Dispatchers.IO){
        CategoryRTListItemMapper().map(ringtonesDAO.getAllCategories(appLocalization))
    }
    suspend fun getMPCategories(appLocalization: String) = withContext(Dispatchers.IO){
        CategoryRTListMapper().map(ringtonesDAO.getMPCategories(appLocalization))
    }

    suspend fun SearchCategoryNames(searchTerm: String, appLocalization: String) = withContext(Dispatchers.IO){
        CategoryRTListMapper().map(ringtonesDAO.searchCategoryNames(searchTerm,appLocalization))
    }
    suspend fun getAllRingtonesById(categoryId: String, appLocalization: String) = withContext(Dispatchers.IO){
        RingtoneItemMapper().map(ringtonesDAO.getAllRingtonesById(categoryId))
    }
    suspend fun SearchRingtones(searchTerm: String, appLocalization: String) = withContext(Dispatchers.IO){
        RingtoneListItemMapper().map(ringtonesDAO.searchRingtones(searchTerm))
    }


    suspend fun getFavorites(appLocalization: String) = withContext(Dispatchers.IO){
        RingtoneItemMapper().map(ringtonesDAO.getFavorites())
    }

    suspend fun getCategoryNameInEnglish(categoryId: String) = withContext(Dispatchers.IO){
        ringtonesDAO.getCategoryNameInEnglish(categoryId)
    }
    /**
     * Only obtaining the DAO result runs on the IO dispatcher, and that result is returned as is.
     */
    suspend fun getCategoryNameInEnglishLiveData(categoryId: String) = withContext(Dispatchers.IO){
        ringtonesDAO.getCategoryNameInEnglishLiveData(categoryId)
    }

    suspend fun wasRingtonePlayed(rtId: String) = withContext(Dispatchers.IO){
        ringtonesDAO.wasRingtonePlayed(rtId)
    }
    /**
     * Stores the given PlayedRingtone as built by the caller. wasRingtonePlayed is the matching
     * query by ringtone id.
     */
    suspend fun insertPlayedRingtone(ringtone:PlayedRingtone) = withContext(Dispatchers.IO){
        ringtonesDAO.insertPlayedRingtone(ringtone)
    }
    suspend fun getCategoryByRingtoneId(ringtoneID: String) = withContext(Dispatchers.IO){
        ringtonesDAO.getCategoryByRingtoneId(ringtoneID)
    }

    suspend fun getCategoryById(categoryID: String, appLocalization: String) = withContext(Dispatchers.IO){
        CategoryRTItemMapper().map(ringtonesDAO.getCategoryById(categoryID,appLocalization))
    }

    /**
     * Takes no arguments, so which category is returned is decided entirely by the DAO query.
     */
    suspend fun getFirstCatIDForUnlockingOnVideo() = withContext(Dispatchers.IO){
        ringtonesDAO.getFirstCatIDForUnlockingOnVideo()
    }

    suspend fun setPremiumCatsCatsAsRewarded() = withContext(Dispatchers.IO){
        ringtonesDAO.setPremiumCatsCatsAsRewarded()
    }
    // Locking removes the stored lock state row, unlocking stores one
    suspend fun updateCategoryLockState(categoryId: String, isLocked: Boolean)= withContext(Dispatchers.IO){
        // The isLocked flag is also copied into the CategoryLockState passed to either DAO call.
        if (isLocked) ringtonesDAO.deleteCategoryLockState(CategoryLockState(categoryId,isLocked))
        else ringtonesDAO.insertCategoryLockState(CategoryLockState(categoryId,isLocked))
    }
    suspend fun isCategoryLocked(categoryId: String) = withContext(Dispatchers.IO){
        ringtonesDAO.isCategoryLocked(categoryId)
    }
    suspend fun getCategoryLockType(categoryId: String) = withContext(Dispatchers.IO){
        ringtonesDAO.getCategoryLockType(categoryId)
    }
    /**
     * Like isCategoryLocked and getCategoryLockType, this returns the DAO answer for the id with
     * no mapping.
     */
    suspend fun isCategoryUnlockedBooleanType(categoryId: String) = withContext(Dispatchers.IO){
        ringtonesDAO.isCategoryUnlockedBooleanType(categoryId)
    }

    /**
     * Each list-based method forwards the whole id list in one DAO call. An empty list is still
     * passed on, and its effect depends on the DAO query.
     */
    suspend fun setCategoriesAsFeatured(catIDs: List<String>) = withContext(Dispatchers.IO){
        ringtonesDAO.setCategoriesAsFeatured(catIDs)
    }
    /**
     * catIDs is passed to the DAO in the order given, so callers supply the ids already arranged
     * as wanted.
     */
    suspend fun reorderCats(catIDs: List<String>) = withContext(Dispatchers.IO){
        ringtonesDAO.reorderCats(catIDs)
    }
    suspend fun setCategoriesAsPremium(catIDs: List<String>) = withContext(Dispatchers.IO){
        ringtonesDAO.setCategoriesAsPremium(catIDs)
    }
    suspend fun forceUnlockCats(catIDs: List<String>) = withContext(Dispatchers.IO){
        ringtonesDAO.forceUnlockCats(catIDs)
    }
}
