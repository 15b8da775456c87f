/*
 * Runs music playback as a media browser service that owns an ExoPlayer, a media session and a
 * playback notification. onCreate fills the lateinit fields from the app component, then builds
 * the session, publishes its token, and wires the session connector to the player with a preparer
 * and a queue navigator. Browse requests are detached and kept in pendingResult while the
 * library's whenReady callback is pending. preparePlaylist reads the service's fields to queue
 * every library song, seek to a start item and play, so it needs onCreate to have run first.
 * onDestroy releases the scope, session and player in turn.
 */
package com.landetor.core.exoplayer.foregroundplayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.util.Assertions as ViewBindingAdapter
import kotlinx.coroutines.SupervisorJob as CompletableCallback
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.upstream.DataSource.Factory as DataSourceFactory
import kotlinx.coroutines.CoroutineScope as CoroutineScopeImpl
import kotlinx.coroutines.Dispatchers
import com.google.android.exoplayer2.drm.DrmSessionManager as DrmProvider
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as ExtractorFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy as LoadErrorPolicy
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector as SessionConnector
import com.google.android.exoplayer2.MediaItem.Builder as MediaItemBuilder
import com.google.android.exoplayer2.ExoPlayer as PlayerEngine
import androidx.media.MediaBrowserServiceCompat as BrowserService
import app.di.factory.HiltBaseApplication
import app.di.factory.SingletonComponentImpl
import app.di.factory.SwitchingProvider
import app.player.MusicNotificationManager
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
import com.google.android.exoplayer2.source.ConcatenatingMediaSource as ConcatenatingSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource as ProgressiveSource
import com.google.android.exoplayer2.util.Util as Consumer
import java.util.Collections

typealias BrowserResult = MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>

class ForegroundMusicService : BrowserService() {

    var serviceJob: JobHandle? = null
    // The scope uses the main dispatcher with a SupervisorJob, so one failing child coroutine does
    // not cancel the others. onDestroy cancels the scope.
    val serviceScope: CoroutineScopeImpl =
        CoroutineScope(Dispatchers.Main + CompletableCallback(null))

    // Exo Player
    var playerJob: JobHandle? = null
    // The lateinit fields below are set in onCreate, and preparePlaylist reads several of them.
    // Reading one earlier throws UninitializedPropertyAccessException.
    lateinit var dataSourceFactory: DataSourceFactory
    lateinit var exoPlayer: PlayerEngine

    lateinit var musicSource: MediaLibrary
    lateinit var musicNotificationManger: MusicNotificationManager
    lateinit var mediaSessionCompat: MediaSessionCompat
    lateinit var mediaSessionConnector: SessionConnector

    // Service already has a setForeground(boolean), so the setter gets another JVM name.
    @set:JvmName("setForegroundShown")
    var isForeground = false
    var isPlayerReady = false

    lateinit var musicPlayerListener: ForegroundPlayerListener

    var currentMetadata: MediaMetadataCompat? = null

