/*
 * Renders one purchase-option card from a remote plan entry. bindOffer hides the whole card when
 * the plan is disabled. Otherwise it sets the title, styles the card from the plan's default flag
 * and, on a special offer, shows the special price in the subtitle with the regular price struck
 * through. select and unSelect are shorter names for the two state setters.
 */
package com.landetor.classes.ui.customview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.firebase.json.dataclasses.v1.Offers
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CardBinding
import javax.inject.Inject
import offers.SpecialOfferController

@AndroidEntryPoint
class GoProOfferRawOneTime(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    private val binding: CardBinding

    @Inject
    lateinit var specialOfferController: SpecialOfferController

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = CardBinding.inflate(layoutInflater, this, true)


    }

    fun bindOffer(
        title: String,
        price: String,
        chargePerMonth: String,
        remotePlan: Offers,
        savings: Boolean,
        onSpecialOffer: Boolean,
        specialOfferPrice: String,
        position: Int,
    ) {


        // A disabled plan only sets GONE and leaves the texts and colors from any earlier bind in
        // place.
        if (remotePlan.enabled) {

            visibility = View.VISIBLE
            binding.actionText.text = title

            if (remotePlan.default) {
                setActiveState()

            } else {
                setInactiveState()

            }

            // Without a special offer, the subtitle and title are not written here. The
            // strike-through flag is OR-ed in, and nothing in this class clears it.
            if (onSpecialOffer) {
                binding.subtitleText.text = specialOfferPrice
                binding.titleText.apply {
                    text = price
                    visibility = View.VISIBLE
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

        } else {
            visibility = View.GONE
        }

    }

    fun setActiveState() {


        binding.actionText.setTextColor(context.getColor(R.color.go_pro_horizontal_active))
        binding.subtitleText.setTextColor(context.getColor(R.color.go_pro_horizontal_active))
        binding.iconView.visibility = View.VISIBLE

    }

    fun setInactiveState() {

        binding.actionText.setTextColor(context.getColor(R.color.go_pro_horizontal_inactive))
        binding.subtitleText.setTextColor(context.getColor(R.color.go_pro_horizontal_inactive))
        // INVISIBLE keeps the icon's space in the layout, so switching states does not move the
        // texts.
        binding.iconView.visibility = View.INVISIBLE

    }

    /** The paywall's name for the active state. */
    fun select() = setActiveState()

    fun unSelect() = setInactiveState()


}
