/*
 * Sets the Remote Config minimum fetch interval on a settings builder: 0 seconds when isDebug or
 * hasCampaign is true, otherwise 60 * 60 = 3600 seconds, one hour.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FetchIntervalSettings(
  val isDebug: Boolean,
  val hasCampaign: Boolean,
) : (FirebaseRemoteConfigSettings.Builder) -> Unit {

  override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
    val interval = if (isDebug || hasCampaign) 0L else 60 * 60L
    if (interval < 0L) {
      throw IllegalArgumentException(
        "Minimum interval between fetches has to be a non-negative number. $interval is an invalid argument"
      )
    }
    settings.minimumFetchIntervalInSeconds = interval
  }

}
