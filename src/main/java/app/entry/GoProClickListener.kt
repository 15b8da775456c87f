/*
 * Handles clicks on the purchase screen, with mode choosing the action. Mode 0 flags an ad click
 * and navigates back. Mode 1 flags an ad click, starts a purchase for the fragment's selected
 * plan, then navigates back. Modes 2–3, 4–5 and 6–7 select monthly, quarterly and yearly. Mode 8
 * or any other value selects durable.
 */
package app.entry

import android.view.View
import androidx.navigation.fragment.findNavController
import app.events.AdEventBus
import com.landetor.classes.ui.fragment.GlobalGoProFragment
import com.landetor.classes.ui.viewmodel.GoProGlobalViewModel
import com.landetor.core.firebase.json.dataclasses.v3.identifierType

class GoProClickListener(
    private val fragment: GlobalGoProFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> { AdEventBus.adClicked = true
                fragment.findNavController().navigateUp()
            }
            1 -> { AdEventBus.adClicked = true
                val vm = fragment.viewModel as GoProGlobalViewModel
                // Each subscription plan maps straight to an identifier. A selected plan outside
                // these four cases starts no purchase but still navigates back.
                when (fragment.selectedPlan) {
                    ModuleType.MONTHLY -> {
                        vm.launchPurchase(fragment.hostActivity, identifierType.monthly)
                    }
                    ModuleType.QUARTERLY -> {
                        vm.launchPurchase(fragment.hostActivity, identifierType.quarterly)
                    }
                    ModuleType.YEARLY -> {
                        vm.launchPurchase(fragment.hostActivity, identifierType.yearly)
                    }
                    ModuleType.DURABLE -> {
                        val inapp = vm.inappHelper
                        // The first offer tagged durable supplies the product id. For example,
                        // offers [monthly, durable(p1), durable(p2)] buy p1. With no offers, or
                        // none tagged durable, purchaseLifetimeMedium is used instead.
                        if (vm.offers.isNotEmpty()) {
                            var purchased = false
                            for (offer in vm.offers) {
                                if (offer.identifier == identifierType.durable) {
                                    inapp.purchaseProduct(fragment.hostActivity, offer.product_id)
                                    purchased = true
                                    break
                                }
                            }
                            if (!purchased) inapp.purchaseLifetimeMedium(fragment.hostActivity)
                        } else {
                            inapp.purchaseLifetimeMedium(fragment.hostActivity)
                        }
                    }
                    else -> { }
                }
                // Navigation happens as soon as the purchase call returns, for every plan branch.
                fragment.findNavController().navigateUp()
            }
            2 -> { fragment.selectMonthly() }
            3 -> { fragment.selectMonthly() }
            4 -> { fragment.selectQuarterly() }
            5 -> { fragment.selectQuarterly() }
            6 -> { fragment.selectYearly() }
            7 -> { fragment.selectYearly() }
            8 -> { fragment.selectDurable() }
            else -> { fragment.selectDurable() }
        }
    }
}
