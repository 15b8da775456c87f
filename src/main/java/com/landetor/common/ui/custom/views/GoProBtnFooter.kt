/*
 * Builds a premium footer row. It inflates its layout, shows the icon and hides three sub-layouts.
 * Both icons switch between star and crown as the offer controller's two streams emit. Once, at
 * construction, it fills textA with a discount percentage worked out from the remote offer list
 * and billing prices. The dependencies are taken from the singleton component in init, before any
 * of them is used.
 */
package com.landetor.common.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import extensions.observeWhileAttached

import com.animalsounds.natureringtoneapp.R
import com.landetor.core.firebase.json.dataclasses.v3.identifierType

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.di.factory.ServiceComponentImpl

import app.ringtone.databinding.ItemRowBaseBinding

import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.iap.BillingManager

import offers.SpecialOfferController

import javax.inject.Inject

@AndroidEntryPoint
class GoProBtnFooter @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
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
     * Property initializers run before init in declaration order, so binding already exists when
     * init uses it. Attaching to this layout adds the inflated views as its children.
     */
    val binding: ItemRowBaseBinding =
        ItemRowBaseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // No Hilt processor builds this view's injector: its fields come from the singleton component.
        val injector = (ViewComponentManager(this, false).generatedComponent() as ServiceComponentImpl).singletonComponent
        specialOfferController = injector.specialOfferControllerProvider.get()
        inappHelper = injector.billingManagerProvider.get()
        utils = injector.mediaUtilsProvider.get()
        remoteConfigHelper = injector.remoteConfigStoreProvider.get()
        binding.apply {
            iconView.isVisible = true
            layoutA.isGone = true
            layoutB.isGone = true
            layoutC.isGone = true
        }

        // These observers are added when the view is attached and removed when it is detached.
        observeWhileAttached(this, specialOfferController.offerActiveState) {
            binding.apply {
                starticon.setImageResource(R.drawable.ic_star)
                iconView.setImageResource(R.drawable.ic_star)
            }
        }

        // The crown replaces the star on both icon views, undoing what the active stream set.
        observeWhileAttached(this, specialOfferController.offerUnactiveState) {
            binding.apply {
                starticon.setImageResource(R.drawable.ic_crown)
                iconView.setImageResource(R.drawable.ic_crown)
            }
        }

        // Any exception from the config or billing calls ends up at the catch, which clears textA.
        try {
            var iapId = 0
            var subId = 0
            val list =
                remoteConfigHelper.getPurchaseOffersConfiguration().offers_ids
            if(list.isNotEmpty()) {
                // Each entry overwrites iapId or subId, so the last durable entry and the last
                // non-durable entry decide the two values; e.g. monthly then yearly leaves subId
                // from yearly.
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
                            // For plans, the price of the entry's plan_id is passed as origPrice
                            // and the default price for its type as specialOfferPrice.
                            val discount = inappHelper.getPlanPriceAmount(it.identifier)
                            subId = utils.remainingPercent(
                                origPrice = orig,
                                specialOfferPrice = discount
                            )
                        }
                    }
                }
            }
            // The subscription discount wins whenever it is non-zero, then the durable one; if
            // both are 0 the text is empty. For example, subId 20 with iapId 30 shows -20%, and
            // subId 0 with iapId 30 shows -30%.
            if(subId != 0 && iapId != 0){
                val text = "-$subId%"
                binding.textA.text = text
            } else {
                if(subId != 0){
                    val text = "-$subId%"
                    binding.textA.text = text
                } else if(iapId != 0){
                    val text = "-$iapId%"
                    binding.textA.text = text
                } else {
                    binding.textA.text = ""
                }
            }
        } catch (e:Exception){
            binding.textA.text = ""
        }
    }

}
