package ui.events

/** Asks the user to rate the app. */
object RateAppEvent : HomeNavigationEventType()
