package ui.events

/** Cache events of the settings screen: CLEAR asks to confirm clearing the cache. */
sealed class CacheState : HomeNavigationEventType() {
    object CLEAR : CacheState()
}
