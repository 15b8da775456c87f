/*
 * Reads Firebase Remote Config parameters for ads, purchases and UI flags, and keeps each value in
 * a nullable cache field after its first read, so later calls return that value without reading
 * Firebase again. Each ad resolver asks isRemoteEnabled and then passes the ya-prefixed parameter
 * to premiumProvider, or the plain one to standardProvider. Parameters that hold JSON are parsed
 * with Gson, and the default bundled in RemoteDefaults is used when the remote value can't be
 * parsed. refreshCampaignConfig reports stored campaign ids as analytics user properties, clears
 * them, and applies fetch settings whose interval depends on whether an id was found.
 */
package app.config

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.activity.ActivityHolder
import app.ads.remoteconfig.AdsConfigResolver
import app.ads3.AdsListConfiguration
import app.ads3.AdsOnBottomScreenConfiguration
import app.ads3.AdsOnContentUnlock
import app.ads3.AdsOnExitDialogConfiguration
import app.ads3.AdsOnResumeConfiguration
import app.ads3.AdsOnStartConfiguration
import app.ads3.UniversalInterstitialAdConfiguration
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.core.firebase.json.dataclasses.FeaturedCats
import com.landetor.core.firebase.json.dataclasses.PremiumCats
import com.landetor.core.firebase.json.dataclasses.ReorderedCats
import com.landetor.core.firebase.json.dataclasses.v1.BasePurchasePlan
import com.landetor.core.firebase.json.dataclasses.v1.Offers
import com.landetor.core.firebase.json.dataclasses.v3.PurchaseOffersConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteConfigStore(
  context: Context,
  val activityHolder: ActivityHolder,
  val appEventsHelper: AnalyticsTracker
) {

  /**
   * Supplies every parameter key and default value that the getters below read.
   */
  val config = RemoteDefaults(context)
  /**
   * Assigned in refreshCampaignConfig; reading it before any assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var remoteConfig: FirebaseRemoteConfig
  val configReady = MutableLiveData<Boolean>()

  /**
   * Which of these two resolvers a call uses is decided on each call by isRemoteEnabled.
   */
  val standardProvider = AdsConfigResolver(0)
  val premiumProvider = AdsConfigResolver(1)

  /**
   * A null field means the value has not been read yet; once a getter fills its field, it keeps
   * returning that value until something clears the field.
   */
  var cachedPremiumCats: PremiumCats? = null
  var cachedFeaturedCats: FeaturedCats? = null
  var cachedReorderedCats: ReorderedCats? = null
  var cachedFlag: Boolean? = null
  var cachedOtherFlag: Boolean? = null
  var cachedPlaceholder: SetupType? = null
  var cachedRetryLimit: Int? = null
  var cachedOffers: ArrayList<Offers>? = null
  var cachedPurchaseConfig: PurchaseOffersConfiguration? = null
  var cachedUnusedFlag: Boolean? = null
  var cachedEnabledFlag: Boolean? = null
  var listAdTemplateType: AdTemplateType? = null

  /**
   * Only isRemoteEnabled checks this flag, and only before its value is cached; once
   * cachedEnabledFlag is set, turning the flag on has no effect.
   */
  var ignoreCache = false
  var listener: RemoteConfigListener? = null

  /**
   * When ignoreCache is true, every call reads Firebase again; otherwise the first result is
   * stored and returned from then on.
   */
  fun isRemoteEnabled(): Boolean {
    if(cachedEnabledFlag != null) return cachedEnabledFlag!!

    val flag = FirebaseRemoteConfig.getInstance()
    if (!ignoreCache) {
      cachedEnabledFlag = flag.getBoolean(config.userFromRussia.parametarKey)
    }
    // Reads the parameter again instead of returning the value just stored; both reads use the
    // same key.
    return flag.getBoolean(config.userFromRussia.parametarKey)
  }

  /**
   * Returns the item-list ad configuration; for example, with the flag true it returns
   * premiumProvider.getListAdConfig(config.yaAdsOnItemList).
   */
  fun resolveOpenAdConfig(): AdsListConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getListAdConfig(config.yaAdsOnItemList)
    } else {
      standardProvider.getListAdConfig(config.adsOnItemList)
    }
  }

  fun resolveBannerConfig(): AdsOnBottomScreenConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getBottomScreenAdConfig(config.yaAdsOnScreenBottom)
    } else {
      standardProvider.getBottomScreenAdConfig(config.adsOnScreenBottom)
    }
  }

  fun resolveNativeConfig(): AdsOnContentUnlock {
    return if (isRemoteEnabled()) {
      premiumProvider.getContentUnlockAdConfig(config.yaAdsOnContentUnlock)
    } else {
      standardProvider.getContentUnlockAdConfig(config.adsOnContentUnlock)
    }
  }

  /**
   * Returns the box-view ad configuration, whatever the method name suggests.
   */
  fun resolveInterstitialConfig(): AdsListConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getBoxViewAdConfig(config.yaAdsOnBoxView)
    } else {
      standardProvider.getBoxViewAdConfig(config.adsOnBoxView)
    }
  }

  fun resolveAppOpenConfig(): UniversalInterstitialAdConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getUniversalInterstitialAdConfig(config.yaAdsOnScreenChange)
    } else {
      standardProvider.getUniversalInterstitialAdConfig(config.adsOnScreenChange)
    }
  }

  fun resolveTabConfig(): AdsOnStartConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getStartAdConfig(config.yaAdsOnStart)
    } else {
      standardProvider.getStartAdConfig(config.adsOnStart)
    }
  }

  /**
   * Returns the exit-dialog ad configuration.
   */
  fun resolveRewardConfig(): AdsOnExitDialogConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getExitDialogAdConfig(config.yaAdsOnExitDialog)
    } else {
      standardProvider.getExitDialogAdConfig(config.adsOnExitDialog)
    }
  }

  /**
   * Returns the view-pager ad configuration, which getViewPagerAdsConfig also returns.
   */
  fun resolveExitConfig(): AdsListConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getViewPagerAdConfig(config.yaAdsOnViewPager)
    } else {
      standardProvider.getViewPagerAdConfig(config.adsOnViewPager)
    }
  }

  // The pager's names for the view-pager ad config and the remote (mediation) provider switch.
  fun getViewPagerAdsConfig() = resolveExitConfig()
  fun isMediationEnabled() = isRemoteEnabled()
  /**
   * rewardedConfig and unlockConfig both return the same content-unlock configuration.
   */
  fun rewardedConfig() = resolveNativeConfig()
  fun unlockConfig() = resolveNativeConfig()

  fun resolveFullscreenConfig(): AdsOnResumeConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getResumeAdConfig(config.yaAdsOnResume)
    } else {
      standardProvider.getResumeAdConfig(config.adsOnResume)
    }
  }

  fun resolveSplashConfig(): UniversalInterstitialAdConfiguration {
    return if (isRemoteEnabled()) {
      premiumProvider.getInterstitialAdConfig(config.yaAdsOnSetAs)
    } else {
      standardProvider.getInterstitialAdConfig(config.adsOnSetAs)
    }
  }

  /**
   * Parses the parameter as a JSON string list. A parse error, or a null result such as Gson gives
   * for an empty string, falls back to the default; if the default also parses to null, the !!
   * throws.
   */
  fun getFeaturedCats(): FeaturedCats {
    cachedFeaturedCats?.let { return it }

    val remote = FirebaseRemoteConfig.getInstance()
    val json = remote.getString(config.contentFeatured.parametarKey)
    // Supplies the generic Type that Gson needs to build a List<String>.
    val listType = StringListTypeA().type

    val value: List<String>? = try {
      Gson().fromJson<List<String>>(json, listType)
    } catch (e: Exception) {
      null
    }

    return FeaturedCats(
      value ?: Gson()
        .fromJson<List<String>>(config.contentFeatured.defaultValue.toString(), listType)!!
    ).also {
      cachedFeaturedCats = it
    }
  }

  /**
   * Reads the uiForceUpdate parameter as a Long and narrows it with toInt, so 5L gives 5, but a
   * value beyond the Int range wraps around.
   */
  fun getRetryLimit(): Int {
    cachedRetryLimit?.let { return it }

    val remote = FirebaseRemoteConfig.getInstance()
    val key = config.uiForceUpdate.parametarKey

    return remote.getLong(key).toInt().also {
      cachedRetryLimit = it
    }
  }

  /**
   * Parses the remote JSON into PurchaseOffersConfiguration; on a parse error or a null result, it
   * parses the bundled default instead.
   */
  fun getPurchaseOffersConfiguration(): PurchaseOffersConfiguration {
    cachedPurchaseConfig?.let { return it }

    val remote = FirebaseRemoteConfig.getInstance()
    val json = remote.getString(config.purchaseOffers.parametarKey)

    val value = try {
      Gson().fromJson(json, PurchaseOffersConfiguration::class.java) as PurchaseOffersConfiguration?
    } catch (e: Exception) {
      null
    }

    return (value ?: kotlin.run {
      // The non-null cast throws if the default itself parses to null.
      Gson().fromJson(config.purchaseOffers.defaultValue.toString(), PurchaseOffersConfiguration::class.java) as PurchaseOffersConfiguration
    }).also { cachedPurchaseConfig = it }
  }

  /** The start offer's name for the purchase offers configuration. */
  fun currentConfig(): PurchaseOffersConfiguration = getPurchaseOffersConfiguration()

  /**
   * Builds the offer list from the remote purchase plan; a null product_id in any offer throws
   * inside the try, so the whole remote plan is treated as unparsable.
   */
  fun getOffers(): ArrayList<Offers> {
    cachedOffers?.let { return it }

    val remote = FirebaseRemoteConfig.getInstance()
    val json = remote.getString(config.purchasePlans.parametarKey)
    val mutableLit = ArrayList<Offers>()

    val value = try {
      (Gson().fromJson(json, BasePurchasePlan::class.java) as BasePurchasePlan).also { plan ->
        plan.offers.forEach {
          if (it.product_id == null) throw Exception("Product ids must not be null")
          mutableLit.add(it)
        }
      }
    } catch (e: Exception) {
      null
    }

    // The bundled default is used when the remote plan can't be parsed
    if (value == null) {
      (Gson().fromJson(config.purchasePlans.defaultValue.toString(), BasePurchasePlan::class.java) as BasePurchasePlan).offers.forEach {
        if (it.product_id == null) throw Exception("Product ids must not be null")
        mutableLit.add(it)
      }
    }

    // Every caller receives this same ArrayList instance, so a caller that changes the list
    // changes what later calls return.
    cachedOffers = mutableLit
    return mutableLit
  }

  /** Category lock settings of the category screen; no remote parameter carries them, so locks stay on and the video label shows. */
  fun getCategoryLockConfig() = CategoryLockConfig(disableLocks = false)

  fun isVideoLabelHidden(): Boolean = false

  /**
   * Reads the uiUnlockContentChoice boolean once and caches it.
   */
  fun isFeatureEnabled(): Boolean {
    cachedFlag?.let { return it }

    val remote = FirebaseRemoteConfig.getInstance()

    return remote.getBoolean(
      config.uiUnlockContentChoice.parametarKey
    ).also { cachedFlag = it }
  }

  /** The splash's notice (white screen) flag, read once like the others. */
  fun cachedConsentFlag(): Boolean = cachedUnusedFlag ?: FirebaseRemoteConfig.getInstance().getBoolean(config.uiShowWhiteScreen.parametarKey).also { cachedUnusedFlag = it }

  /**
   * Both ids are read before they are cleared, so hasCampaign reflects this call only. For
   * example, with a stored install id, this call sets a 0-second interval; the next call finds
   * both ids cleared and uses 3600 seconds unless isDebug is true.
   */
  fun refreshCampaignConfig(isDebug: Boolean) {
    val campaignStore = appEventsHelper.installCampaignStore
    val installCampaignId =
      campaignStore.prefsManager.preferences.getString("USER_GA_INSTALL_CAMPAIGN_ID", null)
    val prefsManager = campaignStore.prefsManager
    val retargetCampaignId = prefsManager.preferences.getString("USER_RETARGET_CAMPAIGN_ID", null)
    val context = appEventsHelper.context

    if (installCampaignId != null) {
      FirebaseAnalytics.getInstance(context).setUserProperty(
        AppEventsHelper.UserPropertyType.AdGroupInstallUsers.propertyName,
        installCampaignId
      )
    }
    if (retargetCampaignId != null) {
      FirebaseAnalytics.getInstance(context).setUserProperty(
        AppEventsHelper.UserPropertyType.AdGroupRetargetUsers.propertyName,
        retargetCampaignId
      )
    }
    // Clears both ids so that each is reported only once; writing null with putString removes the
    // retarget key from SharedPreferences.
    campaignStore.saveCampaignId(null)
    prefsManager.preferences.edit().putString("USER_RETARGET_CAMPAIGN_ID", null).apply()
    val hasCampaign = installCampaignId != null || retargetCampaignId != null

    remoteConfig = FirebaseRemoteConfig.getInstance()
    val builder = FirebaseRemoteConfigSettings.Builder()
    // The builder is filled in place; only build() reads the interval that was set.
    FetchIntervalSettings(isDebug, hasCampaign).invoke(builder)
    val settings = builder.build()

    val remote = remoteConfig
    // RemoteConfigCallback runs when the task finishes, whether it succeeded or failed.
    remote.setConfigSettingsAsync(settings)
      .addOnCompleteListener(RemoteConfigCallback(this, 0))
  }

  /** The free-unlock promo of the unlock dialogs; the defaults hold no parameter for it, so it is off. */
  fun getPromoSettings() = PromoSettings(unlockForFree = false)
  /**
   * Another name for getPromoSettings; it returns an equal but separate PromoSettings.
   */
  fun getPromoConfig() = getPromoSettings()
}

data class PromoSettings(val unlockForFree: Boolean)

data class CategoryLockConfig(val disableLocks: Boolean)
