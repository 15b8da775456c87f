package app.ringtones.events

/** What the pager's crop stream carries: UseImageIntentEvent or ImageError. */
typealias ImageUsageEvent = Any

/** An event of the single-ringtone screen (e.g. WallpaperSetEvent). */
typealias SingleRingtoneViewEvent = RingtoneListViewEvent
