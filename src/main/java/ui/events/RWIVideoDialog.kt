package ui.events

/**
 * Plain holder for the dialog. Neither the label nor the image URL is checked here.
 */
data class RWIVideoDialog(
    val unlockLabel: String,
    val categoryImageUrl: String,
) : HomeNavigationEventType()
