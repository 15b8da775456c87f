/*
 * Home navigation event carrying one IapPlacement, compared by value as a data class.
 */
package ui.events

import com.landetor.core.inapp.IapPlacement

data class ActivateGlobalInappOfferFromBottom(val placement: IapPlacement) :
    HomeNavigationEventType()
