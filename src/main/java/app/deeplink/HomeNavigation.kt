package app.deeplink

/** Home navigation requests sent on AdEventBus.navigation. */
sealed class HomeNavigation {
    /** A list screen resumed: open pop-up menus are refreshed. */
    object RefreshPopUpMenu : HomeNavigation()
}
