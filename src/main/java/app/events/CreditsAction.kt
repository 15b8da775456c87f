package app.events

/** Where a credits (popup menu) click leads; posted on AppEventBus.creditsAction. */
enum class CreditsAction {
    FAVORITE_LIST, FIRST_DESTINATION, SECOND_DESTINATION
}
