package ui.events

/** Asks the user to install the newer version the remote config requires. */
object ForceUpdateEvent : HomeNavigationEventType()
