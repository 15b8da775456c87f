/*
 * Home navigation event with openWifi, cancel and connected callbacks and cancelable flag.
 */
package ui.events

data class NoInternetConnectionEvent(
    val openWifi: () -> Unit,
    val cancelAction: () -> Unit,
    val onInternetConnectedAction: () -> Unit,
    val cancelable: Boolean,
) : HomeNavigationEventType()
