/*
 * Exposes the owner's per-cap-type impression limit as a plain function value; every call simply
 * delegates to getMaxNumOfImpressions on the held manager.
 */
package ads.callbacks

import com.landetor.core.firebase.json.dataclasses.AdsCap

/** Function reference to the owner's getMaxNumOfImpressions. */
class MaxImpressionsLookup(
    private val owner: AppAdsLifecycleManager,
) : Function1<AdsCap.AdCapType, Int> {
    override fun invoke(it: AdsCap.AdCapType): Int {
        return owner.getMaxNumOfImpressions(it)
    }
}
