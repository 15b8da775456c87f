/*
 * Acts as the media session connector's playback preparer. For a new song, the extras bundle is
 * unpacked and handed to the content change handler. Prepare by media id looks the song up in the
 * media library and passes it to the prepared listener. Plain prepare, search and URI preparation
 * do nothing.
 */
package app.player2

import android.os.Bundle
import app.player.ContentChangeHandler
import app.player.MediaLibrary
import app.player.ServiceCommand
import app.player.ServiceStateListener
import com.landetor.core.utils.LastActiveModule
import android.net.Uri
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/** Dispatches the custom session commands to the matching playback callbacks. */
class MusicSessionCallback(private val pauseCurrentSongPlayback: ServiceCommand,
                           private val resumeCurrentSongPlayback: ServiceCommand,
                           private val startStillListeningTimer: ServiceCommand,
                           private val stopStillListeningTimer: ServiceCommand,
                           private val notifyContentChangedCallBack: ContentChangeHandler,
                           private val musicSource: MediaLibrary,
                           private val playerPrepared: ServiceStateListener) :
    MediaSessionConnector.PlaybackPreparer
{
    // Returns true when the string matches one of the five known commands, and false for any
    // other, which tells the connector the command was not handled here.
    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean
    {
        when (command)
        {
            "PLAY_NEW_SONG_COMMAND" ->
            {
                // Every extra is optional: with no bundle or no key, favorites is false and the
                // title and category are null.
                val favorites = extras?.getBoolean(
                    "PLAY_NEW_FAVORITES_LIST_BUNDLE_KEY", false) ?: false
                val songTitle = extras?.getString(
                    "PLAY_NEW_SONG_BUNDLE_KEY", null)
                val cateGory = extras?.getString(
                    "PLAY_NEW_CAT_LIST_BUNDLE_KEY", null)
                var storageType: LastActiveModule? = null
                try
                {
                    // The cast throws when the key is absent, since null cannot become the
                    // non-null LastActiveModule, or when the key holds another type; the empty
                    // catch leaves storageType null so the handler below is still called.
                    storageType = extras?.getSerializable(
                        "PLAY_NEW_ITEM_STORAGE_TYPE_BUNDLE_KEY") as LastActiveModule
                }catch(_: Exception){ }
                // The arguments go in the order favorites, category, title, storage type, which
                // differs from the order they are read above.
                notifyContentChangedCallBack(favorites, cateGory, songTitle, storageType)
            }
            "PAUSE_CURRENT_SONG_PLAYBACK" ->
            {
                pauseCurrentSongPlayback()
            }
            "RESUME_CURRENT_SONG_PLAYBACK" ->
            {
                resumeCurrentSongPlayback()
            }
            "START_STILL_LISTENING_TIMER" ->
            {
                startStillListeningTimer()
            }
            "STOP_STILL_LISTENING_TIMER" ->
            {
                stopStillListeningTimer()
            }
            else -> return false
        }
        return true
    }

    // The two flags are combined with a bitwise or, so the connector advertises only prepare and
    // play by media id.
    override fun getSupportedPrepareActions() =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare(playWhenReady: Boolean) = Unit

    // Prepares the playlist at the requested song, or at the first song when it is not loaded.
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?)
    {
        // find gives the first song whose description mediaId matches; when none matches, null is
        // passed to the listener.
        playerPrepared(musicSource.songs.find { it.description.mediaId == mediaId })
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit
}
