package events

/** Posted on AdEventBus.events when a browse screen (categories, favorites, search) resumes. */
object ScreenResumedEvent
