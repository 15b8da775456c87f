package app.ringtone.ui

import android.content.Context
import androidx.lifecycle.c1_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import app.deeplink.AppUtils
import app.ringtones.events.OpenSingleRingtone
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.exoplayer.MusicService
import app.ringtone.listeners.FavoritesItemHandler
import uistate.EmptyState

class RingtonePlayerViewModel() : c1_2(), FavoritesItemHandler {

    /**
     * These lateinit fields must be assigned before loadFavorites or stopPlayback run. Otherwise
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var favorites: d0_2<List<RingtoneItem>>
    lateinit var ringtonesRepository: RingtonesRepository
    val loadingState = h0_2<EmptyState>(EmptyState.LOADING)
    val playRequests = f0_2<OpenSingleRingtone>(1)
    lateinit var musicService: MusicService
    var searchQuery = ""
    lateinit var context: Context

    override fun playRingtone(ringtone: RingtoneItem) {
        playRequests.i(OpenSingleRingtone(ringtone))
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
