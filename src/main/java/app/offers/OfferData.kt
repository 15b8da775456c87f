/*
 * Holds one offer's prices, discount percentage and special or one-time flags.
 */
package app.offers

data class OfferData(
    val defaultPrice: String,
    val currentPrice: String,
    val percentage: Int,
    val chargePerMonth: String,
    val onSpecialOffer: Boolean,
    val onOneTimeOffer: Boolean
)
