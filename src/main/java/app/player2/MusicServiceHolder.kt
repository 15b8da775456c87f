package app.player2

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService

/** Holds an instance of the foreground music service. */
class MusicServiceHolder(val musicService: ForegroundMusicService)
