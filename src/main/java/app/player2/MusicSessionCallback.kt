package app.player2

import android.os.Bundle
import app.player.ContentChangeHandler
import app.player.MediaLibrary
import app.player.ServiceCommand
import app.player.ServiceStateListener
import com.landetor.core.utils.LastActiveModule
import h8.h2_2
import n8.a_2

/** Dispatches the custom session commands to the matching playback callbacks. */
class MusicSessionCallback(private val pauseCurrentSongPlayback: ServiceCommand,
                           private val resumeCurrentSongPlayback: ServiceCommand,
                           private val startStillListeningTimer: ServiceCommand,
                           private val stopStillListeningTimer: ServiceCommand,
                           private val notifyContentChangedCallBack: ContentChangeHandler,
                           private val musicSource: MediaLibrary,
                           private val playerPrepared: ServiceStateListener) :
    a_2
{
    // Unknown commands are ignored. If extras is null, every value falls back to its default.
    override fun a(player: h2_2, command: String, extras: Bundle?)
    {
        when (command)
        {
            "PLAY_NEW_SONG_COMMAND" ->
            {
                // A missing bundle and a missing key both mean a non-favorites list.
                val favorites = extras?.getBoolean(
                    "PLAY_NEW_FAVORITES_LIST_BUNDLE_KEY", false) ?: false
                val songTitle = extras?.getString(
                    "PLAY_NEW_SONG_BUNDLE_KEY", null)
                val cateGory = extras?.getString(
                    "PLAY_NEW_CAT_LIST_BUNDLE_KEY", null)
                var storageType: LastActiveModule? = null
                // A missing or mistyped value makes the non-null cast throw; the catch leaves
                // storageType null.
                try
                {
                    storageType = extras?.getSerializable(
                        "PLAY_NEW_ITEM_STORAGE_TYPE_BUNDLE_KEY") as LastActiveModule
                }catch(_: Exception){ }
                // Arguments go as favorites, category, title, storage type, which differs from the
                // order they are read above.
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
        }
    }
}
