package com.landetor.core.exoplayer.foregroundplayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.t_2
import android.support.v4.media.session.y_2
import androidx.lifecycle.h0_2
import browser.BrowserResult
import browser.SessionTokenTask
import checks.ViewBindingAdapter
import common.TextFormatter
import coroutines.CompletableCallback
import coroutines.JobHandle
import coroutines.ScopeFactory
import datasource.DataSourceFactory
import app.input.CallbackDispatcher
import dispatchers.CoroutineScopeImpl
import dispatchers.MainDispatcherHolder
import drm.DrmProvider
import drm.DrmSessionManagers
import extractor.ExtractorFactory
import kotlin.coroutines.f_2
import launching.Launcher
import loading.LoadErrorPolicy
import mediasession.SessionConnector
import notification.NotificationController
import player.MediaItemBuilder
import player.PlayerEngine
import service.BrowserService
import app.player.ContentChangeHandler
import app.player.MediaLibrary
import app.player.MediaSessionQueueNavigator
import service.PlayerEventListener
import app.player.PrepareMusicCoroutine
import app.player.ServiceCommand
import app.player.ServiceStateListener
import app.player.SingletonLambda
import app.player2.ForegroundPlayerListener
import session.MusicNotificationListener
import app.player2.MusicSessionCallback
import source.ConcatenatingSource
import source.ProgressiveSource
import util.Consumer
import java.util.Collections

class ForegroundMusicService : BrowserService() {

    var serviceJob: JobHandle? = null
    val serviceScope: CoroutineScopeImpl =
        ScopeFactory.createScope(f_2.a(MainDispatcherHolder.dispatcher, CompletableCallback(null)))

    // Exo Player
    var playerJob: JobHandle? = null
    lateinit var dataSourceFactory: DataSourceFactory
    lateinit var exoPlayer: PlayerEngine

    lateinit var musicSource: MediaLibrary
    lateinit var musicNotificationManger: t_2
    lateinit var mediaSessionCompat: t_2
    lateinit var mediaSessionConnector: SessionConnector

    var isForeground = false
    var isPlayerReady = false

    lateinit var musicPlayerListener: ForegroundPlayerListener

    var currentMetadata: MediaMetadataCompat? = null

    companion object{
        @JvmField
        val currentMediaId = h0_2().apply {
            i(-1L)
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
            val exoInstance = musicService.exoPlayer
            val source = musicService.musicSource
            val dataSourceF = musicService.dataSourceFactory
            // Concatenates one progressive source per song of the music source
            val mediaSources = ConcatenatingSource()
            // Builds one source per entry of musicSource.songs, not of mediaItems, so
            // initialMediaItemIndex is applied to this list.
            for (song in source.songs as List<MediaMetadataCompat>) {
                val extractorsProvider = CallbackDispatcher(ExtractorFactory(), 27)
                val drmLock = Any()
                val loadErrorPolicy = LoadErrorPolicy()
                val mediaUri = song.getString("android.media.metadata.MEDIA_URI")
                val itemBuilder = MediaItemBuilder()
                // A song without MEDIA_URI gets a null uri rather than being skipped.
                itemBuilder.uri = if (mediaUri == null) null else Uri.parse(mediaUri)
                val mediaItem = itemBuilder.build()
                val drmSettings = mediaItem.playbackProperties!!.drmSettings
                // A DRM session manager is built only when the item has DRM settings and SDK_INT
                // is 18 or higher; every other song uses DrmProvider.NONE.
                val drmProvider: DrmProvider =
                    if (drmSettings != null && Consumer.SDK_INT >= 18) {
                        synchronized(drmLock) {
                            val manager =
                                if (!Consumer.areEqual(drmSettings, null)) DrmSessionManagers.create(drmSettings)
                                else null
                            manager!!
                        }
                    } else {
                        DrmProvider.NONE
                    }
                val progressiveSource = ProgressiveSource(
                    mediaItem,
                    dataSourceF,
                    extractorsProvider,
                    drmProvider,
                    loadErrorPolicy,
                    1048576
                )
                // Each source is appended at the current size, so position i in the concatenation
                // matches song i.
                synchronized(mediaSources) {
                    val size = mediaSources.holders.size
                    synchronized(mediaSources) {
                        mediaSources.addSources(size, Collections.singletonList(progressiveSource))
                    }
                }
            }
            // Player calls must come from the player's application thread, which is checked before
            // the sources are replaced.
            exoInstance.verifyApplicationThread()
            val playerCore = exoInstance.core
            playerCore.verifyApplicationThread()
            val sourceList = Collections.singletonList(mediaSources)
            playerCore.verifyApplicationThread()
            playerCore.setMediaSources(sourceList)
            musicService.exoPlayer.prepare()
            // Seeks to the chosen item before playWhenReady is set, so playback starts there
            // instead of at item 0.
            musicService.exoPlayer.seekTo(initialMediaItemIndex, 10, 0L, false)
            musicService.exoPlayer.setPlayWhenReady(true)
            if (!(musicService.musicSource.songs as Collection<*>).isEmpty()) {
                // Attaches the player to the notification, which must run on the main looper
                val notificationManager = musicService.musicNotificationManger
                val player = musicService.exoPlayer
                val controller = notificationManager.f as NotificationController
                // Both the caller and the player's application looper must be the main looper.
                ViewBindingAdapter.checkState(Looper.myLooper() == Looper.getMainLooper())
                player.verifyApplicationThread()
                ViewBindingAdapter.checkArgument(player.core.applicationLooper == Looper.getMainLooper())
                val previousPlayer = controller.player
                // Rebinding happens only when the player changes. The listener moves off the
                // previous player so it stops driving the notification.
                if (previousPlayer !== player) {
                    val listener = controller.playerListener
                    previousPlayer?.removeListener(listener)
                    controller.player = player
                    player.addListener(listener)
                    val mainHandler = controller.mainHandler
                    // Queues at most one pending update message, so repeated binds do not stack
                    // updates.
                    if (!mainHandler.hasMessages(0)) {
                        mainHandler.sendEmptyMessage(0)
                    }
                }
            }
        }
    }

