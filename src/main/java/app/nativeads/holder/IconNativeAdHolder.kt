package app.nativeads.holder

/** A native ad that stands as an item of the ringtone view pager. */
interface IconNativeAdHolder {
    val layoutId: Int

    fun isReady(): Boolean
}
