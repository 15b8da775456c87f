package com.landetor.core.navigation

/**
 * What the top bar of MainActivity shows for the current screen; NavigationStateHandler lays the
 * bar out for each state.
 */
sealed class NavigationState

object InitialState : NavigationState()
object MainScreenState : NavigationState()
object Analytics : NavigationState()
object HiddenToolbarState : NavigationState()
object BlankToolbarState : NavigationState()
object ActionScreenState : NavigationState()
object AlternateActionScreenState : NavigationState()
object ActionSubScreenState : NavigationState()

/** Whether the user may interact with the screen (off while an ad or its reward is pending). */
sealed class UserInteractionEnabledState

object AdEventRewarded : UserInteractionEnabledState()
object UserInteractionDisabled : UserInteractionEnabledState()
