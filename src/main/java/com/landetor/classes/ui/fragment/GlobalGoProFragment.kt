/*
 * Builds a premium purchase screen that reads its offer setup from the view model's remote config
 * helper, binds each enabled plan to a regular card or a one-time-offer card, and starts a
 * purchase for the chosen plan. In onViewCreated, initViewModel runs first, then the offer lists
 * and flags are copied into view model fields, the cards are bound and the default plan is picked.
 * After that, click listeners, the layout height, the disclaimer link and impression analytics are
 * set up. The four select functions keep one plan highlighted on both card sets and set
 * selectedPlan, which the call-to-action button reads. videoService and appEventsHelper are
 * lateinit fields that are filled only by injectDependencies, so it must run before onViewCreated
 * and onResume.
 */
package com.landetor.classes.ui.fragment

import com.landetor.common.ui.base.DialogTags
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.events.AdEventBus
import ads.AdEventSource
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.analytics.ScreenName
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.ui.viewmodel.GoProGlobalViewModel
import app.analytics.AnalyticsTracker.AnalyticsType
import app.analytics.AnalyticsTracker.UserPropertyType
import com.landetor.core.exoplayer.VideoService
import com.landetor.core.firebase.json.dataclasses.v1.Offers
import com.landetor.core.firebase.json.dataclasses.v3.identifierType
import com.landetor.core.inapp.IapPlacement
import app.ui.binding.PremiumOfferBinding
import app.entry.GlobalGoProFragmentArgs
import gopro.GoProBaseFragment
import app.entry.ModuleType
import javax.inject.Inject
import dagger.hilt.EntryPoints
import app.di.factory.AppDependencies
import app.di.factory.SingletonComponentImpl
import offers.OfferState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

/**
 * A base-class fragment with the premium offer binding; viewModel and binding come from
 * GoProBaseFragment.
 */
class GlobalGoProFragment : GoProBaseFragment<PremiumOfferBinding, GoProGlobalViewModel>() {
    /**
     * Navigation arguments; iapPlacement is stored as IapPlacement.defaultPlacement and sent in
     * the impression event.
     */
    private val args: GlobalGoProFragmentArgs by navArgs()

