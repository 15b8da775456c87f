/*
 * Maps a chosen plan to the billing call that buys it, and builds the price data shown for each
 * plan type. launchPurchase and subscribe look the plan up in offers by identifier and fall back
 * to the billing manager's default plan id for that type. getOfferState reads specialOfferActive,
 * listOfSpecialOffersID and offers. It also writes limitedOffer and hasDiscount on every path, so
 * those fields reflect the last call. formatPrice supplies the per-month text for results that
 * carry no offer.
 */
package com.landetor.classes.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.entry.ModuleType

import app.offers.OfferData

import com.landetor.core.firebase.json.dataclasses.v1.Offers
import com.landetor.core.firebase.json.dataclasses.v3.OffersIds
import com.landetor.core.firebase.json.dataclasses.v3.PurchaseOffersConfiguration
import com.landetor.core.firebase.json.dataclasses.v3.identifierType

import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.iap.BillingManager

import offers.SpecialOfferController

import java.math.RoundingMode
import java.text.DecimalFormat

class GoProGlobalViewModel(
    val remoteConfigHelper: RemoteConfigStore,
    val utils: MediaUtils,
    val inappHelper: BillingManager,
    val specialOfferController: SpecialOfferController
) : ViewModel() {


    lateinit var remotePurchaseOffers: PurchaseOffersConfiguration
    var offerList = ArrayList<Offers>()

    /**
     * When offers holds an entry with this identifier, the first such entry's plan_id is bought.
     * If there is no match, or offers is still empty, the plan id comes from getPlanIdForType.
     */
    fun launchPurchase(activity: AppCompatActivity, identifierTypeArg: identifierType) {
        when {
            offers.isNotEmpty() -> {
                val offerFount = offers.firstOrNull { it.identifier == identifierTypeArg }
                if (offerFount != null) {
                    inappHelper.purchaseSubscription(activity, offerFount.plan_id)
                } else {
                    inappHelper.purchaseSubscription(activity, inappHelper.getPlanIdForType(identifierTypeArg))
                }
            }
            else -> inappHelper.purchaseSubscription(activity, inappHelper.getPlanIdForType(identifierTypeArg))
        }
    }

    /** Buys the picked plan: a subscription plan, or the durable product (purchaseLifetimeMedium without a durable offer). */
    fun subscribe(activity: FragmentActivity, plan: ModuleType) {
        // Throws ClassCastException if the activity is not an AppCompatActivity.
        val host = activity as AppCompatActivity
        when (plan) {
            ModuleType.MONTHLY -> launchPurchase(host, identifierType.monthly)
            ModuleType.QUARTERLY -> launchPurchase(host, identifierType.quarterly)
            ModuleType.YEARLY -> launchPurchase(host, identifierType.yearly)
            ModuleType.DURABLE -> offers.firstOrNull { it.identifier == identifierType.durable }
                ?.let { inappHelper.purchaseProduct(host, it.product_id) } ?: inappHelper.purchaseLifetimeMedium(host)
        }
    }

    var hasDiscount = false
    var specialOfferActive = false
    /**
     * Read only once specialOfferActive is true, because the && in getOfferState short-circuits;
     * reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listOfSpecialOffersID: ArrayList<String>
    var limitedOffer = false
    /**
     * Starts empty, so until a list is assigned, purchases use the default plan ids and
     * getOfferState finds no offer.
     */
    var offers: List<OffersIds> = emptyList()


    /**
     * With a special offer active and at least one special offer id, the first offers entry that
     * is durable or matches the asked type decides the result, with a current price and a
     * percentage. If no entry matches, or no offer is active, only the default price is filled and
     * both flags are reset to false.
     */
    fun getOfferState(identifierTypeArg: identifierType): OfferData {
        var percentage = 0
        var title = ""
        if (specialOfferActive && listOfSpecialOffersID.isNotEmpty()) {
            offers.forEach {
                when {
                    // The first durable offer is returned whatever type was asked for
                    it.identifier == identifierType.durable -> {
                        val so = inappHelper.getOneTimePriceAmount()
                        val orig = inappHelper.getProductPriceAmount(productId = it.product_id)
                        title = inappHelper.getProductFormattedPrice(it.product_id)
                        // Here the product's own price goes in as currentTime and the one-time
                        // price as duration; the plan branch below passes its two prices the other
                        // way round.
                        percentage = MediaUtils.remainingPercent(
                            currentTime = orig,
                            duration = so
                        )
                        // True when fewer than three special offer ids are listed: two ids give
                        // true, three or more give false.
                        limitedOffer = listOfSpecialOffersID.size < 3
                        return OfferData(
                            defaultPrice = inappHelper.getOneTimeFormattedPrice(),
                            currentPrice = title,
                            percentage = percentage,
                            chargePerMonth = "",
                            onSpecialOffer = limitedOffer,
                            onOneTimeOffer = hasDiscount
                        )
                    }

                    it.identifier == identifierTypeArg -> {
                        val orig = inappHelper.getPlanPriceAmount(identifierTypeArg)
                        // orig is the default price for the asked type; so is the price of this
                        // entry's plan_id, which is shown as the current price.
                        val so = inappHelper.getPlanPriceAmountById(it.plan_id)
                        title = inappHelper.getPlanFormattedPriceById(it.plan_id)
                        limitedOffer = listOfSpecialOffersID.size < 3
                        percentage = MediaUtils.remainingPercent(
                            currentTime = so,
                            duration = orig
                        )
                        return OfferData(
                            defaultPrice = inappHelper.getPlanFormattedPrice(identifierTypeArg),
                            currentPrice = title,
                            percentage = percentage,
                            chargePerMonth = "",
                            onSpecialOffer = limitedOffer,
                            onOneTimeOffer = hasDiscount
                        )
                    }
                }
            }
            // No entry matched, so durable shows only its one-time price, with an empty per-month
            // text.
            if (identifierTypeArg == identifierType.durable) {
                title = inappHelper.getOneTimeFormattedPrice()
                limitedOffer = false
                hasDiscount = false

                return OfferData(
                    defaultPrice = title,
                    currentPrice = "",
                    percentage = 0,
                    chargePerMonth = "",
                    onSpecialOffer = limitedOffer,
                    onOneTimeOffer = hasDiscount
                )
            }
            title = inappHelper.getPlanFormattedPrice(identifierTypeArg)
            limitedOffer = false
            hasDiscount = false
            return OfferData(
                defaultPrice = title,
                currentPrice = "",
                percentage = 0,
                chargePerMonth = formatPrice(identifierTypeArg),
                onSpecialOffer = limitedOffer,
                onOneTimeOffer = hasDiscount
            )

        } else {
            limitedOffer = false
            hasDiscount = false
            title = inappHelper.getPlanFormattedPrice(identifierTypeArg)
            // Unlike the branch above, durable here still gets formatPrice's text, which for
            // durable is the currency code followed by 0.
            if (identifierTypeArg == identifierType.durable) title =
                inappHelper.getOneTimeFormattedPrice()
            return OfferData(
                defaultPrice = title,
                currentPrice = "",
                percentage = 0,
                chargePerMonth = formatPrice(identifierTypeArg),
                onSpecialOffer = limitedOffer,
                onOneTimeOffer = hasDiscount
            )
        }
    }

    /**
     * Returns the plan's currency code, a space, then an amount. The amount is the quarterly price
     * divided by 4, the yearly price divided by 12, or 0 for every other type; e.g. a yearly price
     * of 59.99 gives 4.99916… and prints as 4.99.
     */
    fun formatPrice(item: identifierType): String {
        val avg: Double = when (item) {
            identifierType.monthly -> 0.0
            identifierType.quarterly -> inappHelper.getPlanPriceAmount(identifierType.quarterly) / 4
            identifierType.yearly -> inappHelper.getPlanPriceAmount(identifierType.yearly) / 12
            identifierType.durable -> 0.0
            identifierType.notDefined -> 0.0
        }
        val decimalFormat = DecimalFormat("#.##")
        // DOWN truncates instead of rounding, so 4.999 prints as 4.99, never 5. The pattern drops
        // trailing zeros, so 0.0 prints as 0 and 5.50 as 5.5, using the default locale's decimal
        // separator.
        decimalFormat.roundingMode = RoundingMode.DOWN
        return java.lang.String.join(
            " ",
            inappHelper.getPlanCurrencyCode(identifierType = item),
            decimalFormat.format(avg)
        )
    }
}
