package app.ads3

/**
 * Where a collapsible bottom banner shows first.
 */
enum class CollapsableLocation {
    notDefined,
    onLandingPage,
    onModuleListItem,
    onListItemScr,
    onSingleItem,
}
