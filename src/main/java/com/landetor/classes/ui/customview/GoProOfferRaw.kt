/*
 * Renders one plan row on a paywall and styles it as active or inactive. The init block fetches
 * SpecialOfferController from the singleton component, inflates the row binding and observes
 * offerLive while the view is attached. Callers fill the row with bindOffer, which hides it for
 * disabled plans. bindOffer shows a rewarded special price, a monthly discount price or a plain
 * price, and switches the active or inactive style according to the plan's default flag.
 * select/unSelect and setActiveState/setInactiveState are aliases for the two style methods.
 */
package com.landetor.classes.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import extensions.observeWhileAttached
import androidx.lifecycle.z0_2

import com.animalsounds.natureringtoneapp.R
import com.landetor.core.firebase.json.dataclasses.v1.Offers

import dagger.hilt.android.internal.managers.ViewComponentManager

import dagger.hilt.internal.GeneratedComponentManager

import offers.SpecialOfferController

import app.ui.binding.SpecialOfferBinding as ViewOfferRowBinding
import app.di.factory.ServiceComponentImpl

// The row binding's names for its views as this row uses them.
private val ViewOfferRowBinding.salePrice get() = price
/**
 * The property names differ from the view ids. For example, titleText writes into
 * specialOfferOldPrice, and oldPriceLabel writes into discountPercentage.
 */
private val ViewOfferRowBinding.titleText get() = specialOfferOldPrice
private val ViewOfferRowBinding.oldPriceLabel get() = discountPercentage
private val ViewOfferRowBinding.discountLabel get() = specialOfferDiscount
private val ViewOfferRowBinding.priceLabel get() = calculatedMonthlyPrice
private val ViewOfferRowBinding.subtitleText get() = oneTimeOldPrice

class GoProOfferRaw(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet), GeneratedComponentManager<Any> {

    @JvmField
    var injected = false
    @JvmField
    val binding: ViewOfferRowBinding

    lateinit var specialOfferController: SpecialOfferController
    @JvmField
    var componentManager: ViewComponentManager? = null
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)

        }
        return componentManager!!.generatedComponent()
    }


    /**
     * specialOfferController has to be assigned before the observe call at the end of init,
     * because reading an unset lateinit throws.
     */
    init {
        if (!injected) {
            injected = true

            val component = generatedComponent() as ServiceComponentImpl
            specialOfferController = component.singletonComponent.specialOfferControllerProvider.get() as SpecialOfferController

        }
        binding = ViewOfferRowBinding.inflate(LayoutInflater.from(context), this, true)
        observeWhileAttached(this, specialOfferController.offerLive, z0_2(4, this, context)::invoke)
    }

    /**
     * The branches are chosen in order: rewarded first, then a discount plan, then everything
     * else. When neither reward nor discount applies, the row shows only the price, whatever
     * isAnnualPurchase is.
     */
    @SuppressLint("SetTextI18n")
    fun bindOffer(
        title: String,
        price: String,
        chargePerMonth: String,
        remotePlan: Offers,
        isRewarded: Boolean,
        isAnnualPurchase: Boolean,
        specialOfferPrice: String,
        discountPercentage: Int,
    ) {

        // Only an explicit false hides the row. A null enabled value shows it.
        if (remotePlan.enabled == false) {
            this.visibility = GONE
            return
        } else {
            this.visibility = VISIBLE
        }

        binding.textView24.text = title


        // A null default value throws here.
        if (remotePlan.default!!) {
          applyActiveStyle()
        } else {
            applyInactiveStyle()
        }



        if (isRewarded) {


            binding.percentageWrap.visibility = View.VISIBLE

            val str =  context.resources.getString(R.string.special_offer_discount_percentage)
            // Each {PERCENTAGE} placeholder becomes the number followed by %, so 30 gives "30%".
            val discountPercentageString = str.replace("{PERCENTAGE}", "$discountPercentage%")

            binding.oldPriceLabel.text = discountPercentageString

            binding.salePrice.text = specialOfferPrice
            binding.titleText.text = price
            binding.dividerWrap.visibility = View.VISIBLE
            binding.discountLabel.visibility = View.GONE
            binding.elementsWrap.visibility = View.GONE

            // OR-ing keeps the existing paint flags and adds a strike-through to the regular
            // price.
            binding.titleText.paintFlags = binding.titleText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG


        } else if (remotePlan?.discount == true) {
            // The discount branch shows the monthly charge in calculatedMonthlyPrice and the full
            // price as the sale price.
            binding.priceLabel.text = chargePerMonth
            binding.dividerWrap.visibility = View.GONE
            binding.percentageWrap.visibility = View.GONE
            binding.elementsWrap.visibility = View.VISIBLE

            binding.discountLabel.visibility = View.GONE
            binding.salePrice.text = price
        } else if (!isAnnualPurchase) {
            binding.salePrice.text = price

            binding.subtitleText.visibility = View.GONE
            binding.discountLabel.visibility = View.GONE
            binding.elementsWrap.visibility = View.GONE
            binding.percentageWrap.visibility = View.GONE
            binding.dividerWrap.visibility = View.GONE

        } else {
            binding.salePrice.text = price

            binding.subtitleText.visibility = View.GONE
            binding.discountLabel.visibility = View.GONE
            binding.elementsWrap.visibility = View.GONE
            binding.percentageWrap.visibility = View.GONE
            binding.dividerWrap.visibility = View.GONE

        }
    }

    /**
     * Full opacity and active colours, with the fire icon shown.
     */
    fun applyActiveStyle() {
        binding.textView24.setTextColor(context.getColor(
            R.color.go_pro_horizontal_active
        ))
        binding.salePrice.setTextColor(context.getColor(
            R.color.go_pro_horizontal_active
        ))
        binding.fireIcon.visibility = View.VISIBLE
        binding.saleWrap.alpha = 1f
        binding.percentageWrap.alpha = 1f
    }


    /**
     * INVISIBLE hides the fire icon but keeps its space, so the row does not change size when it
     * is deselected. Alpha 0.5 dims the price areas.
     */
    fun applyInactiveStyle() {
        binding.textView24.setTextColor(context.getColor(R.color.go_pro_horizontal_inactive))
        binding.salePrice.setTextColor(context.getColor(R.color.go_pro_horizontal_inactive))
        binding.fireIcon.visibility = View.INVISIBLE
        binding.saleWrap.alpha = 0.5f
        binding.percentageWrap.alpha = 0.5f

    }

    /** The paywall's name for the active style. */
    fun select() = applyActiveStyle()

    fun unSelect() = applyInactiveStyle()

    /** The start offer's names for the same styles. */
    fun setActiveState() = applyActiveStyle()

    fun setInactiveState() = applyInactiveStyle()

}
