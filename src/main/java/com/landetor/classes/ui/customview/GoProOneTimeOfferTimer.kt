package com.landetor.classes.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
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
    }

    // The observer is registered only while the view is attached to a window. Once the state reaches ENDED the view
    // hides itself, and nothing here makes it visible again.
    private val stateObserver = Observer<offers.OfferState?> { value ->
        if (value == offers.OfferState.ENDED) {
            visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        specialOfferController.state.observeForever(stateObserver)
    }

    override fun onDetachedFromWindow() {
        specialOfferController.state.removeObserver(stateObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Fills the {PERCENTAGE} placeholder; for example, a value of 30 inserts "30%".
     */
    fun showDiscountPercentage(value: Int) {
        binding.discountPercentage.text = context.resources.getString(R.string.special_offer_discount_percentage)
            .replace("{PERCENTAGE}", "$value%")
    }

}
