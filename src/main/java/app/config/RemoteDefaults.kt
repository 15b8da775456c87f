/*
 * Holds a local default for each remote config key, all built once when the object is constructed.
 * Scalar defaults are literals. The other defaults are read as whole text from bundled .json
 * assets through readAsset, which turns a failed read into null. Properties initialize in
 * declaration order during construction, so building this object performs 29 synchronous asset
 * reads on the calling thread. RemoteConfigCallback reads these fields through owner.config when
 * it registers defaults.
 */
package app.config

import android.content.Context
import java.io.BufferedReader

/**
 * context is initialized before the property initializers below run. Those initializers call
 * readAsset at once, so the context must already be able to open assets.
 */
class RemoteDefaults(val context: Context) {

    /**
     * A plain string literal, registered as a String.
     */
    val uiListViewType = RemoteParametar(parametarKey = "ui_on_item_list_view_type_v1", defaultValue = "LIST_TYPE")
    val userFromRussia = RemoteParametar(parametarKey = "user_from_russia", defaultValue = false)

    /**
     * An Int literal, registered as Long 1 after passing through its text form.
     */
    val ltvAdRevenueTime = RemoteParametar(parametarKey = "time_for_ltv_adrevenue_roas_event", defaultValue = 1)

    /**
     * Boolean literals like this one pass through toString() and toBoolean(), so false stays false
     * and true stays true.
     */
    val revokeConsentRequired = RemoteParametar(parametarKey = "revoke_consent_settings_required", defaultValue = false)

    /**
     * Each path is relative to the app's assets. If the file cannot be read, defaultValue is null.
     * Because defaultValue is a val, each asset is read only once per instance.
     */
    val adsOnAlsoLiked = RemoteParametar(parametarKey = "ads_on_also_liked_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_also_liked_v1.json"))
    val adsOnBoxView = RemoteParametar(parametarKey = "ads_on_box_view_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_box_view_v1.json"))
    val adsOnContentUnlock = RemoteParametar(parametarKey = "ads_on_content_unlock_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_content_unlock_v1.json"))
    val adsOnExitDialog = RemoteParametar(parametarKey = "ads_on_exit_dialog_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_exit_dialog_v1.json"))
    val adsOnItemList = RemoteParametar(parametarKey = "ads_on_item_list_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_item_list_v1.json"))
    val adsOnLandingPage = RemoteParametar(parametarKey = "ads_on_landing_page_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_landing_page_v1.json"))
    val adsOnResume = RemoteParametar(parametarKey = "ads_on_resume_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_resume_v1.json"))
    val adsOnScreenBottom = RemoteParametar(parametarKey = "ads_on_screen_bottom_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_screen_bottom_v1.json"))
    val adsOnScreenChange = RemoteParametar(parametarKey = "ads_on_screen_change_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_screen_change_v1.json"))
    val adsOnSetAs = RemoteParametar(parametarKey = "ads_on_set_as_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_set_as_v1.json"))
    val adsOnStart = RemoteParametar(parametarKey = "ads_on_start_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_start_v1.json"))
    val adsOnViewPager = RemoteParametar(parametarKey = "ads_on_view_pager_v1", defaultValue = readAsset("rc_defaults_v1/ads_on_view_pager_v1.json"))

    /**
     * These content defaults read from the same rc_defaults_v1 asset folder as the ad defaults
     * above, in the same way.
     */
    val contentPremium = RemoteParametar(parametarKey = "content_premium_v1", defaultValue = readAsset("rc_defaults_v1/content_premium_v1.json"))
    val contentFeatured = RemoteParametar(parametarKey = "content_featured_v1", defaultValue = readAsset("rc_defaults_v1/content_featured_v1.json"))
    val contentOrder = RemoteParametar(parametarKey = "content_order_v1", defaultValue = readAsset("rc_defaults_v1/content_order_v1.json"))

    /**
     * Purchase defaults are also asset text. RemoteConfigCallback registers them as plain Strings,
     * without parsing.
     */
    val purchasePlans = RemoteParametar(parametarKey = "purchase_plans_v1", defaultValue = readAsset("rc_defaults_v1/purchase_plans_v1.json"))
    val purchaseOffers = RemoteParametar(parametarKey = "purchase_offers_v1", defaultValue = readAsset("rc_defaults_v1/purchase_offers_v1.json"))

    /**
     * An Int -1. toString() gives "-1", which toLong() parses back to -1L.
     */
    val uiForceUpdate = RemoteParametar(parametarKey = "ui_force_update_v1", defaultValue = -1)
    val uiSingleActionVariant = RemoteParametar(parametarKey = "ui_single_action_variant_v1", defaultValue = 1)
    /**
     * Boolean defaults: false here and true on the next line, each registered as a Boolean.
     */
    val uiShowWhiteScreen = RemoteParametar(parametarKey = "ui_show_white_screen_v1", defaultValue = false)
    val uiUnlockContentChoice = RemoteParametar(parametarKey = "ui_unlock_content_choice_v1", defaultValue = true)

    /**
     * The ya-prefixed keys match the ads_on keys one for one, with the same twelve suffixes. Their
     * assets come from the yandex_ads subfolder.
     */
    val yaAdsOnAlsoLiked = RemoteParametar(parametarKey = "ya_ads_on_also_liked_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_also_liked_v1.json"))
    val yaAdsOnBoxView = RemoteParametar(parametarKey = "ya_ads_on_box_view_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_box_view_v1.json"))
    val yaAdsOnContentUnlock = RemoteParametar(parametarKey = "ya_ads_on_content_unlock_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_content_unlock_v1.json"))
    val yaAdsOnExitDialog = RemoteParametar(parametarKey = "ya_ads_on_exit_dialog_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_exit_dialog_v1.json"))
    val yaAdsOnItemList = RemoteParametar(parametarKey = "ya_ads_on_item_list_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_item_list_v1.json"))
    val yaAdsOnLandingPage = RemoteParametar(parametarKey = "ya_ads_on_landing_page_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_landing_page_v1.json"))
    val yaAdsOnResume = RemoteParametar(parametarKey = "ya_ads_on_resume_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_resume_v1.json"))
    val yaAdsOnScreenBottom = RemoteParametar(parametarKey = "ya_ads_on_screen_bottom_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_screen_bottom_v1.json"))
    val yaAdsOnScreenChange = RemoteParametar(parametarKey = "ya_ads_on_screen_change_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_screen_change_v1.json"))
    val yaAdsOnSetAs = RemoteParametar(parametarKey = "ya_ads_on_set_as_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_set_as_v1.json"))
    val yaAdsOnStart = RemoteParametar(parametarKey = "ya_ads_on_start_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_start_v1.json"))
    val yaAdsOnViewPager = RemoteParametar(parametarKey = "ya_ads_on_view_pager_v1", defaultValue = readAsset("rc_defaults_v1/yandex_ads/ya_ads_on_view_pager_v1.json"))

    /**
     * Opens the named asset and reads it fully as UTF-8 text. use closes the reader even when
     * reading throws. Any Exception, such as a missing file, returns null instead of propagating,
     * so one bad path does not stop construction.
     */
    fun readAsset(fileName: String): String? {
        return try { context.assets.open(fileName).bufferedReader().use(BufferedReader::readText) } catch (e: Exception) { null }
    }
}
