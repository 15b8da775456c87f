package app.player

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.landetor.core.utils.LastActiveModule
import kotlinx.coroutines.launch

/**
 * Plays a new song: the favorites list replaces the queue, otherwise the song's category is
 * loaded; the song is found by its media id (the title the command carries).
 */
class ContentChangeHandler(private val service: ForegroundMusicService) :
        (Boolean, String?, String?, LastActiveModule?) -> Unit {
    override fun invoke(favorites: Boolean, category: String?, mediaId: String?, storageType: LastActiveModule?) {
        service.serviceScope.launch { PlayMediaCoroutine(mediaId, favorites, category, service, storageType)() }
    }
}
