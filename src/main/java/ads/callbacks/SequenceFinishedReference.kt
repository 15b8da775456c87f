package ads.callbacks

import java.util.Date

/** Function reference to one of the owner's ad sequence callbacks, chosen by kind. */
class SequenceFinishedReference(
    private val owner: AppAdsLifecycleManager,
    val kind: Int,
) : Function0<Unit> {
    fun runTarget() {
        when (kind) {
            // Kinds 0 to 3 all end the entry sequence; 4 stamps the set-as time.
            0, 1, 2, 3 -> {
                owner.entryAdSequenceFinished()
            }

            4 -> {
                owner.lastSetAsAdTime = Date().time
            }

            else -> {
                // Every kind above 4, and any negative kind, lands here.
                owner.lastScreenChangeAdTime = Date().time
            }
        }
    }

    override operator fun invoke() {
        runTarget()
    }
}
