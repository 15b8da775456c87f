package app.prefs

import androidx.lifecycle.MutableLiveData
import prefs.SharedPrefsManager

class SharedPrefsHolder(private val prefsManager: SharedPrefsManager) {

    companion object {
        /**
         * This lives in the companion object, so every SharedPrefsHolder instance shares one
         * value.
         */
        val liveData = MutableLiveData<String>()
    }
}
