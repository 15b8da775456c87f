/*
 * Groups price strings, an integer percentage and two offer-type flags into one value.
 */
package app.ui.hilt

data class OfferData constructor(
    val defaultPrice:String,
    val currentPrice:String,
    val percentage: Int,
    val chargePerMonth:String,
    val onSpecialOffer:Boolean,
    val onOneTimeOffer:Boolean
)
