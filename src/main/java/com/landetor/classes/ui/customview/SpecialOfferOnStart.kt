/*
 * Shows a full-screen premium offer that must be built with a MainActivity context. Construction
 * inflates the layout, fills the dependencies from the singleton component, starts the background
 * video, paints the title with a gradient, sizes the offers list to 80% of the screen height and
 * builds a clickable disclaimer. The show*Offer methods mark one plan row active and record it in
 * clickedOffer. createOfferItem works out a row's price data from the special-offer flags and the
 * remote config. purchase resolves a plan id from the remote config or BillingManager before
 * launchPurchase starts billing.
 */
package com.landetor.classes.ui.customview

import app.events.AdEventBus
import ads.AdEventSource
import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Html
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import app.iap.BillingManager
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.MainActivity
import com.landetor.core.exoplayer.VideoService
import com.landetor.core.firebase.json.dataclasses.v1.Offers
import com.landetor.core.firebase.json.dataclasses.v3.PurchaseOffersConfiguration
import com.landetor.core.firebase.json.dataclasses.v3.identifierType
import app.config.RemoteConfigStore
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.di.factory.ServiceComponentImpl
import app.ui.binding.PremiumOfferBindingBase
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import androidx.core.view.ViewCompat
import offers.SpecialOfferController
import app.entry.ModuleType
import app.deeplink.MediaUtils
import app.ui.hilt.OfferData
import app.ui.hilt.SpecialOfferClickListener

/** The layout's durable row is the one-time offer here. */
private val PremiumOfferBindingBase.oneTimeOffer get() = durableOffer

