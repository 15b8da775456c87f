package app.nativead

/** Ends the populating of an AdMob native ad: LOADED when its view was filled, else NOT_LOADED. */
class NativeAdFinishedCallback(private val owner: NativeAdLoader2, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) = owner.populatingNativeAdViewFinished(loaded)
}
