package app.setas

import app.ringtones.events.RingtoneListViewEvent

/** The wallpaper set-as was started from the pager. */
object WallpaperSetEvent : RingtoneListViewEvent()
