/*
 * Reads ad-placement settings stored as JSON strings in Firebase Remote Config, decodes them with
 * Gson into provider-specific classes, and converts them into the provider-neutral types from
 * app.ads3. Every getter follows the same path. It returns its cached result if one is set.
 * Otherwise it reads the string under the parameter's key and parses it, falling back to the
 * parameter's defaultValue when parsing throws or yields null. It then maps the fields into the
 * shared type, stores the result and returns it. The constructor's provider picks the branch: 0
 * decodes with the AdMob* classes and any other value with the Yandex* classes. Caches are kept
 * per instance and per getter, not per parameter, and stay until clearCachedConfigs empties them.
 */
package app.ads.remoteconfig

import app.ads.admob.toAdsListConfiguration
import app.ads.yandex.toAdsListConfiguration
import app.ads3.AdsListConfiguration
import app.ads3.AdsOnBottomScreenConfiguration
import app.ads3.AdsOnContentUnlock
import app.ads3.AdsOnExitDialogConfiguration
import app.ads3.AdsOnResumeConfiguration
import app.ads3.AdsOnStartConfiguration
import app.ads3.AdIDSResume
import app.ads3.BottomAdIds
import app.ads3.CollapsableLocation
import app.ads3.ListAd
import app.ads3.RewardedAdIds
import app.ads3.AdIDSStart
import app.ads3.UniversalInterstitialAdConfiguration
import app.config.RemoteParametar
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobAdsListConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobAdsOnBottomScreenConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobAdsOnContentUnlock
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobAdsOnExitDialogConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobAdsOnResumeConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobAdsOnStartConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobUniversalInterstitialAdConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.admob.CollapsableLocationAdmob
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsListConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsOnBottomScreenConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsOnContentUnlock
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsOnExitDialogConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsOnResumeConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsOnStartConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsViewPagerConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexBoxViewConfiguration
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexUniversalInterstitialAdConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The provider is a val, so one instance always takes the same branch in every getter and in
 * clearCachedConfigs. Every cached value therefore comes from a single provider's decoding
 * classes.
 */
class AdsConfigResolver(val provider: Int) {
    /**
     * The helper holds no instance state, so it sits in the companion. It is shared by the three
     * provider-0 getters that produce an AdsListConfiguration: view pager, list and box view.
     */
    companion object {
        // Falls back to the parameter's default value when the remote JSON is invalid or has a missing ad id.
        private fun parseAdMobListConfiguration(rcParameter: RemoteParametar): AdMobAdsListConfiguration {
            // The raw string is read anew on each call. Caching happens only in the calling
            // getters, never here.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val json = remoteConfig.getString(rcParameter.parametarKey)
            // The type is nullable so that a thrown exception and a null parse result both meet
            // the single fallback check below.
            var format: AdMobAdsListConfiguration?
            try {
                format = Gson().fromJson(json, AdMobAdsListConfiguration::class.java)
                // Worked case: a remote value with two entries, the second with a null adID,
                // throws on that entry. The whole remote value is discarded, not just the bad
                // entry, and the default JSON is parsed instead.
                format.adIDS.forEach {
                    if (it.adID == null) {
                        throw Exception("Ad ids must not be null")
                    }
                }
            } catch (e: Exception) {
                // Any exception raised in the try block lands here: a JSON syntax error, a failed
                // access on a null result, or the id check above.
                format = null
            }
            // The default is parsed outside the try, so an exception from it reaches the caller.
            // The default is also not put through the null-id check.
            if (format == null) {
                format = Gson().fromJson(
                    rcParameter.defaultValue.toString(),
                    AdMobAdsListConfiguration::class.java
                )
            }
            // The !! asserts that the default decoded to an object. If it decoded to null, a
            // NullPointerException goes to the caller.
            return format!!
        }
    }

