package events

/** Ad bus event: a screen that may show an interstitial has opened. */
object DisplayAd
