package app.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deeplink.MediaUtils
import app.iap.BillingManager

/** The splash's view model: tells it whether the user is premium (the flag the purchase flow saves). */
class OffersViewModel : ViewModel() {
    val isUserPremium = MutableLiveData<Boolean>()

    fun setup(inappHelper: BillingManager, utils: MediaUtils) {
        isUserPremium.value = utils.prefsManager.prefs.getBoolean("USER_IS_PREMIUM_PREFS_KEY", false)
    }
}
