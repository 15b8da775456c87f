package screen

/** Posted on the ad events stream when a screen is shown. */
object ScreenShown
