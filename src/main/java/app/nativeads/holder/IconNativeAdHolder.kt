package app.nativeads.holder

/** A native ad that stands as an item of the ringtone view pager. */
interface IconNativeAdHolder {
    val layoutId: Int

    fun isReady(): Boolean

    // The names the pager and its adapter use: the page index the ad takes, and its loaded view.
    fun adPosition() = layoutId
    fun isAdLoaded(): Boolean
    val adView: android.view.View?
}
