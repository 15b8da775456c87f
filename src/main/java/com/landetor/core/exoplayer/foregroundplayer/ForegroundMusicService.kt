package com.landetor.core.exoplayer.foregroundplayer

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.player.ContentChangeHandler
import app.player.MediaLibrary
import app.player.MediaSessionQueueNavigator
import app.player.PlayerEventListener
import app.player.PrepareMusicCoroutine
import app.player.ServiceCommand
import app.player.ServiceStateListener
import app.player2.ForegroundPlayerListener
import session.MusicNotificationListener
import app.player2.MusicSessionCallback
import app.di.factory.HiltBaseApplication
import app.di.factory.SingletonComponentImpl
import app.di.factory.SwitchingProvider
import com.animalsounds.natureringtoneapp.R

class ForegroundMusicService : MediaBrowserServiceCompat() {

    var serviceJob: Job? = null
    val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Exo Player
    var playerJob: Job? = null
    lateinit var dataSourceFactory: DataSource.Factory
    lateinit var exoPlayer: ExoPlayer

    lateinit var musicSource: MediaLibrary
    lateinit var musicNotificationManger: PlayerNotificationManager
    lateinit var mediaSessionCompat: MediaSessionCompat
    lateinit var mediaSessionConnector: MediaSessionConnector

    var isForeground = false
    var isPlayerReady = false

    lateinit var musicPlayerListener: ForegroundPlayerListener

    var currentMetadata: MediaMetadataCompat? = null

    companion object{
        @JvmField
        val currentMediaId = MutableLiveData<Long>().apply {
            postValue(-1L)
        }

        @JvmStatic
        fun preparePlaylist(
            musicService: ForegroundMusicService,
            mediaItems: List<MediaMetadataCompat>,
            metadata: MediaMetadataCompat
        ) {
            // Falls back to 0 when the list is empty or metadata is absent (indexOf gives -1).
            // Index 0 also yields 0. For [a, b, c] with metadata b the start index is 1.
            val initialMediaItemIndex =
                if (mediaItems.isEmpty()) {
                    0
                } else
                    if (mediaItems.indexOf(metadata) > 0) mediaItems.indexOf(
                        metadata
                    )
                    else 0
            val dataSourceF = musicService.dataSourceFactory
            // Concatenates one progressive source per song of the music source
            val mediaSources = ConcatenatingMediaSource()
            // Builds one source per entry of musicSource.songs, not of mediaItems, so
            // initialMediaItemIndex is applied to this list.
            for (song in musicService.musicSource.songs) {
                val mediaUri = song.getString("android.media.metadata.MEDIA_URI")
                // A song without MEDIA_URI gets a null uri rather than being skipped.
                val mediaItem = MediaItem.Builder().setUri(mediaUri).build()
                // Each source is appended at the end, so position i in the concatenation matches
                // song i.
                mediaSources.addMediaSource(ProgressiveMediaSource.Factory(dataSourceF).createMediaSource(mediaItem))
            }
            musicService.exoPlayer.setMediaSource(mediaSources)
            musicService.exoPlayer.prepare()
            // Seeks to the chosen item before playWhenReady is set, so playback starts there
            // instead of at item 0.
            musicService.exoPlayer.seekTo(initialMediaItemIndex, 0L)
            musicService.exoPlayer.setPlayWhenReady(true)
            if (musicService.musicSource.songs.isNotEmpty()) {
                // Attaches the player to the notification
                musicService.musicNotificationManger.setPlayer(musicService.exoPlayer)
            }
        }
    }

    lateinit var pendingResult: Result<MutableList<MediaBrowserCompat.MediaItem>>

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
        BrowserRoot("root_id", null)

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Detaching lets the result be sent later, once the library is ready. Each call overwrites
        // pendingResult. Parents other than "root_id" stay detached.
        result.detach()

        pendingResult = result

        if (parentId == "root_id") {
            musicSource.whenReady(
                ServiceStateListener(this, 1)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The player, its data sources and the media library come from the app's bindings.
        val component = (application as HiltBaseApplication).generatedComponent() as SingletonComponentImpl
        dataSourceFactory = SwitchingProvider<DataSource.Factory>(component, 45).get()
        exoPlayer = SwitchingProvider<ExoPlayer>(component, 46).get()
        musicSource = SwitchingProvider<MediaLibrary>(component, 48).get()

        exoPlayer.addListener(PlayerEventListener(this))

        // Runs in serviceScope, which onDestroy cancels.
        serviceScope.launch { PrepareMusicCoroutine(this@ForegroundMusicService)() }

        // Null when the package has no launch activity. FLAG_IMMUTABLE keeps the intent's contents
        // fixed.
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }

        mediaSessionCompat = MediaSessionCompat(this, "ForegroundMusicService").apply {
            setSessionActivity(launchIntent)
            isActive = true
        }

        // Set the session's token so that client activities can communicate with it.
        sessionToken = mediaSessionCompat.sessionToken

        // The notification manager uses the same session token as the browser service.
        musicNotificationManger = PlayerNotificationManager.Builder(this, 1, "music_playback")
            .setChannelNameResourceId(R.string.music_playback_channel)
            .setNotificationListener(MusicNotificationListener(this))
            .build()
        musicNotificationManger.setMediaSessionToken(mediaSessionCompat.sessionToken)

        val sessionCallback = MusicSessionCallback(
            ServiceCommand(
                this@ForegroundMusicService,
                0
            ),
            ServiceCommand(
                this@ForegroundMusicService,
                1
            ),
            ServiceCommand(
                this@ForegroundMusicService,
                2
            ),
            ServiceCommand(
                this@ForegroundMusicService,
                3
            ),
            ContentChangeHandler(this@ForegroundMusicService),
            musicSource,
            ServiceStateListener(this@ForegroundMusicService, 0)
        )

        mediaSessionConnector = MediaSessionConnector(mediaSessionCompat)
        mediaSessionConnector.setPlaybackPreparer(sessionCallback)
        mediaSessionConnector.setQueueNavigator(MediaSessionQueueNavigator(this))
        mediaSessionConnector.setPlayer(exoPlayer)

        // Kept in a field so onDestroy can remove this exact listener.
        musicPlayerListener = ForegroundPlayerListener(this)
        exoPlayer.addListener(musicPlayerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the service's coroutines before the player they use is released.
        serviceScope.cancel()
        exoPlayer.removeListener(musicPlayerListener)
        exoPlayer.release()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Clearing the task stops playback. Any other teardown is left to onDestroy.
        exoPlayer.stop()
    }
}
