package com.landetor.classes.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.observeWhileAttached
import com.animalsounds.natureringtoneapp.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.di.factory.ServiceComponentImpl
import app.ui.binding.SpecialOfferBaseBinding
import javax.inject.Inject
import offers.SpecialOfferController

@AndroidEntryPoint
class GoProOneTimeOfferTimer(context: Context, attrs: AttributeSet?) :

    ConstraintLayout(context, attrs) {

    @Inject
    lateinit var specialOfferController: SpecialOfferController

    val binding: SpecialOfferBaseBinding


    init {
        // No Hilt processor builds this view's injector: its fields come from the singleton component.
        val injector = (ViewComponentManager(this, false).generatedComponent() as ServiceComponentImpl).singletonComponent
        specialOfferController = injector.specialOfferControllerProvider.get()
        val layoutInflater = LayoutInflater.from(context)
        binding = SpecialOfferBaseBinding.inflate(layoutInflater, this, true)
        // The state is observed while the view is attached. Once the state reaches ENDED the view
        // hides itself, and nothing here makes it visible again.
        observeWhileAttached(this, specialOfferController.state) { value ->
            if (value == offers.OfferState.ENDED) {
                visibility = View.GONE
            }
        }
    }

    /**
     * Fills the {PERCENTAGE} placeholder; for example, a value of 30 inserts "30%".
     */
    fun showDiscountPercentage(value: Int) {
        binding.discountPercentage.text = context.resources.getString(R.string.special_offer_discount_percentage)
            .replace("{PERCENTAGE}", "$value%")
    }

}
