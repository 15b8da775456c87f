package ui.events

/** A request to open the premium (go pro) dialog. */
object PremiumDialogAction : HomeNavigationEventType()
