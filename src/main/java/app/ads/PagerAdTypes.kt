package app.ads

/** The rewarded-video states the pager handles (AdEvent, e.g. CategoryUnlockState). */
typealias RewordedVideoUIStates = AdEvent

typealias AdEventInterstitial = com.landetor.core.navigation.UserInteractionDisabled