    lateinit var pendingResult: BrowserResult

    override fun onLoadChildren(
        parentId: String,
        result: BrowserResult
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

        exoPlayer.addListener(PlayerEventListener(this))

        // Runs in serviceScope, which onDestroy cancels.
        Launcher.launch(serviceScope, null, 0, PrepareMusicCoroutine(this, null), 3)

        // Null when the package has no launch activity. FLAG_IMMUTABLE keeps the intent's contents
        // fixed.
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }

        mediaSessionCompat = t_2(this as Context, null as Any?).apply {
            (c as y_2).e(launchIntent)
            (c as y_2).m()
            // Fails if any active-state listener is registered
            val activeListeners = (f as ArrayList<*>).iterator()
            if (activeListeners.hasNext()) {
                TextFormatter.castFailure(activeListeners.next())
                throw NullPointerException()
            }
        }

        // Set the session's token so that client activities can communicate with it.
        val token = (mediaSessionCompat.c as y_2).d()
            ?: throw IllegalArgumentException("Session token may not be null")
        // The token may be set only once. A second assignment throws.
        if (sessionToken != null) {
            throw IllegalStateException("The session token has already been set")
        }
        sessionToken = token
        val browserImpl = impl
        browserImpl.service.handler.postOrRun(SessionTokenTask(browserImpl, token, 1))

        // The notification manager uses the same session token as the browser service.
        musicNotificationManger = t_2(
            this,
            (mediaSessionCompat.c as y_2).d(),
            MusicNotificationListener(this),
            SingletonLambda.FIRST
        )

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
        val previousPreparer = mediaSessionConnector.playbackPreparer
        // The old preparer is removed from the command receivers so it gets no further commands.
        // Invalidating republishes the playback state with the new preparer.
        if (previousPreparer !== sessionCallback) {
            val receivers = mediaSessionConnector.commandReceivers
            if (previousPreparer != null) {
                receivers.remove(previousPreparer)
            }
            mediaSessionConnector.playbackPreparer = sessionCallback
            if (!receivers.contains(sessionCallback)) {
                receivers.add(sessionCallback)
            }
            mediaSessionConnector.invalidatePlaybackState()
        }

        // Registers the queue navigator as a command receiver
        val queueNavigator = MediaSessionQueueNavigator(this)
        // A new navigator is created on every onCreate, so this identity check always passes here.
        val previousNavigator = mediaSessionConnector.queueNavigator
        if (previousNavigator !== queueNavigator) {
            val receivers = mediaSessionConnector.commandReceivers
            if (previousNavigator != null) {
                receivers.remove(previousNavigator)
            }
            mediaSessionConnector.queueNavigator = queueNavigator
            if (!receivers.contains(queueNavigator)) {
                receivers.add(queueNavigator)
            }
        }

        // Hands the player to the connector, which requires the connector's looper
        val connector = mediaSessionConnector
        val player = exoPlayer
        player.verifyApplicationThread()
        // The connector handles player callbacks on its own looper, so the player's application
        // looper must match it.
        ViewBindingAdapter.checkArgument(player.core.applicationLooper == connector.looper)
        val componentListener = connector.componentListener
        // Detaches the listener from any earlier player so callbacks come from one player only.
        connector.player?.removeListener(componentListener)
        connector.player = player
        player.addListener(componentListener)
        connector.invalidatePlaybackState()
        connector.invalidateMetadata()

        // Kept in a field so onDestroy can remove this exact listener.
        musicPlayerListener = ForegroundPlayerListener(this)
        exoPlayer.addListener(musicPlayerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the service's coroutines before the player they use is released.
        ScopeFactory.cancelScope(serviceScope, null)
        exoPlayer.removeListener(musicPlayerListener)
        exoPlayer.release()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Clearing the task stops playback. Any other teardown is left to onDestroy.
        exoPlayer.stop()
    }
}
