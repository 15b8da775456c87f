package app.ringtones.events

/** The wallpaper set-as was started from the pager. */
object WallpaperSetEvent : RingtoneListViewEvent()
