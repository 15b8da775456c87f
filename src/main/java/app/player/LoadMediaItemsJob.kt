package app.player

import com.landetor.core.utils.LastActiveModule
import kotlinx.coroutines.CoroutineScope

/** Loads the media library's playlist; the block for withContext(Dispatchers.IO, ...). */
fun LoadMediaItemsJob(
    musicSource: MediaLibrary,
    resetQueue: Boolean,
    lastActiveModule: LastActiveModule?,
    parentId: String?
): suspend CoroutineScope.() -> Unit = { musicSource.load(resetQueue, lastActiveModule, parentId) }
