/*
 * Inflates a list-row native ad layout and fills it from a Google Mobile Ads NativeAd through the
 * CustomNativeAdView contract. The init block caches every child view once. populateNativeAd then
 * registers headline, call-to-action, rating or body, and icon with the NativeAdView wrapper,
 * fills their content, attaches the ad and reports success or failure once through the callback.
 * It must run after construction because it dereferences the cached views.
 */
package ads.view

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.animalsounds.natureringtoneapp.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.squareup.picasso.Picasso

import kotlin.random.Random

import app.deeplink.AppUtils
import app.image2.ImageLoaderUtils
import app.nativead.NativeAdFinishedCallback
import app.adview.CustomNativeAdView

class NativeListAdView(context: ContextThemeWrapper) : RelativeLayout(context, null), CustomNativeAdView {

    var textWarapper: LinearLayout? = null
    private var mainViewWrapper: View? = null
    var nativeAdView: NativeAdView? = null
    var ad_headline: TextView? = null
    var ad_body: TextView? = null
    var ad_call_to_action: Button? = null
    var ad_icon: ImageView? = null
    var mediaView: MediaView? = null
    var rating_bar: RatingBar? = null

    /**
     * The row hands itself out as the view to insert, so callers add this whole RelativeLayout
     * rather than the inner NativeAdView.
     */
    override var customAdView: View = this

    init {
        inflate(context, R.layout.native_list_ad_layout, this)

        textWarapper = findViewById(R.id.text_wrapper_ll)
        mainViewWrapper = findViewById(R.id.main_view_wrapper)
        nativeAdView = findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        ad_headline = findViewById<View>(R.id.appinstall_headline) as TextView
        ad_headline!!.isSelected = true
        ad_body = findViewById<View>(R.id.ad_body) as TextView
        ad_body!!.isSelected = true
        ad_call_to_action = findViewById<View>(R.id.appinstall_call_to_action) as Button
        ad_call_to_action!!.isSelected = true
        ad_icon = findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = findViewById<View>(R.id.media_view) as MediaView
        rating_bar = findViewById(R.id.rating_bar)

    }

    /**
     * Any exception thrown while binding, including a failed non-null assertion on a cached view,
     * is caught, and the callback then receives false instead of true. The callback fires exactly
     * once per call.
     */
    override fun populateNativeAd(nativeAdObject: NativeAd, populatingNativeAdViewFinished: NativeAdFinishedCallback) {
        try {
            // Set the headline view.
            nativeAdView?.headlineView = ad_headline

            // Set the call to action view.
            nativeAdView?.callToActionView = ad_call_to_action

            // disable body
            ad_body!!.visibility = GONE
            // Both optional slots start hidden so a reused row never shows the rating or body left
            // over from an earlier ad.
            rating_bar!!.visibility = GONE

            // Rating and body share one slot: an ad with a star rating shows stars and never
            // registers its body, and one without a rating shows the body text instead.
            if (nativeAdObject.starRating != null) {

                // The ad gives the rating as a Double, so it is converted for the RatingBar.
                rating_bar!!.rating = nativeAdObject.starRating!!.toFloat()
                nativeAdView?.starRatingView = rating_bar
                rating_bar!!.visibility = VISIBLE
            } else {

                // Set the body view.
                nativeAdView?.bodyView = ad_body
                ad_body!!.visibility = VISIBLE
            }

            // If d() or b() yields null, the text is left empty rather than throwing.
            val headline = nativeAdObject.headline ?: ""
            val body = nativeAdObject.body ?: ""
            ad_headline!!.text = headline
            if (ad_headline == null) {
                "ad_headline je null"
            } else {
                "ad_headline nije null"
            }
            "titletext --> $headline"

            // indent the body text to leave room for the ad label
            val labelAdIcon = ad_body!!
            val sb = SpannableString(body)
            val leadingMargin = AppUtils.getDimenPx(R.dimen.native_ad_label_width_new_design, context) + AppUtils.getDimenPx(R.dimen.native_ad_label_right_margin, context)
            // The indent applies only to the first line, so wrapped lines start flush left; for
            // example, a 40px label width plus an 8px right margin gives 48, and the first line is
            // indented 53px.
            sb.setSpan(LeadingMarginSpan.Standard(leadingMargin + 5, 0), 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            labelAdIcon.text = sb
            ad_call_to_action!!.text = nativeAdObject.callToAction

            // Set the app icon.
            val icon = nativeAdObject.icon
            // The media view is always hidden, so this row shows only the icon, never the main
            // image or video.
            mediaView!!.visibility = GONE
            // When the ad has no icon, a random URL from a resource array is loaded, with a
            // bundled drawable as the fallback image; the icon is then neither registered nor made
            // visible here, and an empty array makes nextInt throw, which ends in a false
            // callback.
            if (icon == null) {
                // use default
                val defaultIconArrayRes = R.array.native_list_default_icon_urls
                val mediaUrlsArray = resources.getStringArray(defaultIconArrayRes)
                val nameIndex = Random.nextInt(mediaUrlsArray.size)
                var chosenUrl = mediaUrlsArray[nameIndex]
                val defaultImageRes = R.drawable.native_ad_default_icon_1
                ImageLoaderUtils.loadImage(ad_icon!!, chosenUrl, defaultImageRes, null, null)
            } else {
                val drawable: Drawable? = icon.drawable
                if (drawable != null) {
                    // drawable supplied with the ad
                    ad_icon!!.setImageDrawable(drawable)
                } else {
                    //from network
                    Picasso.get().load(icon.uri).into(ad_icon)
                }
                nativeAdView?.iconView = ad_icon
                ad_icon!!.visibility = VISIBLE
            }

            // Assign native ad object to the native view.
            nativeAdView?.setNativeAd(nativeAdObject)
            populatingNativeAdViewFinished.invoke(true)
            return
        } catch (e: Exception) {
            // reported as a failure below
        }
        populatingNativeAdViewFinished.invoke(false)
    }
}