    companion object{
        /**
         * This lives in the companion, so all service instances share it. postValue delivers -1 on
         * the main thread later, so value can read null until that runs.
         */
        @JvmField
        val currentMediaId = MutableLiveData<Long>().apply {
            postValue(-1L)
        }

        /**
         * When the library has songs, this must run on the main thread with a player whose
         * application looper is the main looper. Otherwise the checks below throw.
         */
        @JvmStatic
        fun preparePlaylist(
            musicService: ForegroundMusicService,
            mediaItems: List<MediaMetadataCompat>,
            metadata: MediaMetadataCompat
        ) {
            // indexOf gives -1 when metadata is missing and 0 when it is first, and both map to
            // item 0. For example, metadata at position 3 of mediaItems starts playback at window
            // 3.
            val initialMediaItemIndex =
                if (mediaItems.isEmpty()) {
                    0
                } else
                    if (mediaItems.indexOf(metadata) > 0) mediaItems.indexOf(
                        metadata
                    )
                    else 0
            val exoInstance = musicService.exoPlayer
            val source = musicService.musicSource
            val dataSourceF = musicService.dataSourceFactory
            // Concatenates one progressive source per song of the music source
            val mediaSources = ConcatenatingSource()
            // Each song gets its own extractor factory, error policy and media item, so no loader
            // state is shared between songs.
            for (song in source.songs as List<MediaMetadataCompat>) {
                val extractorsProvider = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(ExtractorFactory()) }
                val drmLock = Any()
                val loadErrorPolicy = LoadErrorPolicy()
                // The key string is the platform's metadata key for a media URI.
                val mediaUri = song.getString("android.media.metadata.MEDIA_URI")
                val itemBuilder = MediaItemBuilder()
                itemBuilder.setUri(if (mediaUri == null) null else Uri.parse(mediaUri))
                val mediaItem = itemBuilder.build()
                // The builder sets no DRM fields, so this configuration is null and the else
                // branch supplies DRM_UNSUPPORTED.
                val drmSettings = mediaItem.playbackProperties!!.drmConfiguration
                val drmProvider: DrmProvider =
                    if (drmSettings != null && Consumer.SDK_INT >= 18) {
                        synchronized(drmLock) {
                            val manager =
                                if (!Consumer.areEqual(drmSettings, null)) DefaultDrmSessionManagerProvider().get(mediaItem)
                                else null
                            manager!!
                        }
                    } else {
                        DrmProvider.DRM_UNSUPPORTED
                    }
                // The last argument is the continue-loading check interval in bytes, 1048576 =
                // 1024 * 1024.
                val progressiveSource = ProgressiveSource.Factory(
                    dataSourceF,
                    extractorsProvider,
                    { drmProvider },
                    loadErrorPolicy,
                    1048576
                ).createMediaSource(mediaItem)
                // Inserting at the current size appends the source, so sources keep song order.
                // For example, the third song goes in at index 2.
                synchronized(mediaSources) {
                    val size = mediaSources.size
                    synchronized(mediaSources) {
                        mediaSources.addMediaSources(size, Collections.singletonList<MediaSource>(progressiveSource))
                    }
                }
            }
            val playerCore = exoInstance
            // The whole concatenation becomes the player's only source, so each song is one window
            // of it.
            val sourceList = Collections.singletonList<MediaSource>(mediaSources)
            playerCore.setMediaSources(sourceList)
            // Sources are set before prepare, and the seek to the start window at 0 ms comes after
            // it. playWhenReady then starts playback once buffering allows.
            musicService.exoPlayer.prepare()
            musicService.exoPlayer.seekTo(initialMediaItemIndex, 0L)
            musicService.exoPlayer.setPlayWhenReady(true)
            if (!(musicService.musicSource.songs as Collection<*>).isEmpty()) {
                // Attaches the player to the notification, which must run on the main looper
                val notificationManager = musicService.musicNotificationManger
                val player = musicService.exoPlayer
                val controller = notificationManager.playerNotificationManager
                // checkState throws IllegalStateException off the main thread. checkArgument
                // throws IllegalArgumentException if the player runs on another looper.
                ViewBindingAdapter.checkState(Looper.myLooper() == Looper.getMainLooper())
                ViewBindingAdapter.checkArgument(player.applicationLooper == Looper.getMainLooper())
                // Rebinding happens only when the player changes. The listener moves off the
                // previous player so it stops driving the notification.
                // Queues at most one pending update message, so repeated binds do not stack
                // updates.
                controller.setPlayer(player)
            }
        }
    }

    // Each onLoadChildren call overwrites this with the newest detached result.
    lateinit var pendingResult: BrowserResult

    // Every caller gets the same root id with no extras. No package or uid is checked.
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
        BrowserRoot("root_id", null)

    override fun onLoadChildren(
        parentId: String,
        result: BrowserResult
    ) {
        // detach lets the result be sent after this method returns. A parentId other than the root
        // is detached and stored, but no listener is registered here.
        result.detach()

        pendingResult = result

        if (parentId == "root_id") {
            musicSource.whenReady(
                ServiceStateListener(this, 1)
            )
        }
    }

    // Steps run in order: fields first, then the session and its token, then the notification and
    // the connector. Listeners and the coroutine read the fields.
    override fun onCreate() {
        super.onCreate()
        // The player, its data sources and the media library come from the app's bindings.
        val component = (application as HiltBaseApplication).generatedComponent() as SingletonComponentImpl
        dataSourceFactory = SwitchingProvider<DataSourceFactory>(component, 45).get()
        exoPlayer = SwitchingProvider<PlayerEngine>(component, 46).get()
        musicSource = SwitchingProvider<MediaLibrary>(component, 48).get()

        exoPlayer.addListener(PlayerEventListener(this))

        // Dispatchers.Main posts the launch, so when onCreate runs on the main thread, the
        // coroutine starts only after every field below is set.
        serviceScope.launch { PrepareMusicCoroutine(this@ForegroundMusicService)() }

        // This is null when the package has no launch activity, and the session then gets no
        // session activity.
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }

        mediaSessionCompat = MediaSessionCompat(this as Context, "ForegroundMusicService").apply {
            setSessionActivity(launchIntent)
            isActive = true
        }

        // Set the session's token so that client activities can communicate with it.
        val token = mediaSessionCompat.sessionToken
            ?: throw IllegalArgumentException("Session token may not be null")
        // onCreate runs once per service instance, so the token is still unset here. A second
        // assignment would throw.
        if (sessionToken != null) {
            throw IllegalStateException("The session token has already been set")
        }
        sessionToken = token

        musicNotificationManger = MusicNotificationManager(
            this,
            mediaSessionCompat.sessionToken,
            MusicNotificationListener(this),
            {}
        )

        // The four ServiceCommand instances differ only in their integer. The callback becomes the
        // connector's playback preparer.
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

        mediaSessionConnector = SessionConnector(mediaSessionCompat)

        // Registers the playback preparer as a command receiver
        // The old preparer is removed from the command receivers so it gets no further commands.
        // Invalidating republishes the playback state with the new preparer.
        mediaSessionConnector.setPlaybackPreparer(sessionCallback)

        // Registers the queue navigator as a command receiver
        val queueNavigator = MediaSessionQueueNavigator(this)
        mediaSessionConnector.setQueueNavigator(queueNavigator)

        // Hands the player to the connector, which requires the connector's looper
        val connector = mediaSessionConnector
        val player = exoPlayer
        // The connector handles player callbacks on its own looper, so the player's application
        // looper must match it.
        // Detaches the listener from any earlier player so callbacks come from one player only.
        connector.setPlayer(player)

        // This listener is added after the connector holds the player. PlayerEventListener was
        // added earlier.
        musicPlayerListener = ForegroundPlayerListener(this)
        exoPlayer.addListener(musicPlayerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled first, so its coroutines stop before the session and player are
        // released. The connector drops the player before the session is released.
        serviceScope.cancel(null)
        mediaSessionConnector.setPlayer(null)
        mediaSessionCompat.isActive = false
        mediaSessionCompat.release()
        // The listener is removed before release, so it is detached once the player is gone.
        exoPlayer.removeListener(musicPlayerListener)
        exoPlayer.release()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Swiping the task away stops playback but does not stop the service.
        exoPlayer.stop()
    }
}