    /**
     * 85% of the full display height in pixels from system resources, computed once when the
     * fragment is built; for example, 2400 px gives 2040. This becomes the height of offersLayout.
     */
    private val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.85).toInt()

    /**
     * The viewModels delegate is lazy, but passing it to setViewModel reads it, so the view model
     * is created here, scoped to this fragment. It must run before onViewCreated touches
     * viewModel.
     */
    fun initViewModel() {
        // The host activity holds the Hilt view-model factory (this fragment has no generated one).
        val viewModel: GoProGlobalViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

        setViewModel(viewModel)
    }

    /**
     * Empty because the purchase observer is registered in onViewCreated, where viewLifecycleOwner
     * is available.
     */
    override fun setupObservers() {}

    /** Fills the @Inject fields from the singleton component (no generated injector here). */
    override fun injectDependencies() {
        // The entry point is cast to SingletonComponentImpl, so the application's component must
        // be that class or the cast throws; each field then takes an instance from its provider.
        val singleton = EntryPoints.get(requireActivity().application, AppDependencies::class.java) as SingletonComponentImpl
        videoService = singleton.videoServiceProvider.get()
        appEventsHelper = singleton.analyticsTrackerProvider.get()
    }

    /**
     * Plays the looping background video into the binding's video view.
     */
    @Inject
    lateinit var videoService: VideoService

    /**
     * Logs the screen view, events and user properties.
     */
    @Inject
    lateinit var appEventsHelper: AnalyticsTracker

    /**
     * The plan the button purchases; it stays null until a default offer or a card click sets it.
     */
    var selectedPlan: ModuleType? = null

    override fun onStart() {
        super.onStart()
    }


    /**
     * Logs on every resume, so coming back from another screen or from the background counts
     * again.
     */
    override fun onResume() {
        super.onResume()
        appEventsHelper.logScreenView(ScreenName.GoPro_Scr)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called first because every later step reads viewModel.
        initViewModel()
        // A purchase made here (the store reports it, the user turns premium) is confirmed to the user.
        viewModel.inappHelper.purchasesFlow.observe(viewLifecycleOwner) { owned ->
            if (owned == true && requireActivity().supportFragmentManager.findFragmentByTag(DialogTags.UserSubscribedDialog.toString()) == null)
                // The tag lookup stops a second dialog from stacking when the purchases flow
                // reports true again, for example to a new observer after the view is recreated.
                app.permission.UserSubscribedDialog().show(requireActivity().supportFragmentManager, DialogTags.UserSubscribedDialog.toString())
        }
        // Raises the fragment's root view along the z axis
        ViewCompat.setZ(requireView(), 100.0f)
        // Posts AdEventSource to the shared ad event bus when the view opens.
        AdEventBus.events.postValue(AdEventSource)

        //Setting the IapPlacement that has been opened
        IapPlacement.defaultPlacement = args.iapPlacement

        //The remote config helper instance
        val remoteConfig = viewModel.remoteConfigHelper

        //Assigning new offerList
        viewModel.offerList = remoteConfig.getOffers()

        //Setting the purchase offers configuration
        viewModel.remotePurchaseOffers = remoteConfig.getPurchaseOffersConfiguration()

        //Setting the offer product ids
        viewModel.offers = remoteConfig.getPurchaseOffersConfiguration().offers_ids

        //initializing the OfferId
        viewModel.listOfSpecialOffersID = ArrayList()

        //List of Special Offer Ids IDs
        for (offers in viewModel.remotePurchaseOffers.offers_ids) {
            // Collects each configured offer's plan_id; the size of this list decides below
            // whether the timer shows.
            viewModel.listOfSpecialOffersID.add(offers.plan_id)
        }
        //Checking if a special offer is in progress
        if (viewModel.specialOfferController.loadingState == OfferState.IN_PROGRESS) {
            // Only set to true here, never cleared, so a true left by an earlier screen stays.
            viewModel.specialOfferActive = true
        }

        //Setting the one time offer flag
        viewModel.hasDiscount = viewModel.remotePurchaseOffers.one_time_offer

        // Needs injectDependencies to have filled videoService already.
        videoService.playBackgroundVideo(binding.videoView)

        // The title's plain colour is the start colour; the shader set below draws over it with
        // the gradient.
        val startColor = requireContext().getColor(R.color.gradient_go_vip_start)
        val endColor = requireContext().getColor(R.color.gradient_go_vip_end)
        binding.titleText.setTextColor(startColor)
        // Create a gradient shader for the text paint
        val shader = LinearGradient(
            0f,
            0f,
            binding.titleText.paint.measureText(binding.titleText.text.toString()),
            binding.titleText.textSize,
            intArrayOf(startColor, endColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        // The gradient runs from (0,0) to (text width, text size), so the colour moves diagonally
        // across the first line, and CLAMP holds the end colour past that. It is measured once, so
        // later changes to the text keep the old width.
        binding.titleText.paint.shader = shader

        //Showing the one time offer timer
        if (viewModel.listOfSpecialOffersID.size == 3) {
            // Shown only when there are exactly three special offer ids; two or four hide it. The
            // percentage comes from the yearly plan's offer state.
            binding.oneTimeOfferTimer.visibility = View.VISIBLE
            // Even with monthly or quarterly selected, the timer shows the yearly discount.
            val offerState = viewModel.getOfferState(identifierType.yearly)
            binding.oneTimeOfferTimer.showDiscountPercentage(offerState.percentage)
        }else{
            binding.oneTimeOfferTimer.visibility = View.GONE
        }

        //Setting the ui with the data for each offer
        for (offer in viewModel.offerList as ArrayList<Offers>) {
            // For each offer, if it is enabled, its state picks a card. A one-time offer that is
            // not a special offer goes to the one-time card; anything else goes to the regular
            // card. Offers later in the list override selectedPlan set by earlier defaults.
            when (offer.identifier) {
                identifierType.monthly -> {
                    if (offer.enabled) {
                        // Holds the default, current and per-month prices, the discount percentage
                        // and the one-time and special flags for this plan.
                        val offerState = viewModel.getOfferState(identifierType.monthly)
                        val onOneTimeOffer = offerState.onOneTimeOffer
                        val chargePerMonthText = offerState.chargePerMonth
                        // A special offer takes priority, so a plan that is both one-time and
                        // special uses the regular card.
                        if (onOneTimeOffer && !offerState.onSpecialOffer) {
                            binding.monthlyOfferOneTime.bindOffer(requireContext().resources.getString(R.string.in_app_monthly),
                                offerState.defaultPrice,
                                getDiscountedPrice(chargePerMonthText),
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice,
                                offerState.percentage)
                        } else {
                            binding.monthlyOffer.bindOffer(requireContext().resources.getString(R.string.in_app_monthly),
                                offerState.defaultPrice,
                                getDiscountedPrice(chargePerMonthText),
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice,
                                offerState.percentage)
                        }
                        if (offer.default) {
                            // Only sets the plan and label; the cards' selected look is left to
                            // bindOffer and later clicks.
                            selectedPlan = ModuleType.MONTHLY
                            binding.cancelAnytimeLabel.visibility = View.VISIBLE
                        }
                    }
                }

                identifierType.quarterly -> {
                    if (offer.enabled) {
                        val offerState = viewModel.getOfferState(identifierType.quarterly)
                        val onOneTimeOffer = offerState.onOneTimeOffer
                        val chargePerMonthText = offerState.chargePerMonth
                        if (onOneTimeOffer && !offerState.onSpecialOffer) {
                            binding.quarterlyOfferOneTime.bindOffer(requireContext().resources.getString(R.string.in_app_quarterly_label),
                                offerState.defaultPrice,
                                getDiscountedPrice(chargePerMonthText),
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice,
                                offerState.percentage)
                        } else {
                            binding.quarterlyOffer.bindOffer(requireContext().resources.getString(R.string.in_app_quarterly_label),
                                offerState.defaultPrice,
                                getDiscountedPrice(chargePerMonthText),
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice,
                                offerState.percentage)
                        }
                    }
                    if (offer.default) {
                        // Shows the cancel-anytime label, as for the other subscription plans.
                        selectedPlan = ModuleType.QUARTERLY
                        binding.cancelAnytimeLabel.visibility = View.VISIBLE
                    }
                }

                identifierType.yearly -> {
                    if (offer.enabled) {
                        val offerState = viewModel.getOfferState(identifierType.yearly)
                        val onOneTimeOffer = offerState.onOneTimeOffer
                        val chargePerMonthText = offerState.chargePerMonth
                        if (onOneTimeOffer && !offerState.onSpecialOffer) {
                            binding.yearlyOfferOneTime.bindOffer(requireContext().resources.getString(R.string.in_app_yearly),
                                offerState.defaultPrice,
                                getDiscountedPrice(chargePerMonthText),
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice, offerState.percentage)
                        } else {
                            binding.yearlyOffer.bindOffer(requireContext().resources.getString(R.string.in_app_yearly),
                                offerState.defaultPrice,
                                getDiscountedPrice(chargePerMonthText),
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice, offerState.percentage)
                        }
                    }
                    if (offer.default) {
                        selectedPlan = ModuleType.YEARLY
                        binding.cancelAnytimeLabel.visibility = View.VISIBLE
                    }
                }

                // The durable card gets no per-month text, so getDiscountedPrice is not called
                // here.
                identifierType.durable -> {
                    if (offer.enabled) {
                        val offerState = viewModel.getOfferState(identifierType.durable)
                        if (offerState.onOneTimeOffer && !offerState.onSpecialOffer) {
                            binding.durableOfferOneTime.bindOffer(requireContext().resources.getString(R.string.in_app_buy_full_app),
                                offerState.defaultPrice,
                                "",
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice, offerState.percentage)
                        } else {
                            binding.durableOffer.bindOffer(requireContext().resources.getString(R.string.in_app_buy_full_app),
                                offerState.defaultPrice,
                                "",
                                offer,
                                offerState.onSpecialOffer,
                                offerState.onOneTimeOffer,
                                offerState.currentPrice, offerState.percentage)
                        }
                    }
                    if (offer.default) {
                        selectedPlan = ModuleType.DURABLE
                        // INVISIBLE rather than GONE keeps the label's space, so the layout does
                        // not shift when switching between durable and subscriptions.
                        binding.cancelAnytimeLabel.visibility = View.INVISIBLE
                    }
                }
                // Offers without a known identifier are skipped.
                identifierType.notDefined -> {}
            }

        }

        // if one of subscription offer are selected this function would call
        binding.monthlyOffer.setOnClickListener { selectMonthly() }
        // Each plan's regular and one-time cards call the same select function, so whichever card
        // was bound responds the same way.
        binding.monthlyOfferOneTime.setOnClickListener { selectMonthly() }
        binding.quarterlyOffer.setOnClickListener { selectQuarterly() }
        binding.quarterlyOfferOneTime.setOnClickListener { selectQuarterly() }
        binding.yearlyOffer.setOnClickListener { selectYearly() }
        binding.yearlyOfferOneTime.setOnClickListener { selectYearly() }
        binding.durableOffer.setOnClickListener { selectDurable() }
        // The durable cards use selectDurable, which hides the cancel-anytime label.
        binding.durableOfferOneTime.setOnClickListener { selectDurable() }

        //changing top layout based on the current screen height
        binding.offersLayout.layoutParams = ConstraintLayout.LayoutParams(binding.offersLayout.layoutParams.width, this.maxHeight)

        val termsOfUseString = requireContext().getString(R.string.terms_of_use)
        val termsOfUse =
            "<a href=\"https://company.example/terms-and-conditions/\"> $termsOfUseString</a>"
        // The disclaimer resource must contain the {{TERMS_OF_USE}} placeholder; if it does not,
        // replace changes nothing and no link appears.
        val disclaimerStringSubs = requireContext().getString(R.string.go_pro_disclaimer_txt_subs)
        //Inserting the terms of use link into the disclaimer
        val html = Html.fromHtml(
            disclaimerStringSubs.replace("{{TERMS_OF_USE}}", termsOfUse),
            Html.FROM_HTML_MODE_LEGACY
        )
        // Legacy mode parses the anchor into a clickable span within the spanned text.
        binding.disclaimerText.text = html
        // Without LinkMovementMethod the link would render but not respond to taps. After this,
        // three impression analytics calls follow: incrementContentImp runs before the count is
        // read, so the AppsFlyer event and the user property both carry the updated count.
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()

        //log analytics that the purchase status was opened
        appEventsHelper.logEvent2(
            listOf(AnalyticsType.Firebase),
            false,
            "purchase_status_impression",
            ParameterObject("iap_placement", args.iapPlacement.key.lowercase()),
            ParameterObject("module_name", viewModel.utils.getLastActiveModuleKey()),
            ParameterObject("module_placement", appEventsHelper.getScreenCategory())
        )


        //Incrementing the Impression counter
        viewModel.utils.incrementContentImp()

        //log event to appsflyer analytics for impressions
        appEventsHelper.logEvent2(
            listOf(AnalyticsType.AppsFlyer),
            false,
            "engage_iaps_imps",
            ParameterObject("count", viewModel.utils.contentImpressionsNumber)
        )

        //Setting the impressions user property
        appEventsHelper.setUserProperty(
            UserPropertyType.EngageIapsImps,
            viewModel.utils.contentImpressionsNumber.toString()
        )

        //Hiding the continue with ads option
        binding.continueWithAdsLayout.visibility = View.GONE

        // Dismissing and pressing back both pop the navigation back stack.
        binding.dismissButton.setOnClickListener {
            //navigate back on button clicked
            findNavController().popBackStack()
        }

        //launching the purchase of the selected plan
        binding.ctaButtonLayout.setOnClickListener {
            // Does nothing while no plan is selected; otherwise the purchase runs with the hosting
            // activity.
            selectedPlan?.let { viewModel.subscribe(requireActivity(), it) }
        }


        //handling the back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed and does not catch back presses on later screens.
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            })
    }

    //getting the discounted price
    fun getDiscountedPrice(chargePerMonthText: String): String {
        // Fills the {PRICE} token in the resource template with the plan's per-month charge. For
        // example, a template "{PRICE}/month" with "2.99" gives "2.99/month"; if the token is
        // missing, the template is returned unchanged.
        val goProDiscountedPriceText = requireContext().getString(R.string.go_pro_discounted_price)
        return goProDiscountedPriceText.replace("{PRICE}", chargePerMonthText)
    }

    //Setting the selectedPlan to durable
    fun selectDurable() {
        // Each select function marks its own plan's regular and one-time cards selected and
        // unselects the other six. This way, whichever set of cards was bound shows one
        // highlighted plan.
        selectedPlan = ModuleType.DURABLE
        binding.monthlyOffer.unSelect()
        binding.quarterlyOffer.unSelect()
        binding.yearlyOffer.unSelect()
        binding.durableOffer.select()
        binding.monthlyOfferOneTime.unSelect()
        binding.quarterlyOfferOneTime.unSelect()
        binding.yearlyOfferOneTime.unSelect()
        binding.durableOfferOneTime.select()
        // Durable is a one-time purchase, so the cancel-anytime label is hidden but keeps its
        // space.
        binding.cancelAnytimeLabel.visibility = View.INVISIBLE
    }

    //Setting the selectedPlan to monthly
    fun selectMonthly() {
        // selectedPlan is assigned last here, which is safe because nothing reads it during these
        // UI calls.
        binding.monthlyOffer.select()
        binding.quarterlyOffer.unSelect()
        binding.yearlyOffer.unSelect()
        binding.durableOffer.unSelect()
        binding.monthlyOfferOneTime.select()
        binding.quarterlyOfferOneTime.unSelect()
        binding.yearlyOfferOneTime.unSelect()
        binding.durableOfferOneTime.unSelect()
        binding.cancelAnytimeLabel.visibility = View.VISIBLE
        selectedPlan = ModuleType.MONTHLY
    }

    //Setting the selectedPlan to quarterly
    fun selectQuarterly() {
        // Sets the quarterly plan, highlights both quarterly cards and shows the cancel-anytime
        // label.
        selectedPlan = ModuleType.QUARTERLY
        binding.monthlyOffer.unSelect()
        binding.quarterlyOffer.select()
        binding.yearlyOffer.unSelect()
        binding.durableOffer.unSelect()
        binding.monthlyOfferOneTime.unSelect()
        binding.quarterlyOfferOneTime.select()
        binding.yearlyOfferOneTime.unSelect()
        binding.durableOfferOneTime.unSelect()
        binding.cancelAnytimeLabel.visibility = View.VISIBLE
    }

    //Setting the selectedPlan to yearly
    fun selectYearly() {
        // Sets the yearly plan, the only plan whose discount the one-time offer timer shows.
        selectedPlan = ModuleType.YEARLY
        binding.monthlyOffer.unSelect()
        binding.quarterlyOffer.unSelect()
        binding.yearlyOffer.select()
        binding.durableOffer.unSelect()
        binding.monthlyOfferOneTime.unSelect()
        binding.quarterlyOfferOneTime.unSelect()
        binding.yearlyOfferOneTime.select()
        binding.durableOfferOneTime.unSelect()
        binding.cancelAnytimeLabel.visibility = View.VISIBLE
    }
}
