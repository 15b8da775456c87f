package ui.events

/**
 * Plain holder for the dialog. Neither the label nor the image URL is checked here.
 */
data class RWIVideoDialog(
    val unlockLabel: String,
    val categoryImageUrl: String,
) : HomeNavigationEventType()

/** The pager's name for the rewarded-unlock prompt: message is the unlock label. */
fun RwiVideoDialogEvent(message: String, categoryImageUrl: String) = RWIVideoDialog(message, categoryImageUrl)
