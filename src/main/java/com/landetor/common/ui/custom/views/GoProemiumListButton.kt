/*
 * Builds the premium list button's title: the go-premium string, optionally followed by a
 * countdown or a discount percentage. specialOfferActive is fixed once at construction from the
 * controller's loading state. It decides whether the unactive stream's values and the discount are
 * appended, while the active stream always sets the plain string. The percentage is worked out
 * once in init from the remote offer list and billing prices, after the dependencies are taken
 * from the singleton component.
 */
package com.landetor.common.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import extensions.observeWhileAttached

import com.animalsounds.natureringtoneapp.R
import com.landetor.core.firebase.json.dataclasses.v3.identifierType

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.di.factory.ServiceComponentImpl

import app.ringtone.databinding.PriceTextBaseBinding

import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.iap.BillingManager

import offers.OfferState
import offers.SpecialOfferController

import javax.inject.Inject

@AndroidEntryPoint
class GoProemiumListButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {


    @Inject
    lateinit var specialOfferController: SpecialOfferController
    @Inject
    lateinit var inappHelper: BillingManager
    @Inject
    lateinit var utils: MediaUtils
    @Inject
    lateinit var remoteConfigHelper: RemoteConfigStore
    /**
     * Nothing in this class changes it after init; the unactive stream's observer reads it on each
     * value.
     */
    var specialOfferActive = false


    /**
     * Inflated before init runs, because property initializers come before the init block.
     */
    val binding: PriceTextBaseBinding =
        PriceTextBaseBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        // No Hilt processor builds this view's injector: its fields come from the singleton component.
        val injector = (ViewComponentManager(this, false).generatedComponent() as ServiceComponentImpl).singletonComponent
        specialOfferController = injector.specialOfferControllerProvider.get()
        inappHelper = injector.billingManagerProvider.get()
        utils = injector.mediaUtilsProvider.get()
        remoteConfigHelper = injector.remoteConfigStoreProvider.get()
        // An offer that already runs when the view is built shows its countdown or discount.
        specialOfferActive = specialOfferController.loadingState == OfferState.IN_PROGRESS

        // Each active value resets the title to the plain string, dropping any appended countdown
        // or percentage.
        observeWhileAttached(this, specialOfferController.offerActiveState) {
            binding.apply {
                titleText.text = resources.getString(R.string.in_app_go_premium)
            }
        }

        // Length of the timer text without its placeholder
        val va = context.resources.getString(R.string.special_offer_timer).replace("{TIMER}", "").length
        observeWhileAttached(this, specialOfferController.offerUnactiveState) {
            binding.apply {

                if (specialOfferActive)
                    // Drops the first va characters of the emitted text and appends the rest. The
                    // emitted text must be at least va characters long, or substring throws
                    // StringIndexOutOfBoundsException. For example, with va 10 and a 15-character
                    // value, its last 5 characters are appended.
                    titleText.text = (context.resources.getString(R.string.in_app_go_premium) + " " + "${it.substring(va)}")
                else
                    titleText.text = context.resources.getString(R.string.in_app_go_premium)
            }
        }

        try {
            var iapId = 0
            var subId = 0
            val list =
                remoteConfigHelper.getPurchaseOffersConfiguration().offers_ids
            if (list.isNotEmpty()) {
                // Later entries overwrite earlier ones, so the last durable and last non-durable
                // entries give iapId and subId.
                list.forEach {
                    when {
                        it.identifier == identifierType.durable -> {
                            val orig =
                                inappHelper.getProductPriceAmount(productId = it.product_id)
                            val discount = inappHelper.getOneTimePriceAmount()
                            iapId = utils.remainingPercent(
                                origPrice = orig,
                                specialOfferPrice = discount
                            )
                        }
                        else -> {
                            val orig =
                                inappHelper.getPlanPriceAmountById(it.plan_id)
                            // The plan_id price is passed as origPrice and the default price for
                            // the entry's type as specialOfferPrice.
                            val discount = inappHelper.getPlanPriceAmount(it.identifier)
                            subId = utils.remainingPercent(
                                origPrice = orig,
                                specialOfferPrice = discount
                            )
                        }
                    }
                }
            }


            // Outside an offer, or when both values are 0, the title is the plain string.
            // Otherwise subId is used whenever it is non-zero, else iapId; e.g. subId 0 and iapId
            // 25 fill {PERCENTAGE} with 25%.
            if (specialOfferActive) {
                if (iapId != 0 && subId != 0) {
                    val percent = subId.toString() + "%"
                    binding.titleText.text =
                        context.resources.getString(R.string.in_app_go_premium) + " " + context.resources.getString(
                            R.string.special_offer_discount_percentage
                        ).replace(
                            "{PERCENTAGE}",
                            percent
                        )
                } else if (iapId != 0) {
                    val percent = iapId.toString() + "%"
                    binding.titleText.text =
                        context.resources.getString(R.string.in_app_go_premium) + " " + context.resources.getString(
                            R.string.special_offer_discount_percentage
                        ).replace(
                            "{PERCENTAGE}",
                            percent
                        )
                } else if (subId != 0) {
                    val percent = subId.toString() + "%"
                    binding.titleText.text =
                        context.resources.getString(R.string.in_app_go_premium) + " " + context.resources.getString(
                            R.string.special_offer_discount_percentage
                        ).replace(
                            "{PERCENTAGE}",
                            percent
                        )
                } else {
                    binding.titleText.text = context.resources.getString(R.string.in_app_go_premium)
                }
            } else {
                binding.titleText.text = context.resources.getString(R.string.in_app_go_premium)
            }
        } catch (e: Exception) {
        }
    }

}
