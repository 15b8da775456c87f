package app.events

/** The pager settled on a ringtone page. */
object RingtonePageSelected

/** The pager settled on a native ad page. */
object NativeAdPageSelected
