/*
 * Home navigation event carrying styled credits text as a Spanned.
 */
package ui.events

import android.text.Spanned

data class CreditsDialogEvent(val creditsText: Spanned) : HomeNavigationEventType()
