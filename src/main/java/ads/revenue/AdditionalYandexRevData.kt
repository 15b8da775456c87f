/*
 * Holds an ad unit, ad type and ad placement as three immutable strings.
 */
package ads.revenue

data class AdditionalYandexRevData(val adUnit: String, val adType: String, val adPlacement: String)
