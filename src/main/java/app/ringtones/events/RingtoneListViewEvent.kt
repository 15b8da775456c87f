package app.ringtones.events

/** An event of a ringtone list or ringtone screen for its fragment to act on (open, menu, intent). */
abstract class RingtoneListViewEvent

/** An event of a category list: a category to open. */
abstract class CategoryListViewEvent
