/*
 * Maps a click on the special-offer view to one of several actions chosen by code. Codes 0 and 1
 * publish that the offer closed and hide the view. Code 2 starts buying the plan currently
 * selected in the view. Codes 3 and up switch which plan the view shows. Purchases run through the
 * offer view's own helpers and use its activity.
 */
package app.ui.hilt

import android.view.View
import app.entry.ModuleType
import app.events.AdEventBus
import app.events.AppEventBus
import com.landetor.classes.ui.customview.SpecialOfferOnStart
import com.landetor.core.firebase.json.dataclasses.v3.identifierType

class SpecialOfferClickListener constructor(private val offer:SpecialOfferOnStart,private val action:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Actions 0 and 1 behave the same, as do the pairs 3 and 4, 5 and 6, and 7 and 8, and
            // also 9 and every higher value.
            0 -> {
                SpecialOfferOnStart.defaultValue
                AppEventBus.offerClosed.value = true
                offer.visibility = View.GONE
            }
            1 -> {
                SpecialOfferOnStart.defaultValue
                AppEventBus.offerClosed.value = true
                offer.visibility = View.GONE
            }
            2 -> {
                SpecialOfferOnStart.defaultValue
                // The flag is raised before the plan is checked, so it stays set even when the
                // selected type matches no branch and nothing is bought.
                AdEventBus.purchaseClicked = true
                // clickedOffer picks the product. Monthly, quarterly and yearly map straight to
                // their identifierType, durable is looked up in the remote configuration, and any
                // other type does nothing.
                when (offer.clickedOffer) {
                    ModuleType.MONTHLY -> {
                        offer.purchase(offer.activity, identifierType.monthly)
                    }
                    ModuleType.QUARTERLY -> {
                        offer.purchase(offer.activity, identifierType.quarterly)
                    }
                    ModuleType.YEARLY -> {
                        offer.purchase(offer.activity, identifierType.yearly)
                    }
                    ModuleType.DURABLE -> {
                        // The first durable entry wins. An empty list or a list with no durable
                        // entry falls back to purchaseLifetimeMedium.
                        if (offer.remoteConfigHelper.getPurchaseOffersConfiguration().offers_ids.isEmpty().not()) {
                            val oneTimeOffer =
                                offer.remoteConfigHelper.getPurchaseOffersConfiguration().offers_ids.firstOrNull {
                                    // Only the identifier is compared, and the matching entry's
                                    // product_id is passed on unchanged.
                                    it.identifier == identifierType.durable
                                }
                            // Without a durable product the default purchase flow is used
                            if (oneTimeOffer != null) {
                                offer.inappHelper.purchaseProduct(offer.activity, oneTimeOffer.product_id)
                            } else {
                                offer.inappHelper.purchaseLifetimeMedium(offer.activity)
                            }
                        } else {
                            // This branch runs when the configuration lists no offers at all.
                            offer.inappHelper.purchaseLifetimeMedium(offer.activity)
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                SpecialOfferOnStart.defaultValue
                offer.showMonthlyOffer()
            }
            4 -> {
                SpecialOfferOnStart.defaultValue
                offer.showMonthlyOffer()
            }
            5 -> {
                SpecialOfferOnStart.defaultValue
                offer.showQuarterlyOffer()
            }
            6 -> {
                SpecialOfferOnStart.defaultValue
                offer.showQuarterlyOffer()
            }
            7 -> {
                SpecialOfferOnStart.defaultValue
                offer.showYearlyOffer()
            }
            8 -> {
                SpecialOfferOnStart.defaultValue
                offer.showYearlyOffer()
            }
            9 -> {
                SpecialOfferOnStart.defaultValue
                offer.showOneTimeOffer()
            }
            else -> {
                // Any action above 9 shows the one-time offer, just as 9 does.
                SpecialOfferOnStart.defaultValue
                offer.showOneTimeOffer()
            }
        }
    }
}
