/*
 * Callback whose `kind` selects the job. Kind 0 stores the overlay-hidden flag and refreshes the
 * settings button. Any other kind computes a discount badge for the go-pro button from the remote
 * offer list and the in-app prices.
 */
package app.main.ui

import com.landetor.core.firebase.json.dataclasses.v3.identifierType

internal class DiscountLambda(
    val host: NavigationController,
    val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (kind) {
            0 ->
                {
                    host.overlayHidden = p1
                    host.updateSettingsButtonVisibility()
                }
            else -> {
                val btn = host.mainActivity.binding.goProButton
                val c = btn.remoteConfigHelper.getPurchaseOffersConfiguration().offers_ids
                var durablePercent = 0
                var subsPercent = 0
                try {
                    // Durable offers compare the product price with the one-time price. Every
                    // other identifier compares the plan price with the offer price. A later offer
                    // of the same sort overwrites the earlier percentage.
                    for (o in c) {
                        if (o.identifier === identifierType.durable) {
                            durablePercent =
                                btn.utils.remainingPercent(
                                    origPrice = btn.inappHelper.getProductPriceAmount(o.product_id),
                                    specialOfferPrice = btn.inappHelper.getOneTimePriceAmount(),
                                )
                        } else {
                            subsPercent =
                                btn.utils.remainingPercent(
                                    origPrice = btn.inappHelper.getPlanPriceAmountById(o.plan_id),
                                    specialOfferPrice = btn.inappHelper.getPlanPriceAmount(o.identifier),
                                )
                        }
                    }
                } catch (e: Exception) {}
                btn.binding.run {
                    // The subscription percentage wins whenever it is non-zero. For example, subs
                    // 20 and durable 30 give "-20%", and subs 0 and durable 30 give "-30%". When
                    // both are zero the badge is cleared to an empty string.
                    textA.text =
                        when {
                            subsPercent != 0 && durablePercent != 0 -> "-$subsPercent%"
                            subsPercent != 0 -> "-$subsPercent%"
                            durablePercent != 0 -> "-$durablePercent%"
                            else -> ""
                        }
                }
            }
        }
    }
}
