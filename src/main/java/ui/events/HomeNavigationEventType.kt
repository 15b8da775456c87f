package ui.events

/**
 * Base of the events that screens post to the activity's navigation and dialog streams.
 */
abstract class HomeNavigationEventType

/** A request to reload the data of the current screen. */
object ReloadEvent : HomeNavigationEventType()
