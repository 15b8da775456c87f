/*
 * Callable that loads media items off the main thread, then makes the requested item the service's
 * current metadata and signals that the root's children changed.
 */
package app.player

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.landetor.core.utils.LastActiveModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayMediaCoroutine(
    private val mediaId: String?,
    private val resetQueue: Boolean,
    private val parentId: String?,
    private val service: ForegroundMusicService,
    private val lastActiveModule: LastActiveModule?
) {
    suspend operator fun invoke() {
        // Nothing happens without a mediaId, or when the queue is kept and there is no parentId to
        // load from.
        mediaId ?: return

        if (!resetQueue && parentId == null) return

        // Loading runs on the IO dispatcher and finishes before the service state below is
        // changed.
        withContext(
            context = Dispatchers.IO,
            block = LoadMediaItemsJob(
                service.musicSource,
                resetQueue,
                lastActiveModule,
                parentId
            )
        )

        service.apply {
            isPlayerReady = false
            // currentMetadata becomes null if no loaded item has this mediaId.
            currentMetadata = musicSource.itemsForPlay.find { mediaId == it.description.mediaId }
        }.also { currentService ->
            currentService.notifyChildrenChanged("root_id")
        }
    }
}
