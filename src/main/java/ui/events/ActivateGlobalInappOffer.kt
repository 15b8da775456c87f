/*
 * Home navigation event carrying an IapPlacement, also reachable through an alias name.
 */
package ui.events

import com.landetor.core.inapp.IapPlacement

data class ActivateGlobalInappOffer(val placement: IapPlacement) : HomeNavigationEventType()

typealias ActivateGlobalInappOfferEvent = ActivateGlobalInappOffer
