/*
 * Draws a header row that follows the special-offer countdown and offer. On construction it
 * fetches four singletons straight from the component, inflates ItemRowBaseBinding into itself and
 * hides the icon and layoutB. It then attaches two observers, to timerLive and offerLive, that
 * stay registered only while the view is attached. Dependencies must be fetched before the
 * observers are registered, because the observers read specialOfferController.
 */
package com.landetor.classes.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import extensions.observeWhileAttached

import dagger.hilt.android.internal.managers.ViewComponentManager

import app.ringtone.databinding.ItemRowBaseBinding
import app.config.RemoteConfigStore
import app.iap.BillingManager
import app.deeplink.MediaUtils
import app.di.factory.ServiceComponentImpl
import app.ui.hilt.GoProHeaderCallback

import dagger.hilt.internal.GeneratedComponentManager

import offers.SpecialOfferController

import javax.inject.Inject

@SuppressLint("SetTextI18n")
class GoProHeaderBtn(context: Context, attributeSet: AttributeSet?) :
        ConstraintLayout(context, attributeSet), GeneratedComponentManager<Any> {


    @JvmField
    var injected: Boolean = false

    @Inject lateinit var specialOfferController: SpecialOfferController
    @Inject lateinit var inappHelper: BillingManager
    @Inject lateinit var utils: MediaUtils
    @Inject lateinit var remoteConfigHelper: RemoteConfigStore
    @JvmField
    var componentManager: ViewComponentManager? = null

    @JvmField
    val binding: ItemRowBaseBinding

    init {

        // injected is declared above this block and is still false at this point, so injection
        // runs for every new instance.
        if (!injected) {
            injected = true

            // The component is cast to ServiceComponentImpl to
            // reach the singleton providers.
            val injector = (generatedComponent() as ServiceComponentImpl).singletonComponent
            specialOfferController = injector.specialOfferControllerProvider.get()
            inappHelper = injector.billingManagerProvider.get()
            utils = injector.mediaUtilsProvider.get()
            remoteConfigHelper = injector.remoteConfigStoreProvider.get()
        }


        // attachToParent is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = ItemRowBaseBinding.inflate(
            LayoutInflater.from(context), this, true
        )






        binding.iconView.visibility = View.GONE
        binding.layoutB.visibility = View.GONE

            // The two assignments in a row leave layoutC visible.
            binding.layoutC.visibility = View.GONE
            binding.layoutC.visibility = View.VISIBLE

            // Both observers are registered in the constructor and observe while the view is
            // attached. The GoProHeaderCallback tag 0 handles timer updates and tag 1 handles offer updates.
            observeWhileAttached(this, specialOfferController.timerLive, GoProHeaderCallback(this, 0)::invoke)
            observeWhileAttached(this, specialOfferController.offerLive, GoProHeaderCallback(this, 1)::invoke)


    }


    // Generated component provider fun
    override fun generatedComponent(): Any {
        // Created lazily on the first call. There is no lock, unlike the activities' version, so
        // this relies on views being built on one thread.
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

}
