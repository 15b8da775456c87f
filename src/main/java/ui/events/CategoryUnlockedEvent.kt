package ui.events

/** A category was unlocked: the activity plays its confetti. */
object CategoryUnlockedEvent : HomeNavigationEventType()
