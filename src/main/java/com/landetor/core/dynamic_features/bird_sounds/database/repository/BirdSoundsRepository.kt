/*
 * Gives the bird sounds feature one entry point to its database: every method forwards to the DAO
 * passed in, and most reads run the DAO result through a mapper from the UI layer. Writes
 * (favorites, lock state, premium and featured flags, bulk insert and delete) return the DAO's
 * result without mapping. Each mapper is created anew per call, so no state is kept between calls.
 * Text reads take a language code, and the repository puts language first while several DAO
 * queries expect the id first.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.repository

import android.content.Context
import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDAO
import com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories
import com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundFavorites
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity
import com.landetor.core.dynamic_features.bird_sounds.ui.mapper.CategoryBSItemMapper
import com.landetor.core.dynamic_features.bird_sounds.ui.mapper.CategoryBSListItemMapper
import com.landetor.core.dynamic_features.bird_sounds.ui.mapper.CategoryBSListMapper
import com.landetor.core.dynamic_features.bird_sounds.ui.mapper.SingleSoundMapper
import com.landetor.core.dynamic_features.bird_sounds.ui.mapper.SoundListMapper
import com.landetor.core.dynamic_features.bird_sounds.ui.mapper.SoundMapper

/**
 * Keeps no state beyond the two constructor values, so one instance can serve all callers as long
 * as the DAO stays valid.
 */
class BirdSoundsRepository(val context: Context, private val birdSoundsDAO: BirdSoundsDAO) {

    /**
     * Favorites are kept as rows: true inserts one for the sound, false deletes it.
     */
    suspend fun updateFavorite(favorite: Boolean, soundId: String) {
        // The same entity shape is built for both branches, e.g. updateFavorite(false, "s1")
        // passes SoundFavorites("s1", false) to the delete call.
        val favoriteEntity = SoundFavorites(soundId, favorite)
        if (favorite) birdSoundsDAO.insertFavoriteSound(favoriteEntity) else birdSoundsDAO.deleteFavoriteSound(favoriteEntity)
    }

    // An unlocked category is stored as a row; unlocking inserts it, locking removes it
    suspend fun updateCategoryLockState(categoryId: String, unlock: Boolean) {
        val entity = BirdSoundsUnlockedCategories(categoryId)
        if (unlock) birdSoundsDAO.insertCategoryLockState(entity) else birdSoundsDAO.deleteCategoryLockState(entity)
    }


    suspend fun isFavorite(soundId: String): Boolean = birdSoundsDAO.isFavorite(soundId)

    /**
     * The four lists are handed over in this order and unchanged; how they are written together is
     * up to the DAO.
     */
    suspend fun insertAllData(
        list1: java.util.ArrayList<SoundCategory>,
        list2: java.util.ArrayList<SoundCategoryName>,
        list3: java.util.ArrayList<Sound>,
        list4: ArrayList<SoundNameDBEntity>
    ) =
        birdSoundsDAO.insertAllData(list1, list2, list3, list4)

    suspend fun getSoundsTotalNum(): Int = birdSoundsDAO.getSoundTotalNum()

    suspend fun setPremiumCatsCatsAsRewarded() = birdSoundsDAO.setPremiumCatsCatsAsRewarded()

    suspend fun deleteAllData() = birdSoundsDAO.deleteAllData()

    suspend fun getFirstCatIDForUnlockingOnVideo() =
        birdSoundsDAO.getFirstCatIDForUnlockingOnVideo()

    suspend fun forceUnlockCats(categoryIds: List<String>) =
        birdSoundsDAO.forceUnlockCats(categoryIds)

    suspend fun setCategoriesAsPremium(categoryIds: List<String>) = birdSoundsDAO.setCategoriesAsPremium(categoryIds)

    suspend fun setCategoriesAsFeatured(categoryIds: List<String>) = birdSoundsDAO.setCategoriesAsFeatured(categoryIds)

    /**
     * Uses the list-item mapper, whereas the premium-category and category-search reads below use
     * the list mapper.
     */
    suspend fun getAllCategories(language : String) = CategoryBSListItemMapper().map(birdSoundsDAO.getAllCategories(language))

    suspend fun getMPCategories(language : String) = CategoryBSListMapper().map(birdSoundsDAO.getMPCategories(language))

    /**
     * The DAO takes the category id before the language, the reverse of this method's parameters,
     * so swapping them here would silently query the wrong row.
     */
    suspend fun getCategoryById(language : String,categoryID : String) = CategoryBSItemMapper().map(birdSoundsDAO.getCategoryById(categoryID, language))

    /**
     * Both are passed on: the rows are the category's sounds, named in that language.
     */
    suspend fun getAllCurrentSoundsByCatId(language : String, categoryId: String) = SoundListMapper().map(birdSoundsDAO.getAllCurrentSoundsByCatId(categoryId, language))

    /**
     * Only the language is passed on; the id is not used in the lookup.
     */
    suspend fun getAllSoundsById(language: String, id : String) = SoundMapper().map(birdSoundsDAO.getAllSoundsById(language))

    suspend fun SearchSounds(searchText: String, language: String) = SoundListMapper().map(birdSoundsDAO.searchSounds(searchText, language))

    suspend fun SearchCategoryNames(searchText : String,language : String) = CategoryBSListMapper().map(birdSoundsDAO.searchCategoryNames(searchText, language))

    /**
     * Maps with the single-sound mapper, while the next method maps the current favorites with the
     * list mapper.
     */
    suspend fun getFavorites(language : String) = SoundMapper().map(birdSoundsDAO.getFavorites(language))

    suspend fun getAllCurrentFavoritesList(language : String) = SoundListMapper().map(birdSoundsDAO.getAllCurrentFavoritesList(language))

    /**
     * As with getCategoryById, the id and language swap places when passed to the DAO.
     */
    suspend fun getCurrentSoundsById(language : String, id: String) = SingleSoundMapper().map(birdSoundsDAO.getCurrentSoundById(id, language))

    /**
     * Not a suspend function, and no mapper is applied; the DAO's return value is handed back as
     * is, so the caller decides how to observe or await it.
     */
    fun isCategoryLocked(categoryId: String) = birdSoundsDAO.isCategoryLocked(categoryId)

    fun isCategoryClickedLocked(categoryId: String) = birdSoundsDAO.isCategoryClickedLocked(categoryId)

    fun getCategoryLockType(categoryId: String) = birdSoundsDAO.getCategoryLockType(categoryId)

    /**
     * Returns whatever the DAO gives, including null when it finds no category for the sound.
     */
    suspend fun getCategoryBySoundId(soundId: String): String? = birdSoundsDAO.getCategoryBySoundId(soundId)

    suspend fun getCategoryNameInEnglish(categoryId: String): String? = birdSoundsDAO.getCategoryNameInEnglish(categoryId)

    /**
     * Same lookup as the method above, but returned as LiveData for observers instead of a one-off
     * suspend result.
     */
    fun getCategoryNameInEnglishLiveData(categoryId: String) = birdSoundsDAO.getCategoryNameInEnglishLiveData(categoryId)

    /**
     * A suspend form of the lock check, passed through without a mapper.
     */
    suspend fun isCategoryLockedSimpleBool(categoryId: String) = birdSoundsDAO.isCategoryLockedSimpleBool(categoryId)

}
