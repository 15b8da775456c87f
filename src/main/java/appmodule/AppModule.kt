package appmodule

import android.content.Context
import app.player.MediaLibrary
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.landetor.core.dynamic_features.bird_sounds.database.repository.BirdSoundsRepository
import com.landetor.core.dynamic_features.classicalmusic.database.repository.ClassicalMusicRepository
import java.io.File

/**
 * The players and media sources of the singleton component. SingletonComponentImpl keeps two
 * instances (the preview players and the foreground service's); SwitchingProvider calls them.
 */
class AppModule {
    fun provideExoPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    fun provideExoPlayerLocal(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    fun provideExoPlayerVideo(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    /** Streams go through a disk cache under cacheDir/media, so a replayed sound is not fetched again. */
    fun provideCachedDataSourceFactory(context: Context): DataSource.Factory {
        val cache = SimpleCache(
            File(context.cacheDir, "media"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(context)
        )
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /** The service's player handles audio focus with the given attributes and pauses on unplugging. */
    fun provideForegroundPlayer(context: Context, audioAttributes: AudioAttributes): ExoPlayer =
        ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .build()

    fun provideMediaLibrary(
        context: Context,
        birdSoundsRepository: BirdSoundsRepository,
        classicalMusicRepository: ClassicalMusicRepository
    ): MediaLibrary = MediaLibrary(context, birdSoundsRepository, classicalMusicRepository)
}
