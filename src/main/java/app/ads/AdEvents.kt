package app.ads

/** What a rewarded video loader posts to its stateLiveData, and AdsManager hands on. */
sealed class AdEvent

object AdLoading : AdEvent()

object AdLoaded : AdEvent()

object AdNoFill : AdEvent()

/** No ad on screen: the start state, and the state shortly after an ad closes. */
object AdClosed : AdEvent()

/** The user watched the video to its reward: the category unlocks. */
object CategoryUnlockState : AdEvent()
