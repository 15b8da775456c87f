/*
 * Applies remote category settings to the loading screen's ringtone repository in a fixed order:
 * premium categories, category order, featured categories, then categories force-unlocked from
 * shared preferences. The premium and order lists are parsed from Firebase Remote Config only
 * while their cache on remoteConfigHelper is empty, and are reused after that. Each step casts the
 * fragment's viewModel to LoadingViewModel, which throws for any other view model.
 */
package ringtones.ui.callbacks

import app.config.StringListTypeB
import app.config.StringListTypeC
import app.ringtone.ui.LoadingViewModel
import com.landetor.core.firebase.json.dataclasses.PremiumCats
import com.landetor.core.firebase.json.dataclasses.ReorderedCats
import com.landetor.ringtones.ui.fragments.LoadingFragment
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import util.AnalyticsProvider

suspend fun LoadingSyncCoroutine(fragment: LoadingFragment) {
    fragment.apply {
        /**
         * Configure premium categories.
         * The default value is used when the remote value can't be parsed.
         */
        remoteConfigHelper.apply {
            // The cache is filled only when it is empty, so once it is set, a changed remote value
            // is not read again by this function.
            if (cachedPremiumCats == null) {
                cachedPremiumCats = FirebaseRemoteConfig.getInstance().getString(config.contentPremium.parametarKey).let {
                    try {
                        // A malformed remote string throws and becomes null, and any null result
                        // falls back to the config default. The default's own parse sits outside
                        // the try, so its failure propagates to the caller.
                        Gson().fromJson<List<String>>(it, StringListTypeB().type)
                    } catch (e: Exception) {
                        null
                    }.let { newList ->
                        newList ?: Gson().fromJson(config.contentPremium.defaultValue.toString(), StringListTypeB().type)
                    }.let { premiumCats ->
                        PremiumCats(premiumCats)
                    }
                }
            }
            (viewModel as LoadingViewModel).ringtonesRepository.setCategoriesAsPremium(cachedPremiumCats!!.premiumCatIDS)
        }

        /**
         * Configure reordered categories.
         */
        remoteConfigHelper.apply {
            if (cachedReorderedCats == null) {
                cachedReorderedCats = FirebaseRemoteConfig.getInstance().getString(config.contentOrder.parametarKey).let {
                    try {
                        Gson().fromJson<List<String>>(it, StringListTypeC().type)
                    } catch (e: Exception) {
                        null
                    }.let { newList ->
                        newList ?: Gson().fromJson(config.contentOrder.defaultValue.toString(), StringListTypeC().type)
                    }.let { reorderCats ->
                        ReorderedCats(reorderCats)
                    }
                }
            }
            (viewModel as LoadingViewModel).ringtonesRepository.reorderCats(cachedReorderedCats!!.reorderCatIDS)
        }

        /**
         * Configure featured categories.
         */
        (viewModel as LoadingViewModel).ringtonesRepository.setCategoriesAsFeatured(remoteConfigHelper.getFeaturedCats().featuredCatIDS)

        /**
         * Force-unlock the categories saved in shared preferences.
         */
        notifPredialogUnlocker.apply {
            // When no value is stored under prefsKey, nothing is force-unlocked.
            sharedPrefsManager.sharedPreferences.getString(prefsKey, null)?.let {
                val forceCats = AnalyticsProvider.parseList(
                    serizalizedArray = it
                )
                (viewModel as LoadingViewModel).ringtonesRepository.forceUnlockCats(forceCats)
            }
        }
    }
}
