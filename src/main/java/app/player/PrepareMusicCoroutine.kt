/*
 * Callable that loads the service's music source on the IO dispatcher, without resetting the queue
 * and with no module or parent id, and suspends until loading ends.
 */
package app.player

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrepareMusicCoroutine(private val service: ForegroundMusicService) {
    suspend operator fun invoke() {
        withContext(
            context = Dispatchers.IO,
            block = LoadMediaItemsJob(
                service.musicSource,
                false,
                null,
                null
            )
        )
    }
}
