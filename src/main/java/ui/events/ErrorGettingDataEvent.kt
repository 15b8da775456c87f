/*
 * Home navigation event holding retry and cancel callbacks plus a cancelable flag.
 */
package ui.events

data class ErrorGettingDataEvent(
    val retryAction: () -> Unit,
    val cancelAction: () -> Unit,
    val cancelable: Boolean,
) : HomeNavigationEventType()
