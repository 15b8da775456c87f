package adformats

/** A full-screen ad the app can close itself (closeAd), or that may hide an overlay first. */
interface ClosableAd {
    fun closeOverlay(): Boolean

    fun closeAd()
}
