/*
 * Holds the state for one category's ringtone screen. loadCategoryState fills the ringtone list,
 * lock state and lock type from the repository, and ringtoneSelectionEvents carries ringtone
 * clicks out as OpenSingleRingtone events. The repository and music service are lateinit, so the
 * owner must assign them before either method that uses them runs.
 */
package app.ringtone.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppUtils
import app.ringtone.listeners.FavoritesItemHandler
import app.ringtones.events.OpenSingleRingtone
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.exoplayer.MusicService
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryRingtonesViewModel : ViewModel(),
    FavoritesItemHandler {

    val loadingState = MutableStateFlow<Any?>(null)

    lateinit var isUserPremium: LiveData<Boolean>

    lateinit var ringtonesRepository: RingtonesRepository

    val ringtoneSelectionEvents: f0_2<Any> = f0_2(1)

    lateinit var musicService: MusicService

    var ringtones: LiveData<List<RingtoneItem>> = MutableLiveData()
    var categoryLocked: LiveData<Boolean> = MutableLiveData(false)
    val isCategoryUnlocked: LiveData<Boolean> get() = categoryLocked
    val lockType: Int get() = categoryLockType
    val isOnline = MutableLiveData(true)
    var categoryLockType = 1
    var selectedCategoryName: String = ""

    override fun onRingtoneClick(ringtone: RingtoneItem) {
        // The click is wrapped in an event and posted, so the screen observing
        // ringtoneSelectionEvents decides how to open it.
        ringtoneSelectionEvents.postValue(OpenSingleRingtone(ringtone))
    }

    suspend fun loadCategoryState(categoryName: String, context: Context) {
        val chosenDisplayLanguage = AppUtils.getChosenLanguage(context)

        // The ringtones and categoryLocked references are replaced here rather than posted to, so
        // observers must subscribe after this returns or they keep watching the earlier, empty
        // LiveData.
        ringtones = ringtonesRepository.getAllRingtonesById(categoryName, chosenDisplayLanguage)
        categoryLocked = ringtonesRepository.isCategoryLocked(categoryName)
        categoryLockType = ringtonesRepository.getCategoryLockType(categoryName)
    }

    fun resetShowImage(online: Boolean) {
        isOnline.value = online
    }

    fun stopPlayback() {
        musicService.stopPlayback()
    }

}
