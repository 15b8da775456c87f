package app.ringtones.events

/** The wallpaper image could not be downloaded. */
object ImageError
