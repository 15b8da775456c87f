package app.ringtone.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import app.deeplink.AppUtils
import app.ringtone.listeners.FavoritesItemHandler
import app.ringtones.events.OpenSingleRingtone
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.exoplayer.MusicService

class CategoryRingtonesViewModel : ViewModel(),
    FavoritesItemHandler {

    var loadingState: d0_2<CategoryRingtonesLoadingState>? = null

    lateinit var ringtonesRepository: RingtonesRepository

    val ringtoneSelectionEvents: f0_2<RingtoneClickEvent> = f0_2(1)

    lateinit var musicService: MusicService

    var ringtones: d0_2<List<RingtoneItem>> = h0_2()
    var categoryLocked: d0_2<Boolean> = h0_2(false)
    /**
     * Stays 1 until loadCategoryState reads the category's lock type.
     */
    var categoryLockType = 1
    var selectedCategoryName: String = ""

    /**
     * Forwards the click as an OpenSingleRingtone event.
     */
    override fun onRingtoneClick(ringtone: RingtoneItem) {
        ringtoneSelectionEvents.i(OpenSingleRingtone(ringtone))
    }

    /**
     * Replaces the ringtones and categoryLocked holders with new instances, so anything observing
     * the old instances is not updated; observe after this returns.
     */
    suspend fun loadCategoryState(categoryName: String, context: Context) {
        // Ringtones are fetched for the user's chosen display language.
        val chosenDisplayLanguage = AppUtils.getChosenLanguage(context)

        ringtones = ringtonesRepository.getAllRingtonesById(categoryName, chosenDisplayLanguage)
        categoryLocked = ringtonesRepository.isCategoryLocked(categoryName)
        categoryLockType = ringtonesRepository.getCategoryLockType(categoryName)
    }

    fun stopPlayback() {
        musicService.stopPlayback()
    }

}