@AndroidEntryPoint
class SpecialOfferOnStart(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Each show*Offer method sets this to the plan row it last marked active. It stays null until
     * one of them runs.
     */
    var clickedOffer: ModuleType? = null

    var remotePurchasePlans: ArrayList<Offers>

    companion object {
        const val defaultValue = 0
    }

    /**
     * This must be assigned before specialOfferActive is set true, because createOfferItem reads
     * it only after that flag passes and an unassigned lateinit throws there.
     */
    lateinit var listOfSpecialOffersID:ArrayList<String>
    lateinit var remotePurchaseOffers:PurchaseOffersConfiguration

    @Inject
    lateinit var videoService: VideoService

    @Inject
    lateinit var utils: MediaUtils

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigStore
    @Inject
    lateinit var specialOfferController: SpecialOfferController


    /**
     * createOfferItem reads specialOfferActive and onOneTimeOffer and rewrites onSpecialOffer on
     * every call, so onSpecialOffer reflects the last row built.
     */
    var specialOfferActive = false
    var onOneTimeOffer = false
    var onSpecialOffer = false

    @Inject
    lateinit var inappHelper : BillingManager

    val activity: MainActivity
    val viewBinding: PremiumOfferBindingBase
    /**
     * The value is read once at construction from the whole display: a 2400 px tall screen gives
     * (2400 * 0.8).toInt() = 1920 px.
     */
    var screenHeightFixedPart = (Resources.getSystem().displayMetrics.heightPixels * 0.8).toInt()

    init {
        // A ContextWrapper around the activity fails this check too, so the view works only when
        // inflated directly with the activity; any other context throws.
        if (context is MainActivity) {
            activity = context
            val inflater = LayoutInflater.from(context)
            viewBinding = PremiumOfferBindingBase.inflate(inflater, this, true)

        } else {
            throw Exception( "provided context was not desired activity ")
        }
        // A Z of 100 draws this view above siblings whose elevation plus translationZ is lower.
        ViewCompat.setZ(this, 100f)
        // No Hilt processor builds this view's injector: its fields come from the singleton component.
        val injector = (ViewComponentManager(this, false).generatedComponent() as ServiceComponentImpl).singletonComponent
        // These assignments must come before the calls below that use videoService and the other
        // injected fields.
        videoService = injector.videoServiceProvider.get()
        utils = injector.mediaUtilsProvider.get()
        remoteConfigHelper = injector.remoteConfigStoreProvider.get()
        specialOfferController = injector.specialOfferControllerProvider.get()
        inappHelper = injector.billingManagerProvider.get()




        AdEventBus.setEvent(AdEventSource)

        val videoView: VideoView = viewBinding.videoView
        // The video starts as soon as the view is constructed, not when it is attached or shown.
        videoService.playBackgroundVideo(videoView)


        val startColor = context.getColor(R.color.gradient_go_vip_start)
        val endColor = context.getColor(R.color.gradient_go_vip_end)
        val textView = viewBinding.titleText
        textView.setTextColor(startColor)
        val paint: TextPaint = textView.paint
        // The text is measured once here, so the gradient spans the title as it reads at
        // construction. It runs diagonally from (0, 0) to (width, textSize), and CLAMP holds the
        // end color past that.
        val width = paint.measureText(textView.text.toString())
        val gradient = LinearGradient(
            0f,
            0f,
            width,
            textView.textSize,
            intArrayOf(startColor, endColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        // With a shader set, the text draws with the gradient instead of the plain start color set
        // above.
        paint.shader = gradient




        val offersLayout = viewBinding.offersLayout
        // This keeps the current width and fixes the height at screenHeightFixedPart, for example
        // 1920 px.
        offersLayout.layoutParams = ConstraintLayout.LayoutParams(offersLayout.layoutParams.width, screenHeightFixedPart)


        val termsText = context.getString(R.string.terms_of_use)
        // The space before the label sits inside the anchor, so it is part of the link text.
        val termsLink =
            "<a href=\"https://company.example/terms-and-conditions-ringtones/\"> $termsText</a>"
        val discailmerText = context.getString(R.string.go_pro_disclaimer_txt_subs)
        // If the disclaimer string lacks the {{TERMS_OF_USE}} placeholder, replace leaves it
        // unchanged and no link appears.
        val disclaimerTxt =
            discailmerText.replace("{{TERMS_OF_USE}}", termsLink)

        val disclaimerText = Html.fromHtml(disclaimerTxt, Html.FROM_HTML_MODE_LEGACY)
        viewBinding.disclaimerText.text = disclaimerText
        // LinkMovementMethod is what makes the anchor span respond to taps; without it the link
        // only shows as styled text.
        viewBinding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()

        // the second argument selects which action the listener runs
        viewBinding.dismissButton.setOnClickListener(SpecialOfferClickListener(this, 0))
        // Indices 1 and 2 send the continue-with-ads and call-to-action taps to the same listener
        // class.
        viewBinding.continueWithAdsLayout.setOnClickListener(SpecialOfferClickListener(this, 1))
        viewBinding.ctaButtonLayout.setOnClickListener(SpecialOfferClickListener(this, 2))

        // The property has no initializer, so it must be assigned before init ends.
        remotePurchasePlans = ArrayList()




    }

    /**
     * The first offers_ids entry whose identifier matches wins and ends the call. An empty list
     * and a list with no match both fall back to the BillingManager plan id for the type.
     */
    fun purchase(activity: MainActivity, identifierTypeArg: identifierType) {
        if (remoteConfigHelper.currentConfig().offers_ids.isNotEmpty()) {


            for (item in remoteConfigHelper.currentConfig().offers_ids) {
                if (item.identifier == identifierTypeArg) {
                    launchPurchase(activity , item.plan_id)
                    return
                }
            }

            launchPurchase(activity , inappHelper.getPlanIdForType(identifierTypeArg))

        } else {


            launchPurchase(activity , inappHelper.getPlanIdForType(identifierTypeArg))
        }

    }

    /**
     * Unlike the subscription rows, the one-time row hides the cancel-anytime label with
     * INVISIBLE, which keeps its space.
     */
    public fun showOneTimeOffer() {
        clickedOffer = ModuleType.DURABLE
        viewBinding.monthlyOffer.setInactiveState()
        viewBinding.quarterlyOffer.setInactiveState()
        viewBinding.yearlyOffer.setInactiveState()
        viewBinding.oneTimeOffer.setActiveState()
        viewBinding.cancelAnytimeLabel.visibility = View.INVISIBLE

    }

    /**
     * Builds the price data for one row in three cases: a matching remote special-offer entry,
     * special offers active with no match, and special offers off. In every case the last
     * OfferData argument is onOneTimeOffer as it stands.
     */
    fun createOfferItem(id: identifierType): OfferData {

        // Only the non-emptiness of listOfSpecialOffersID is checked; the match itself is made
        // against the remote config's offers_ids.
        if (specialOfferActive && listOfSpecialOffersID.isNotEmpty()) {
            for (item in remoteConfigHelper.currentConfig().offers_ids) {


                // durable product with its own special offer id
                if (id == identifierType.durable && item.identifier == identifierType.durable) {
                    // The durable path prices by product_id, while the subscription path below
                    // prices by plan_id.
                    val regularProductPrice = inappHelper.getOneTimePriceAmount()
                    val specialOfferPrice = inappHelper.getProductPriceAmount(item.product_id)
                    val specialOfferProductPrice = inappHelper.getProductFormattedPrice(item.product_id)
                    val regularPrice = inappHelper.getOneTimeFormattedPrice()

                    val calculatedPercentage =
                        utils.remainingPercent(specialOfferPrice, regularProductPrice)


                    // When onOneTimeOffer is true, the row is not flagged as a special offer even
                    // though special prices were looked up.
                    onSpecialOffer = !onOneTimeOffer

                    return OfferData(
                        regularPrice,
                        specialOfferProductPrice,
                        calculatedPercentage,
                        "",
                        onSpecialOffer, onOneTimeOffer
                    )
                } // subscription plan with its own special offer id
                else if (item.identifier == id) {
                    // The entry's plan_id supplies the discounted price, and id supplies the
                    // regular price it is compared against.
                    val regularPlanPrice = inappHelper.getPlanPriceAmount(id)
                    val specialOfferPrice = inappHelper.getPlanPriceAmountById(item.plan_id)
                    val specialOfferPlanPrice = inappHelper.getPlanFormattedPriceById(item.plan_id)
                    val regularPrice = inappHelper.getPlanFormattedPrice(id)

                    val calculatedPercentage =
                        utils.remainingPercent(specialOfferPrice, regularPlanPrice)


                    onSpecialOffer = !onOneTimeOffer


                    return OfferData(
                        regularPrice,
                        specialOfferPlanPrice,
                        calculatedPercentage,
                        "",
                        onSpecialOffer, onOneTimeOffer
                    )
                }

            }
            // regular products or regular plans
            if (id == identifierType.durable) {
                // With no matching entry, the durable row gets no per-month text, unlike the
                // subscription rows.
                val regularPrice = inappHelper.getOneTimeFormattedPrice()

                onSpecialOffer = false
                return OfferData(regularPrice, "", 0, "", false, onOneTimeOffer)
            } else {
                val regularPrice = inappHelper.getPlanFormattedPrice(id)

                onSpecialOffer = false
                return OfferData(
                    regularPrice,
                    "",
                    0,
                    getPricePerMonth(id),
                    onSpecialOffer, onOneTimeOffer
                )
            }
        } else {
            // onSpecialOffer is cleared on this path as on the no-match path.
            onSpecialOffer = false
            val regularPrice = inappHelper.getPlanFormattedPrice(id)


            if (id == identifierType.durable) {
                // The durable row still gets getPricePerMonth, whose when has no durable case, so
                // its amount formats as 0.
                val oneTimeOffer = inappHelper.getOneTimeFormattedPrice()
                return OfferData(oneTimeOffer, "", 0, getPricePerMonth(id), onSpecialOffer, onOneTimeOffer)
            } else {
                return OfferData(
                    regularPrice,
                    "",
                    0,
                    getPricePerMonth(id),
                    onSpecialOffer, onOneTimeOffer
                )
            }
        }


    }

    /**
     * Every purchase, durable ones included, goes through purchaseSubscription with the resolved
     * plan id.
     */
    public fun launchPurchase(activity: MainActivity, planId: String) {
        inappHelper.purchaseSubscription(activity, planId)
    }

    public fun showMonthlyOffer() {
        viewBinding.monthlyOffer.setActiveState()
        viewBinding.quarterlyOffer.setInactiveState()
        viewBinding.yearlyOffer.setInactiveState()
        viewBinding.oneTimeOffer.setInactiveState()
        viewBinding.cancelAnytimeLabel.visibility = View.VISIBLE
        clickedOffer = ModuleType.MONTHLY
    }

    public fun showQuarterlyOffer() {

        clickedOffer = ModuleType.QUARTERLY
        viewBinding.monthlyOffer.setInactiveState()
        viewBinding.quarterlyOffer.setActiveState()
        viewBinding.yearlyOffer.setInactiveState()
        viewBinding.oneTimeOffer.setInactiveState()
        viewBinding.cancelAnytimeLabel.visibility = View.VISIBLE
    }

    /**
     * Divides the plan's total amount by the months it covers and truncates to at most two
     * decimals. A yearly 59.99 gives 4.999..., formatted as 4.99, and a quarterly 14.99 gives
     * 4.996..., also 4.99. Any other type keeps 0.0 and formats as 0.
     */
    public fun getPricePerMonth(id: identifierType): String {
        var monthlyPrice = 0.0
        when (id) {
            identifierType.quarterly -> {

                monthlyPrice = (inappHelper.getPlanPriceAmount(identifierType.quarterly) / 3)

            }

            identifierType.yearly -> {

                monthlyPrice = (inappHelper.getPlanPriceAmount(identifierType.yearly) / 12)

            }
            else -> {}
        }
        // DecimalFormat follows the default locale, so the separator can be a comma, as in 4,99.
        // The # digits drop trailing zeros, so 5.00 prints as 5.
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.DOWN
        val formattedPrice = df.format(monthlyPrice)
        val currencyCode = inappHelper.getPlanCurrencyCode(id)
        // The currency code comes first, separated by one space, as in USD 4.99.
        return "$currencyCode $formattedPrice"
    }

    public fun formatDiscountedPrice(discountedPrice: String): String {
        // Fills the label's {PRICE} placeholder with the price text as given.
        var discountedPriceLabel = context.getString(R.string.go_pro_discounted_price)
        discountedPriceLabel =
            discountedPriceLabel.replace("{PRICE}", "$discountedPrice")


        return discountedPriceLabel
    }

    public fun showYearlyOffer() {
        clickedOffer = ModuleType.YEARLY
        viewBinding.monthlyOffer.setInactiveState()
        viewBinding.quarterlyOffer.setInactiveState()
        viewBinding.yearlyOffer.setActiveState()
        viewBinding.oneTimeOffer.setInactiveState()
        viewBinding.cancelAnytimeLabel.visibility = View.VISIBLE
    }


}
