package app.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import app.deeplink.MediaItemInfo
import com.landetor.core.dynamic_features.bird_sounds.database.repository.BirdSoundsRepository
import com.landetor.core.dynamic_features.bird_sounds.ui.data.SoundItem
import com.landetor.core.dynamic_features.classicalmusic.database.repository.ClassicalMusicRepository
import com.landetor.core.utils.LastActiveModule
import java.util.Locale

/**
 * The playlist of the foreground music service: bird sounds or classical music, one category or
 * the favorites, as media metadata. Listeners given to whenReady run once a load has finished.
 */
class MediaLibrary(
    private val context: Context,
    private val birdSoundsRepository: BirdSoundsRepository,
    private val classicalMusicRepository: ClassicalMusicRepository
) {
    var songs: List<MediaMetadataCompat> = emptyList()
    val itemsForPlay get() = songs

    private var ready = false
    private val readyListeners = mutableListOf<(Boolean) -> Unit>()

    /** Calls the listener now when the library is loaded, otherwise after the next load. */
    fun whenReady(listener: (Boolean) -> Unit) {
        val now = synchronized(readyListeners) { ready.also { if (!it) readyListeners.add(listener) } }
        if (now) listener(true)
    }

    /** A reset queue loads the favorites; otherwise the category parentId, if any. */
    suspend fun load(resetQueue: Boolean, module: LastActiveModule?, parentId: String?) {
        val language = Locale.getDefault().language
        songs = when (module) {
            LastActiveModule.CLASSICAL_MUSIC ->
                if (resetQueue) classicalMusicRepository.getAllCurrentFavoritesList()
                else if (parentId != null) classicalMusicRepository.getAllCurrentSongsByCatId(parentId) else emptyList()
            LastActiveModule.BIRD_SOUNDS ->
                (if (resetQueue) birdSoundsRepository.getAllCurrentFavoritesList(language)
                else if (parentId != null) birdSoundsRepository.getAllCurrentSoundsByCatId(language, parentId) else emptyList())
                    .map { it.asMediaItemInfo() }
            else -> return
        }.map { it.toMetadata() }
        val listeners = synchronized(readyListeners) { ready = true; readyListeners.toList().also { readyListeners.clear() } }
        // The listeners prepare the player, which takes calls on the main thread only.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { listeners.forEach { it(true) } }
    }

    /** A bird sound read as a media item: its name as title, its author as artist. */
    private fun SoundItem.asMediaItemInfo(): MediaItemInfo = object : MediaItemInfo {
        override fun getItemTitle() = name
        override fun getItemMediaID() = id
        override fun getItemDisplayTitle() = name
        override fun getItemDisplaySubtitle() = author
        override fun getItemDisplayDescription() = author
        override fun getItemDisplayIconUri() = image_url
        override fun getItemAlbumArtUri() = image_url
        override fun getItemArtist() = author
        override fun getItemMediaUri() = song_url
    }

    private fun MediaItemInfo.toMetadata(): MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, itemMediaID)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, itemTitle)
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, itemArtist)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, itemMediaUri)
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, itemAlbumArtUri)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, itemDisplayTitle)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, itemDisplaySubtitle)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, itemDisplayDescription)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, itemDisplayIconUri)
        .build()
}
