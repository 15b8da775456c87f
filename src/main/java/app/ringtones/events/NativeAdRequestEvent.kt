package app.ringtones.events

/** Asks the pager for a native ad in place of a preview (preview disabled). */
object NativeAdRequestEvent : RingtoneListViewEvent()
