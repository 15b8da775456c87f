/*
 * Turns a loaded NativeAd into a NativeFixedBottomAdView for the activity held by activityHolder
 * and reports success or failure through the callback. The base class drives loading and calls
 * populateNativeAdView. The built view is kept in nativeAdView, which getAdView returns, and
 * isAdLoaded reads the base class's state.
 */
package app.nativead2

import android.text.Spanned
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityHolder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.nativead.NativeAdFinishedCallback
import app.nativead.NativeAdLoader2
import ads.view.NativeFixedBottomAdView
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.picasso.Picasso

/** Non abstract implementation of NativeAdLoader2. */
class AdLoaderNativAdLoader2 constructor(
    context: AppCompatActivity,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsTracker,
    val activityHolder: ActivityHolder,
    remoteConfigHelper: RemoteConfigStore,
) : NativeAdLoader2(
    context,
    adsRevenueHelper,
    appEventsHelper,
    remoteConfigHelper,
    nativeAdId,
) {
    /**
     * Holds the view from the most recent populate call; it is null until the first one.
     */
    var nativeAdView: NativeFixedBottomAdView? = null

    override fun onPrepare() {

    }

    override fun onRelease() {

    }

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished:NativeAdFinishedCallback
    ){
        // a fresh view is created for every populated ad
        val nativeAdView = NativeFixedBottomAdView(ContextThemeWrapper(activityHolder.activity,R.style.Theme_FreeRingtonesForAndroid_NativeAd))
        this.nativeAdView = nativeAdView
        try {
            nativeAdView.nativeAdView?.headlineView = nativeAdView.ad_headline
            nativeAdView.nativeAdView?.callToActionView = nativeAdView.ad_call_to_action
            // Body and rating bar both start hidden, and exactly one is then shown and registered:
            // the rating bar when starRating is present, the body otherwise.
            nativeAdView.ad_body!!.visibility = View.GONE
            nativeAdView.rating_bar!!.visibility = View.GONE
            if (nativeAd.starRating != null) {
                nativeAdView.rating_bar!!.rating = nativeAd.starRating!!.toFloat()
                nativeAdView.nativeAdView?.starRatingView = nativeAdView.rating_bar
                nativeAdView.rating_bar!!.visibility = View.VISIBLE
            } else {
                nativeAdView.nativeAdView?.bodyView = nativeAdView.ad_body
                nativeAdView.ad_body!!.visibility = View.VISIBLE
            }
            val titletext = nativeAd.headline
            // A null headline or body becomes an empty string, so the text views and the span
            // always get non-null text.
            val bodyText = nativeAd.body ?: ""
            nativeAdView.ad_headline!!.text = titletext ?: ""
            val bodyContent = SpannableString(bodyText)
            val labelWidth =
                AppUtils.getDimenPx(R.dimen.native_ad_label_width_new_design, nativeAdView.context)
            val labelRightMargin =
                AppUtils.getDimenPx(R.dimen.native_ad_label_right_margin, nativeAdView.context)
            // The first body line is pushed right by the label width plus its right margin plus 5
            // px, and later lines start at 0. With a 40 px width and an 8 px margin, the first
            // line starts at 53 px.
            val wrappedTextIndentrm = LeadingMarginSpan.Standard(
                labelWidth + labelRightMargin + 5, 0 /* indent of second and subsequent lines in pixels */)
            bodyContent.setSpan(
                wrappedTextIndentrm,
                0,
                bodyContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nativeAdView.ad_body!!.text = bodyContent
            nativeAdView.ad_call_to_action!!.text = nativeAd.callToAction
            val icon = nativeAd.icon
            // The icon and media view start hidden. The icon is shown again only if the ad has
            // one, and the media view stays hidden on every path here.
            nativeAdView.ad_icon!!.visibility = View.GONE
            nativeAdView.mediaView!!.visibility = View.GONE
            // Without an icon, the text wrapper gets the configured left margin instead, if the
            // wrapper exists.
            if (icon == null) {
                val leftMargin = AppUtils.getDimenPx(
                    R.dimen.native_ad_text_wrapper_left_margin, nativeAdView.context
                )
                nativeAdView.textWarapper?.let { textWrapper ->
                    val wrapperLp = textWrapper.layoutParams as LinearLayout.LayoutParams
                    wrapperLp.leftMargin = leftMargin
                    textWrapper.layoutParams = wrapperLp
                }
            } else {
                try {
                    // icon.drawable is used directly when present. Otherwise the image is loaded from
                    // icon.uri with Picasso.
                    if (icon.drawable == null) Picasso.get().load(icon.uri)
                        .into(nativeAdView.ad_icon) else nativeAdView.ad_icon!!.setImageDrawable(icon.drawable)
                    nativeAdView.nativeAdView?.iconView = nativeAdView.ad_icon
                    nativeAdView.ad_icon!!.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // A failure while setting the icon reports false and returns before
                    // setNativeAd, so the ad is never bound to the view.
                    populatingNativeAdViewFinished(false)
                    return
                }
            }
        } catch (e: Exception) {
            // Any other exception while filling the views, including one from the !! lookups, also
            // reports false and skips binding.
            populatingNativeAdViewFinished(false)
            return
        }
        try {
            // Binding happens only after all asset views are registered. The callback then
            // receives true, or false if binding throws.
            nativeAdView.nativeAdView?.setNativeAd(nativeAd)
            // call callback
            populatingNativeAdViewFinished(true)
        } catch (e: Exception) {
            populatingNativeAdViewFinished(false)
        }
    }

    fun getAdView(): View? {
        return nativeAdView
    }

    override fun isAdLoaded(): Boolean {
        // Only the LOADED state counts as loaded.
        return state == NativeAdState.LOADED
    }
}