    /**
     * Holds the first result of getViewPagerAdConfig. It does not record which parameter produced
     * it, so a later call with a different parameter still gets this value until
     * clearCachedConfigs runs.
     */
    private var viewPagerAdsCache: AdsListConfiguration? = null
    /**
     * Returns the view-pager list placement, built from rcParameter on the first call and taken
     * from viewPagerAdsCache afterwards.
     */
    fun getViewPagerAdConfig(rcParameter: RemoteParametar): AdsListConfiguration {
        when (provider) {
            0 -> {
                // The cache is checked before Remote Config is touched. Repeated calls cost
                // nothing, but a value activated later is not seen until the cache is cleared.
                viewPagerAdsCache?.let {
                    return it
                }
                // Provider 0 reuses the validating helper, then converts through the
                // toAdsListConfiguration extension imported from app.ads.admob. That extension is
                // chosen because the receiver is an AdMobAdsListConfiguration.
                val format = parseAdMobListConfiguration(rcParameter)
                val config = format.toAdsListConfiguration()
                viewPagerAdsCache = config
                return config
            }

            else -> {
                // Same cache check as the provider-0 branch. Both branches share the one field.
                viewPagerAdsCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                // This branch has no null-id check, so entries whose adID is null are copied into
                // ListAd as they are.
                var format: YandexAdsViewPagerConfiguration?
                try {
                    format = Gson().fromJson(json, YandexAdsViewPagerConfiguration::class.java)
                } catch (e: Exception) {
                    format = null
                }
                // Reached both when Gson threw and when it returned null. In either case, the
                // parameter's default JSON is decoded with the same class.
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexAdsViewPagerConfiguration::class.java
                    )
                }
                // Yandex view-pager entries are copied into ListAd one to one, keeping their
                // order and positions.
                val result = AdsListConfiguration(
                    format!!.isEnabled, format.refreshRate, format.adIDS.map {
                        ListAd(it.position, it.adID)
                    }
                )
                // Only the mapped AdsListConfiguration is cached. The decoded Yandex object is
                // dropped.
                viewPagerAdsCache = result
                return result
            }
        }

    }

    /**
     * Cache for getStartAdConfig. Like every cache here, it ignores which parameter filled it.
     */
    private var startAdCache: AdsOnStartConfiguration? = null
    /**
     * Builds the start placement: an enabled flag, nativeFirst, and a pair of interstitial and
     * native ids.
     */
    fun getStartAdConfig(rcParameter: RemoteParametar): AdsOnStartConfiguration {
        when (provider) {
            0 -> {
                startAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: AdMobAdsOnStartConfiguration?
                try {
                    // No field is validated after parsing. Whatever Gson produced is copied into
                    // the result as it stands.
                    format = Gson().fromJson(json, AdMobAdsOnStartConfiguration::class.java)

                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        AdMobAdsOnStartConfiguration::class.java
                    )
                }
                // nativeFirst is passed through unchanged. Deciding between the native and
                // interstitial ad is left to whoever consumes AdIDSStart.
                val result = AdsOnStartConfiguration(
                    format!!.isEnabled,
                    format.nativeFirst,
                    adIDS = AdIDSStart(
                        interstitial = format.adIDS.interstitial,
                        native = format.adIDS.native
                    )
                )
                // Storing the result here means later calls return it before any Remote Config
                // read.
                startAdCache = result
                return result
            }

            else -> {
                // The provider-1 branch mirrors the provider-0 branch field for field. The Yandex
                // start class exposes the same property names, so the mapping is identical.
                startAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexAdsOnStartConfiguration?
                try {
                    format = Gson().fromJson(json, YandexAdsOnStartConfiguration::class.java)

                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexAdsOnStartConfiguration::class.java
                    )
                }
                val result = AdsOnStartConfiguration(
                    format!!.isEnabled,
                    format.nativeFirst,
                    adIDS = AdIDSStart(
                        interstitial = format.adIDS.interstitial,
                        native = format.adIDS.native
                    )
                )
                // Shares startAdCache with the provider-0 branch. Since provider never changes,
                // only one branch ever fills it.
                startAdCache = result
                return result
            }
        }
    }

    /**
     * Kept separate from universalInterstitialCache even though both hold the same type. The two
     * getters can therefore cache values from two different parameters at once.
     */
    private var interstitialAdCache: UniversalInterstitialAdConfiguration? = null
    /**
     * Returns an interstitial placement, mapping isEnabled, frequency, capping and a single adID
     * in that positional order.
     */
    fun getInterstitialAdConfig(rcParameter: RemoteParametar): UniversalInterstitialAdConfiguration {
        when (provider) {
            0 -> {
                interstitialAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: AdMobUniversalInterstitialAdConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        AdMobUniversalInterstitialAdConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        AdMobUniversalInterstitialAdConfiguration::class.java
                    )
                }
                // Arguments are positional. Reordering the constructor's parameters in
                // UniversalInterstitialAdConfiguration would silently swap frequency and capping
                // here.
                val result = UniversalInterstitialAdConfiguration(
                    format!!.isEnabled,
                    format.frequency,
                    format.capping,
                    format.adID
                )
                interstitialAdCache = result
                return result
            }

            else -> {
                // Same cache check as provider 0. The field is only ever written by this getter.
                interstitialAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexUniversalInterstitialAdConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        YandexUniversalInterstitialAdConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexUniversalInterstitialAdConfiguration::class.java
                    )
                }
                // The Yandex interstitial class carries the same four fields, so the mapping
                // matches the provider-0 branch exactly.
                val result = UniversalInterstitialAdConfiguration(
                    format!!.isEnabled,
                    format.frequency,
                    format.capping,
                    format.adID
                )
                interstitialAdCache = result
                return result
            }
        }


    }

    /**
     * Second, independent cache of UniversalInterstitialAdConfiguration, filled only by
     * getUniversalInterstitialAdConfig.
     */
    private var universalInterstitialCache: UniversalInterstitialAdConfiguration? = null
    /**
     * Parses and maps exactly as getInterstitialAdConfig does. Only the cache differs, so callers
     * pick the getter to keep the two placements apart.
     */
    fun getUniversalInterstitialAdConfig(rcParameter: RemoteParametar): UniversalInterstitialAdConfiguration {
        when (provider) {
            0 -> {
                universalInterstitialCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: AdMobUniversalInterstitialAdConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        AdMobUniversalInterstitialAdConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        AdMobUniversalInterstitialAdConfiguration::class.java
                    )
                }
                // Positional mapping of isEnabled, frequency, capping and adID, as in the
                // interstitial getter.
                val result = UniversalInterstitialAdConfiguration(
                    format!!.isEnabled,
                    format.frequency,
                    format.capping,
                    format.adID
                )
                universalInterstitialCache = result
                return result
            }

            else -> {
                universalInterstitialCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexUniversalInterstitialAdConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        YandexUniversalInterstitialAdConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexUniversalInterstitialAdConfiguration::class.java
                    )
                }
                // Identical mapping for the Yandex class. The result goes into
                // universalInterstitialCache, never interstitialAdCache.
                val result = UniversalInterstitialAdConfiguration(
                    format!!.isEnabled,
                    format.frequency,
                    format.capping,
                    format.adID
                )
                universalInterstitialCache = result
                return result
            }
        }
    }

    /**
     * Cache for the bottom-screen placement, which carries the collapsible-first locations and a
     * pair of banner ids.
     */
    private var bottomScreenAdCache: AdsOnBottomScreenConfiguration? = null
    /**
     * Builds the bottom-screen placement. The two providers differ in where the location list
     * comes from and which ids fill BottomAdIds.
     */
    fun getBottomScreenAdConfig(rcParameter: RemoteParametar): AdsOnBottomScreenConfiguration {
        when (provider) {
            0 -> {
                bottomScreenAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: AdMobAdsOnBottomScreenConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        AdMobAdsOnBottomScreenConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        AdMobAdsOnBottomScreenConfiguration::class.java
                    )
                }
                // For provider 0, the collapsableFirst list is mapped element by element. Order
                // and duplicates are kept, so an empty remote list yields an empty location list.
                val result = AdsOnBottomScreenConfiguration(
                    format!!.isEnabled,
                    format.refreshRate,
                    format.collapsableFirst.map {
                        // This when is used as an expression, so it must cover every
                        // CollapsableLocationAdmob constant. Adding a constant to that enum will
                        // fail compilation here until it is mapped. notDefined passes through as
                        // CollapsableLocation.notDefined.
                        when (it) {
                            CollapsableLocationAdmob.onLandingPage -> CollapsableLocation.onLandingPage
                            CollapsableLocationAdmob.onListItemScr -> CollapsableLocation.onListItemScr
                            CollapsableLocationAdmob.onModuleListItem -> CollapsableLocation.onModuleListItem
                            CollapsableLocationAdmob.onSingleItem -> CollapsableLocation.onSingleItem
                            CollapsableLocationAdmob.notDefined -> CollapsableLocation.notDefined
                        }
                    },
                    adIds = BottomAdIds(
                        collapsibleAdId = format.adIds.collapsibleAdId,
                        nativeAdId = format.adIds.nativeAdId
                    )
                )
                // The mapped result is cached. Later calls skip both parsing and the enum mapping.
                bottomScreenAdCache = result
                return result
            }

            else -> {
                // Same cache check, on the shared bottomScreenAdCache field.
                bottomScreenAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexAdsOnBottomScreenConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        YandexAdsOnBottomScreenConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexAdsOnBottomScreenConfiguration::class.java
                    )
                }
                // For the other provider, the location list is fixed to the four named screens,
                // never notDefined, whatever the remote JSON says. stickyBanner fills the
                // collapsible id, and the native id is always the empty string.
                val result = AdsOnBottomScreenConfiguration(
                    format!!.isEnabled,
                    format.refreshRate,
                    listOf(
                        CollapsableLocation.onLandingPage,
                        CollapsableLocation.onListItemScr,
                        CollapsableLocation.onModuleListItem,
                        CollapsableLocation.onSingleItem,
                    ),
                    adIds = BottomAdIds(collapsibleAdId = format.adIds.stickyBanner, nativeAdId = "")
                )
                // Cached like the provider-0 result. Because the location list is fixed, only
                // isEnabled, refreshRate and the banner id depend on the parameter.
                bottomScreenAdCache = result
                return result
            }
        }

    }

    /**
     * Cache for getResumeAdConfig, shared by both provider branches.
     */
    private var resumeAdCache: AdsOnResumeConfiguration? = null
    /**
     * Both providers expose a single app-open id, which is wrapped in AdIDSResume together with
     * frequency and capping.
     */
    fun getResumeAdConfig(rcParameter: RemoteParametar): AdsOnResumeConfiguration {
        when (provider) {
            0 -> {
                resumeAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: AdMobAdsOnResumeConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        AdMobAdsOnResumeConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        AdMobAdsOnResumeConfiguration::class.java
                    )
                }
                // Only adIDS.appOpen is read from the decoded ids. Any other id fields on the
                // decoded class are not carried over.
                val result = AdsOnResumeConfiguration(
                    format!!.isEnabled,
                    format.frequency,
                    format.capping,
                    adIDS = AdIDSResume(format.adIDS.appOpen)
                )
                // Cached after mapping. The next call returns before reading Remote Config.
                resumeAdCache = result
                return result
            }

            else -> {
                resumeAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexAdsOnResumeConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        YandexAdsOnResumeConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexAdsOnResumeConfiguration::class.java
                    )
                }
                // Same mapping for the Yandex resume class: frequency and capping are passed
                // through, and appOpen is wrapped in AdIDSResume.
                val result = AdsOnResumeConfiguration(
                    format!!.isEnabled,
                    format.frequency,
                    format.capping,
                    adIDS = AdIDSResume(format.adIDS.appOpen)
                )
                resumeAdCache = result
                return result
            }
        }
    }

    /**
     * Cache for getListAdConfig. It is separate from the view-pager and box-view caches even
     * though all three hold AdsListConfiguration.
     */
    private var listAdsCache: AdsListConfiguration? = null
    /**
     * Returns the list placement. Provider 0 goes through the validating helper, while the other
     * provider parses directly and converts with its own extension.
     */
    fun getListAdConfig(rcParameter: RemoteParametar): AdsListConfiguration {
        when (provider) {
            0 -> {
                listAdsCache?.let {
                    return it
                }
                // The helper rejects the whole remote value if any entry has a null adID, and
                // falls back to the default.
                val format = parseAdMobListConfiguration(rcParameter)
                val result = format.toAdsListConfiguration()
                listAdsCache = result
                return result
            }

            else -> {
                listAdsCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexAdsListConfiguration?
                try {
                    format = Gson().fromJson(json, YandexAdsListConfiguration::class.java)
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexAdsListConfiguration::class.java
                    )
                }
                // The toAdsListConfiguration called here is the one imported from app.ads.yandex,
                // picked by the YandexAdsListConfiguration receiver. The app.ads.admob one applies
                // only to AdMob receivers.
                val result = format!!.toAdsListConfiguration()
                // Cached after conversion, so the extension runs once per cache lifetime.
                listAdsCache = result
                return result
            }
        }

    }

    /**
     * Cache for the exit-dialog placement, shared by both branches.
     */
    private var exitDialogAdCache: AdsOnExitDialogConfiguration? = null
    /**
     * Builds the exit-dialog placement from isEnabled, refreshRate, frequency, capping and one ad
     * id. The source field of that id differs by provider.
     */
    fun getExitDialogAdConfig(rcParameter: RemoteParametar): AdsOnExitDialogConfiguration {
        when (provider) {
            0 -> {
                exitDialogAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: AdMobAdsOnExitDialogConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        AdMobAdsOnExitDialogConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        AdMobAdsOnExitDialogConfiguration::class.java
                    )
                }
                // For provider 0, the last positional slot is filled from nativeAdId.
                val result = AdsOnExitDialogConfiguration(
                    format!!.isEnabled,
                    format.refreshRate,
                    format.frequency,
                    format.capping,
                    format.nativeAdId,
                )
                // Stored so later calls return without parsing.
                exitDialogAdCache = result
                return result
            }

            else -> {
                exitDialogAdCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexAdsOnExitDialogConfiguration?
                try {
                    format = Gson().fromJson(
                        json,
                        YandexAdsOnExitDialogConfiguration::class.java
                    )
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexAdsOnExitDialogConfiguration::class.java
                    )
                }
                // For the other provider, the same last slot is filled from inline_banner.
                // Consumers receive one id either way and cannot tell which field it came from.
                val result = AdsOnExitDialogConfiguration(
                    format!!.isEnabled,
                    format.refreshRate,
                    format.frequency,
                    format.capping,
                    format.inline_banner,
                )
                // Same cache field as provider 0.
                exitDialogAdCache = result
                return result
            }
        }
    }

    /**
     * Cache for the content-unlock (rewarded) placement.
     */
    private var contentUnlockCache: AdsOnContentUnlock? = null
    /**
     * Builds the rewarded unlock settings: the enabled flag, onSingleItem, rwiFirst,
     * rwiOptOutTime, capping, and two rewarded ids.
     */
    fun getContentUnlockAdConfig(rcParameter: RemoteParametar): AdsOnContentUnlock {
        when (provider) {
            0 -> {
                contentUnlockCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: AdMobAdsOnContentUnlock?
                try {
                    format = Gson().fromJson(json, AdMobAdsOnContentUnlock::class.java)
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        AdMobAdsOnContentUnlock::class.java
                    )
                }
                // All five leading values are passed positionally in the order AdsOnContentUnlock
                // declares them. The ids are named arguments, so only those are protected against
                // reordering.
                val result = AdsOnContentUnlock(
                    format!!.isEnabled,
                    format.onSingleItem,
                    format.rwiFirst,
                    format.rwiOptOutTime,
                    format.capping,
                    adIds = RewardedAdIds(
                        rewradedVideoId = format.adIds.rewradedVideoId,
                        rewardedInterstititalID = format.adIds.rewardedInterstititalID
                    )
                )
                // Stored so later calls return it without reading Remote Config.
                contentUnlockCache = result
                return result
            }

            else -> {
                contentUnlockCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexAdsOnContentUnlock?
                try {
                    format = Gson().fromJson(json, YandexAdsOnContentUnlock::class.java)
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexAdsOnContentUnlock::class.java
                    )
                }
                // The Yandex class exposes the same property names, including the adIds pair, so
                // this mapping copies the provider-0 branch.
                val result = AdsOnContentUnlock(
                    format!!.isEnabled,
                    format.onSingleItem,
                    format.rwiFirst,
                    format.rwiOptOutTime,
                    format.capping,
                    adIds = RewardedAdIds(
                        rewradedVideoId = format.adIds.rewradedVideoId,
                        rewardedInterstititalID = format.adIds.rewardedInterstititalID
                    )
                )
                // Same cache field as provider 0. Only one branch ever writes it for a given
                // instance.
                contentUnlockCache = result
                return result
            }
        }
    }

    /**
     * Cache for the box-view placement. It holds the same type as the list and view-pager caches
     * but is filled only by getBoxViewAdConfig.
     */
    private var boxViewAdsCache: AdsListConfiguration? = null
    /**
     * Returns the box-view list placement. It follows the view-pager getter's pattern with a
     * different Yandex decoding class.
     */
    fun getBoxViewAdConfig(rcParameter: RemoteParametar): AdsListConfiguration {
        when (provider) {
            0 -> {
                boxViewAdsCache?.let {
                    return it
                }
                // Provider 0 uses the same validating helper and AdMob extension as the view-pager
                // and list getters. Only the parameter passed in decides which JSON is read.
                val format = parseAdMobListConfiguration(rcParameter)
                val result = format.toAdsListConfiguration()
                boxViewAdsCache = result
                return result
            }

            else -> {
                boxViewAdsCache?.let {
                    return it
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val json = remoteConfig.getString(rcParameter.parametarKey)
                var format: YandexBoxViewConfiguration?
                try {
                    // No null-id validation in this branch. An entry with a null adID is mapped
                    // into ListAd unchanged.
                    format = Gson().fromJson(json, YandexBoxViewConfiguration::class.java)
                } catch (e: Exception) {
                    format = null
                }
                if (format == null) {
                    format = Gson().fromJson(
                        rcParameter.defaultValue.toString(),
                        YandexBoxViewConfiguration::class.java
                    )
                }
                // Each decoded entry becomes one ListAd with the same position and adID, in the
                // same order. An empty adIDS gives an empty list.
                val result = AdsListConfiguration(
                    isEnabled = format!!.isEnabled,
                    refreshRate = format.refreshRate,
                    adIDS = format.adIDS.map {
                        ListAd(
                            position = it.position,
                            adID = it.adID
                        )
                    }
                )
                // Cached like the others, until clearCachedConfigs resets it.
                boxViewAdsCache = result
                return result
            }
        }
    }

    /**
     * Getters read Remote Config only while their cache is null, so a newly activated remote value
     * reaches callers only after this has run. Nothing is re-read here; the next call to each
     * getter parses again.
     */
    fun clearCachedConfigs() {
        // Both branches null the same ten fields, so the provider value does not change the effect
        // of this call.
        when (provider) {
            0 -> {
                boxViewAdsCache = null
                contentUnlockCache = null
                exitDialogAdCache = null
                listAdsCache = null
                resumeAdCache = null
                bottomScreenAdCache = null
                universalInterstitialCache = null
                interstitialAdCache = null
                startAdCache = null
                viewPagerAdsCache = null
            }

            else -> {
                // As for provider 0, every cache is reset.
                viewPagerAdsCache = null
                // The order of these assignments does not matter. No getter reads one cache while
                // filling another.
                startAdCache = null
                interstitialAdCache = null
                universalInterstitialCache = null
                bottomScreenAdCache = null
                listAdsCache = null
                boxViewAdsCache = null
                exitDialogAdCache = null
                resumeAdCache = null
                contentUnlockCache = null
            }
        }
    }

}
