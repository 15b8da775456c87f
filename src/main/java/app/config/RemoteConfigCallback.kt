/*
 * Runs remote config startup as a chain of three callbacks, all instances of one listener class,
 * picked by mode. Mode 0 copies defaults from owner.config into a map and passes it to
 * setDefaultsAsync. Mode 1 then starts fetchAndActivate. Any other mode sets owner.configReady to
 * true. Each step registers the next mode as the completion listener of the task it starts, so the
 * order is fixed: defaults, then fetch, then the ready flag. No step reads its task's result, so a
 * failed step still moves the chain on.
 */
package app.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * T only has to match the task this listener is attached to. onComplete never reads the task's
 * result, so one class serves both the setDefaultsAsync task and the fetchAndActivate task.
 */
class RemoteConfigCallback<T>(private val owner: RemoteConfigStore, private val mode: Int) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                // Registers the local defaults with the remote config
                val defaults = owner.config
                // Each key gets a type: numeric defaults go in as Long, flags as Boolean and
                // everything else as String. All of them pass through toString() first.
                val values = HashMap<String, Any>()
                // Example: ltvAdRevenueTime holds Int 1, which becomes "1" and then 1L. toLong()
                // throws NumberFormatException on text that is not a whole number.
                // String.toBoolean() gives true only for "true" in any letter case, so any other
                // text becomes false.
                values[defaults.ltvAdRevenueTime.parametarKey] = defaults.ltvAdRevenueTime.defaultValue.toString().toLong()
                values[defaults.revokeConsentRequired.parametarKey] = defaults.revokeConsentRequired.defaultValue.toString().toBoolean()
                // Asset-backed defaults are String?, and toString() on null yields the text
                // "null". A missing or unreadable asset is therefore registered under its key as
                // that four-letter string instead of being left out.
                values[defaults.purchaseOffers.parametarKey] = defaults.purchaseOffers.defaultValue.toString()
                values[defaults.purchasePlans.parametarKey] = defaults.purchasePlans.defaultValue.toString()
                values[defaults.adsOnAlsoLiked.parametarKey] = defaults.adsOnAlsoLiked.defaultValue.toString()
                values[defaults.adsOnBoxView.parametarKey] = defaults.adsOnBoxView.defaultValue.toString()
                values[defaults.adsOnContentUnlock.parametarKey] = defaults.adsOnContentUnlock.defaultValue.toString()
                values[defaults.adsOnExitDialog.parametarKey] = defaults.adsOnExitDialog.defaultValue.toString()
                values[defaults.adsOnItemList.parametarKey] = defaults.adsOnItemList.defaultValue.toString()
                values[defaults.adsOnLandingPage.parametarKey] = defaults.adsOnLandingPage.defaultValue.toString()
                values[defaults.adsOnResume.parametarKey] = defaults.adsOnResume.defaultValue.toString()
                values[defaults.adsOnScreenBottom.parametarKey] = defaults.adsOnScreenBottom.defaultValue.toString()
                values[defaults.adsOnScreenChange.parametarKey] = defaults.adsOnScreenChange.defaultValue.toString()
                values[defaults.adsOnSetAs.parametarKey] = defaults.adsOnSetAs.defaultValue.toString()
                values[defaults.adsOnStart.parametarKey] = defaults.adsOnStart.defaultValue.toString()
                values[defaults.adsOnViewPager.parametarKey] = defaults.adsOnViewPager.defaultValue.toString()
                values[defaults.contentPremium.parametarKey] = defaults.contentPremium.defaultValue.toString()
                values[defaults.contentFeatured.parametarKey] = defaults.contentFeatured.defaultValue.toString()
                values[defaults.contentOrder.parametarKey] = defaults.contentOrder.defaultValue.toString()
                // uiForceUpdate holds Int -1, and toString() keeps the sign, so it is registered
                // as -1L.
                values[defaults.uiForceUpdate.parametarKey] = defaults.uiForceUpdate.defaultValue.toString().toLong()
                values[defaults.uiShowWhiteScreen.parametarKey] = defaults.uiShowWhiteScreen.defaultValue.toString().toBoolean()
                values[defaults.uiSingleActionVariant.parametarKey] = defaults.uiSingleActionVariant.defaultValue.toString().toLong()
                values[defaults.uiUnlockContentChoice.parametarKey] = defaults.uiUnlockContentChoice.defaultValue.toString().toBoolean()
                values[defaults.yaAdsOnAlsoLiked.parametarKey] = defaults.yaAdsOnAlsoLiked.defaultValue.toString()
                values[defaults.yaAdsOnBoxView.parametarKey] = defaults.yaAdsOnBoxView.defaultValue.toString()
                values[defaults.yaAdsOnContentUnlock.parametarKey] = defaults.yaAdsOnContentUnlock.defaultValue.toString()
                values[defaults.yaAdsOnExitDialog.parametarKey] = defaults.yaAdsOnExitDialog.defaultValue.toString()
                values[defaults.yaAdsOnItemList.parametarKey] = defaults.yaAdsOnItemList.defaultValue.toString()
                values[defaults.yaAdsOnLandingPage.parametarKey] = defaults.yaAdsOnLandingPage.defaultValue.toString()
                values[defaults.yaAdsOnResume.parametarKey] = defaults.yaAdsOnResume.defaultValue.toString()
                values[defaults.yaAdsOnScreenBottom.parametarKey] = defaults.yaAdsOnScreenBottom.defaultValue.toString()
                values[defaults.yaAdsOnScreenChange.parametarKey] = defaults.yaAdsOnScreenChange.defaultValue.toString()
                values[defaults.yaAdsOnSetAs.parametarKey] = defaults.yaAdsOnSetAs.defaultValue.toString()
                values[defaults.yaAdsOnStart.parametarKey] = defaults.yaAdsOnStart.defaultValue.toString()
                values[defaults.yaAdsOnViewPager.parametarKey] = defaults.yaAdsOnViewPager.defaultValue.toString()
                values[defaults.uiListViewType.parametarKey] = defaults.uiListViewType.defaultValue.toString()

                // The next step is attached to this task, so fetching starts only once
                // setDefaultsAsync completes, whether it succeeded or not.
                val defaultsTask: Task<Void> = owner.remoteConfig.setDefaultsAsync(values)
                defaultsTask.addOnCompleteListener(RemoteConfigCallback(owner, 1))
            }
            1 -> {
                // Fetches and activates the remote values
                val holder = owner.activityHolder
                val activity = holder.activity()
                // The failure listener is scoped to the activity. On failure, the completion
                // listener and the failure listener each fire.
                // Failures are ignored beyond that.
                val fetchTask = owner.remoteConfig.fetchAndActivate()
                // Both branches chain mode 2, so configReady is set once fetchAndActivate
                // completes, whatever the outcome. The activity-scoped failure listener needs a
                // non-null activity, which is why it is added only in the second branch. The else
                // case catches every mode other than 0 and 1, not only 2.
                if (activity == null) fetchTask.addOnCompleteListener(RemoteConfigCallback(owner, 2))
                else fetchTask.addOnCompleteListener(RemoteConfigCallback(owner, 2))
                    .addOnFailureListener(activity, OnFailureListener { })
            }
            else -> owner.configReady.setValue(true)
        }
    }
}
