package events

/** Posted on AdEventBus when the permissions sheet is shown. */
object PermissionsShownEvent
