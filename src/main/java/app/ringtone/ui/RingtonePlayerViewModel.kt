package app.ringtone.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppUtils
import app.ringtones.events.OpenSingleRingtone
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.exoplayer.MusicService
import app.ringtone.listeners.FavoritesItemHandler
import uistate.EmptyState

class RingtonePlayerViewModel() : ViewModel(), FavoritesItemHandler {

    /**
     * These lateinit fields must be assigned before loadFavorites or stopPlayback run. Otherwise
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var favorites: LiveData<List<RingtoneItem>>
    lateinit var ringtonesRepository: RingtonesRepository
    val loadingState = MutableLiveData<EmptyState>(EmptyState.LOADING)
    val playRequests = SingleLiveEvent<OpenSingleRingtone>()
    lateinit var musicService: MusicService
    var searchQuery = ""
    lateinit var context: Context

    override fun playRingtone(ringtone: RingtoneItem) {
        playRequests.postValue(OpenSingleRingtone(ringtone))
    }

    suspend fun loadFavorites() {
        val lang = AppUtils.getChosenLanguage(context)
        // This replaces the favorites reference, so observers must attach after loading completes.
        favorites = ringtonesRepository.getFavorites(lang)
    }

    fun stopPlayback() {
        musicService.stopPlayback()
    }

}
