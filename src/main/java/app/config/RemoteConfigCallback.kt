package app.config

import android.util.Log
import app.adapter.SuccessHandler
import app.adapter.SwitchDispatcher
import com.applovin.impl.jv
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import ie.a_2
import je.e_2
import je.h_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset
import zc.i_2

/**
 * One class chains three steps chosen by mode: 0 registers defaults, 1 fetches and activates, and
 * any other value marks the config as ready. Each step attaches a new callback with the next mode,
 * so they always run 0, 1, 2. The task result is never inspected, so a failed step still advances
 * the chain.
 */
class RemoteConfigCallback<T>(private val owner: RemoteConfigStore, private val mode: Int) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                // Registers the local defaults with the remote config
                val defaults = owner.defaults
                val values = HashMap<String, Any>()
                // The value types decide what is registered: Long for numbers, Boolean for flags,
                // String for JSON text. For example, the Int 1 becomes "1" and then 1L. A
                // non-integer default would throw NumberFormatException here. toBoolean() is true
                // only for "true", ignoring case.
                values[defaults.ltvAdRevenueTime.parametarKey] = defaults.ltvAdRevenueTime.defaultValue.toString().toLong()
                values[defaults.revokeConsentRequired.parametarKey] = defaults.revokeConsentRequired.defaultValue.toString().toBoolean()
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

                val remoteConfig = owner.remoteConfig
                val stringValues = HashMap<String, String>()
                // Everything is flattened to strings before the JSON is built. A ByteArray is
                // decoded with the platform default charset, and anything else uses toString(), so
                // 1L becomes "1" and true becomes "true".
                for ((key, value) in values) {
                    if (value is ByteArray) {
                        stringValues[key] = String(value, Charset.defaultCharset())
                        continue
                    }
                    stringValues[key] = value.toString()
                }
                val container = try {
                    e_2(JSONObject(stringValues), e_2.h, JSONArray(), JSONObject(), 0L, JSONArray())
                } catch (e: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                    null
                }
                val defaultsTask: Task<Void> = if (container == null) {
                    Tasks.forResult<Void>(null)
                } else {
                    remoteConfig.e.c(container).onSuccessTask(i_2.INSTANCE, SuccessHandler(24))
                }
                defaultsTask.addOnCompleteListener(RemoteConfigCallback(owner, 1))
            }
            1 -> {
                // Fetches and activates the remote values
                val holder = owner.activityHolder
                val activity = holder.activity()
                val remoteConfig = owner.remoteConfig
                val fetchHandler = remoteConfig.f
                val metadata = fetchHandler.h
                // Falls back to h_2.j when no interval has been stored.
                val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", h_2.j)
                // The header map is copied, so adding the fetch-type header leaves fetchHandler.i
                // unchanged.
                val headers = HashMap<String, String>(fetchHandler.i)
                headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
                val fetchTask = fetchHandler.f.b()
                    .continueWithTask(fetchHandler.c, jv(fetchHandler, minimumFetchInterval, headers))
                    .onSuccessTask(i_2.INSTANCE, SuccessHandler(25))
                // Activation runs on remoteConfig.b only after a successful fetch. Both listeners
                // are scoped to the activity. On failure, the completion listener and the failure
                // listener each fire.
                fetchTask.onSuccessTask(remoteConfig.b, a_2(remoteConfig))
                    .addOnCompleteListener(activity, RemoteConfigCallback(owner, 2))
                    .addOnFailureListener(holder.activity(), SwitchDispatcher(21))
            }
            else -> owner.configReady.setValue(true)
        }
    }
}
