package ui.events

/** The settings screen's request to clear the cache (shows the clear-cache dialog). */
sealed class CacheState : HomeNavigationEventType() {
    object CLEAR : CacheState()
}
