/*
 * Tracks which content module is active and keeps the header title in step with it. The
 * constructor throws for any Activity that is not a MainActivity, then loads the module saved by
 * MediaUtils. updateTitle maps that module to a string resource. The companion's
 * navigateToRingtones switches the module, saves it and navigates.
 */
package app.main.ui

import android.app.Activity
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.player.PlaybackController
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.MainActivity
import com.landetor.core.utils.LastActiveModule
import androidx.navigation.Navigation
import offers.SpecialOfferController

class ModuleNavigator(context: Activity, private val utils: MediaUtils) {
    val activity: MainActivity
    var currentModule: LastActiveModule
    @JvmField var purchaseHelper: PlaybackController? = null
    lateinit var remoteConfigHelper: RemoteConfigStore

    init {
        if (context is MainActivity) {
            this.activity = context
        } else {
            throw Exception("provided context was not desired activity ")
        }
        // Read once at construction. Later changes happen only through direct assignment, as
        // navigateToRingtones does.
        currentModule = utils.getLastActiveModule()
    }

    /**
     * Must be assigned before RemoteConfigLambda kind 1 runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var specialOfferController: SpecialOfferController
    fun updateTitle() {
        val mTextView = activity.binding.headerModule.featureName

        if (currentModule == LastActiveModule.RINGTONES) {
            mTextView.text = activity.resources.getString(R.string.title_ringtones)
        } else if (currentModule == LastActiveModule.WALLPAPERS) {
            mTextView.text = activity.resources.getString(R.string.title_wallpapers)
        } else if (currentModule == LastActiveModule.CALL_SCREENS) {
            mTextView.text = activity.resources.getString(R.string.title_callscreen)
        } else if (currentModule == LastActiveModule.LIVE_WALLPAPERS) {
            mTextView.text = activity.resources.getString(R.string.title_livewallpaper)
        } else if (currentModule == LastActiveModule.BIRD_SOUNDS) {
            mTextView.text = activity.resources.getString(R.string.title_bird_sounds)
        } else if (currentModule == LastActiveModule.CLASSICAL_MUSIC) {
            mTextView.text = activity.resources.getString(R.string.title_classical_music)
        } else {
            mTextView.text = activity.resources.getString(R.string.title_ringtones)
        }
    }

    companion object {
        /**
         * It sits in the companion but takes an instance, and as part of the same class it can
         * reach the private `utils`.
         */
        fun navigateToRingtones(nav: ModuleNavigator) {
            nav.currentModule = LastActiveModule.RINGTONES
            // The enum name is stored under LAST_ACTIVE_MODULE. apply writes asynchronously, and
            // the value is saved even if the navigation below fails.
            nav.utils.prefsManager.preferences.edit().putString(
                "LAST_ACTIVE_MODULE",
                nav.currentModule.name,
            ).apply()

            try {
                // Any navigation exception, such as a missing NavController, is swallowed.
                Navigation.findNavController(nav.activity, R.id.nav_host_fragment).navigate(R.id.ringtonesNavGraph)
            } catch (e: Exception) {
            }
        }
    }
}
