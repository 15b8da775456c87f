package com.landetor.core.dynamic_features.bird_sounds.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery

import com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories
import com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundFavorites
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity
import com.landetor.core.dynamic_features.bird_sounds.database.relations.SoundFullData

@Dao
interface BirdSoundsDAO {

    @Query("SELECT * FROM SoundCategoryName where language=:languageType")
    fun getAllCategories(languageType: String): LiveData<List<SoundCategoryName>>

    @Query("SELECT * FROM category where id=:id AND currentLanguageType=:languageType")
    suspend fun getCategoryById(id: String, languageType: String): SoundCategoryName?

    @Query("SELECT * FROM category where soundId=:soundId")
    suspend fun getCategoryBySoundId(soundId: String): SoundCategoryName?

    @Query("SELECT catId FROM category order by categoryFinalPosition limit 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("SELECT * FROM sound where catId=:id order by position")
    fun getAllCurrentSoundsByCatId(id: String): List<SoundFullData>

    @Query(
        "SELECT sound.*," +
                " (select path from name_sound_locale where language=:languageType and sound.id = name_sound_locale.id_ref limit 1) as localeSoundName," +
                " sound_favorites.id_sound_favorite as localeFavoriteSound," +
                " (select sound_category_name.categoryName from sound_category_name where sound_category_name.language=:languageType and sound.catId = sound_category_name.catId limit 1) as localeSoundCategoryName" +
                " from sound INNER JOIN sound_favorites ON sound.uniqueName = sound_favorites.id_sound_favorite " +
                " where sound.catId = 'favorite' order by position"
    )
    fun getAllCurrentFavoritesList(languageType: String):List<SoundFullData>

    @Query(
        "SELECT sound.*," +
                " (select path from name_sound_locale where language=:languageType and sound.id = name_sound_locale.id_ref limit 1) as localeSoundName," +
                " sound_favorites.id_sound_favorite as localeFavoriteSound," +
                " (select sound_category_name.categoryName from sound_category_name where sound_category_name.language=:languageType and sound.catId = sound_category_name.catId limit 1) as localeSoundCategoryName" +
                " " +
                "from sound" +
                " LEFT OUTER JOIN sound_favorites ON sound.uniqueName = sound_favorites.id_sound_favorite " +
                "where sound.catId=:id order by position"
    )
    fun getAllSoundsById(id: String): LiveData<List<SoundFullData>>

    @Query(
        "SELECT path from sound INNER JOIN name_sound_locale where name_sound_locale.language=:languageType " +
                "and sound.id = name_sound_locale.id_ref AND name_sound_locale.path like '%'|| :id || '%' limit 1"
    )
    suspend fun searchSounds(id: String, languageType: String): String?

    @Query("SELECT categoryName FROM sound_category_name where language=:languageType AND categoryName like '%'|| :id || '%' limit 1")
    suspend fun searchCategoryNames(id: String, languageType: String): String?

    @Query("SELECT catId from sound where url =:url LIMIT 1")
    suspend fun getSingleSoundByUrl(url:String): String?

    @Query(
        "SELECT sound.*," +
                " (select path from name_sound_locale where language=:languageType and sound.id = name_sound_locale.id_ref limit 1) as localeSoundName," +
                " sound_favorites.id_sound_favorite as localeFavoriteSound," +
                " (select sound_category_name.categoryName from sound_category_name where sound_category_name.language=:languageType and sound.catId = sound_category_name.catId limit 1) as localeSoundCategoryName" +
                " " +
                "from sound" +
                " LEFT OUTER JOIN sound_favorites ON sound.uniqueName = sound_favorites.id_sound_favorite " +
                "where sound.catId=:categoryId and sound.id=:id order by position"
    )
    fun getSingleSoundsById(categoryId: String, id: String): LiveData<SoundFullData>

    @RawQuery(observedEntities = [Sound::class])
    fun getCurrentSoundById(whereCondition:String,currentLanguageType:String): SoundFullData

    @Query("SELECT a.isPremium FROM category_lock_types as a where a.category_name=:categoryId limit 1")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    @Query("SELECT a.isPremium FROM category_lock_types as a where a.category_name=:categoryId limit 1")
    fun isCategoryLockedSimpleBool(categoryId: String): Boolean

    @Query("SELECT a.isPremium FROM category_lock_types as a where a.category_name=:categoryId limit 1")
    fun isCategoryClickedLocked(categoryId: String):Boolean

    @Query("SELECT a.unlock_type FROM category_lock_types as a where a.category_name=:categoryId limit 1")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    @Query("SELECT a.category_name FROM category_lock_types as a where a.category_name=:categoryId limit 1")
    fun getCategoryNameInEnglish(categoryId: String): String

    @Query("SELECT 5 IN (SELECT isLiked FROM sound_favorites where id_sound_favorite = :soundId)")
    suspend fun isFavorite(soundId: String): Boolean

    @Query("SELECT isLiked FROM sound_favorites where id_sound_favorite = :soundId order by isLiked")
    fun getFavorites(soundId: String): LiveData<Int>

    @Query("SELECT a.category_name FROM category_lock_types as a where a.category_name=:categoryId limit 1")
    fun getCategoryNameInEnglishLiveData(categoryId: String): LiveData<String>

    @Query("delete from sound")
    suspend fun deleteAllSounds()

    @Query("delete from sound_category")
    suspend fun deleteAllCategories()

    @Query("delete from sound_category_name")
    suspend fun deleteAllCategoryNames()

    @Query("delete from name_sound_locale")
    suspend fun deleteAllSoundNames()

    @Query("select * from category where currentLanguageType=:languageType limit (80 / 20)")
    suspend fun getMPCategories(languageType: String): ArrayList<SoundCategoryName>

    @Insert
    suspend fun insertAllSounds(sounds: ArrayList<Sound>)

    @Insert
    suspend fun insertAllCategories(categorys: ArrayList<SoundCategory>)

    @Insert
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<SoundCategoryName>)

    @Insert
    suspend fun insertAllSoundNames(soundNames: ArrayList<SoundNameDBEntity>)

    @Query("select count(*)  from sound ")
    suspend fun getSoundTotalNum(): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategoryLockState(locks: BirdSoundsUnlockedCategories)

    @Query("UPDATE category_lock_types SET isPremium = 0 WHERE category_name IN (:categoryIds)")
    suspend fun setCategoriesAsFeatured(categoryIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteSound(sound: SoundFavorites)

    @Delete
    suspend fun deleteFavoriteSound(sound: SoundFavorites)

    @Query("UPDATE category_lock_types SET isPremium = 1 WHERE category_name IN (:categoryIds)")
    suspend fun setCategoriesAsPremium(categoryIds: List<String>)

    @Query("UPDATE category_lock_types SET unlock_type = 1 WHERE isPremium == 1")
    suspend fun setPremiumCatsCatsAsRewarded()

    @Delete
    suspend fun deleteCategoryLockState(locks: BirdSoundsUnlockedCategories)
    @Query("UPDATE category_lock_types SET unlock_type = 1 WHERE category_name IN (:categoryIds)")
    suspend fun forceUnlockCats(categoryIds :List<String>)

    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllSoundNames()
        deleteAllSounds()
    }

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
