package app.ads.events

/** The ad-bus states the ringtone screens post: interaction blocked while a set-as runs, re-enabled after. */
typealias AdEventInterstitial = com.landetor.core.navigation.UserInteractionDisabled
typealias AdEventRewarded = com.landetor.core.navigation.AdEventRewarded
