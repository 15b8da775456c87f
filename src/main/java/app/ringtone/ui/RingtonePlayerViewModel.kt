/*
 * Holds the favorites list and playback controls for the ringtone screens. setupRepository must
 * run first, since loadFavorites and stopPlayback read lateinit fields. loadFavorites swaps the
 * repository's favorites LiveData into the single favorites holder and derives loadingState from
 * each emission. playRingtone turns a tap into an OpenSingleRingtone request on playRequests.
 */
package app.ringtone.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppUtils
import app.ringtones.events.OpenSingleRingtone
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.exoplayer.MusicService
import app.analytics.AnalyticsTracker
import app.deeplink.MediaUtils
import app.ringtone.listeners.FavoritesItemHandler
import androidx.lifecycle.MediatorLiveData
import v4.EmptyState
import v4.FavoritesState
import v4.LoadingState
import v4.NonEmptyState

class RingtonePlayerViewModel() : ViewModel(), FavoritesItemHandler {

    val favorites = MediatorLiveData<List<RingtoneItem>>()
    lateinit var ringtonesRepository: RingtonesRepository
    /**
     * Stays LoadingState until the first favorites emission reaches an active observer.
     */
    val loadingState = MutableLiveData<FavoritesState>(LoadingState)
    val playRequests = f0_2<OpenSingleRingtone>(1)
    lateinit var musicService: MusicService
    var searchQuery = ""
    lateinit var context: Context

    override fun playRingtone(ringtone: RingtoneItem) {
        playRequests.postValue(OpenSingleRingtone(ringtone))
    }

    /**
     * Kept so a later load can remove it from favorites before adding the new source.
     */
    private var favoritesSource: LiveData<*>? = null

    suspend fun loadFavorites() {
        // Uses the context stored by setupRepository and throws if that has not run.
        val lang = AppUtils.getChosenLanguage(context)
        favoritesSource?.let { favorites.removeSource(it) }
        val source = ringtonesRepository.getFavorites(lang)
        favoritesSource = source
        // Fed into the one favorites holder, so observers attached before the load see the result.
        favorites.addSource(source) {
            favorites.value = it
            // Example: null or an empty list gives EmptyState, and a one-item list gives
            // NonEmptyState.
            loadingState.value = if (it.isNullOrEmpty()) EmptyState else NonEmptyState
        }
    }

    val isOnline = MutableLiveData(true)

    /**
     * Only the repository, music service and context are stored. Calling loadFavorites or
     * stopPlayback before this throws.
     */
    fun setupRepository(ringtonesRepository: RingtonesRepository, musicService: MusicService, appEventsHelper: AnalyticsTracker, utils: MediaUtils, context: Context) {
        this.ringtonesRepository = ringtonesRepository
        this.musicService = musicService
        this.context = context
    }

    fun resetVolumeBarVisibility(online: Boolean) {
        isOnline.value = online
    }

    fun stopPlayback() {
        musicService.stopPlayback()
    }

}
