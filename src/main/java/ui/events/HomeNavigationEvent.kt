package ui.events

/**
 * Navigation events of the home screen: bottom navigation selections, back presses and search
 * actions.
 */
sealed class HomeNavigationEvent : HomeNavigationEventType() {
    object BACK : HomeNavigationEvent()
    object BROWSE : HomeNavigationEvent()
    object BROWSE_ALL : HomeNavigationEvent()
    object FAVORITES : HomeNavigationEvent()
    object FAVORITES_BACK : HomeNavigationEvent()
    object BACK_FROM_FAVORITES : HomeNavigationEvent()
    object SEARCH : HomeNavigationEvent()
    object SEARCH_BACK : HomeNavigationEvent()
    object SEARCH_RECLICKED : HomeNavigationEvent()
    object clearSearch : HomeNavigationEvent()
}
