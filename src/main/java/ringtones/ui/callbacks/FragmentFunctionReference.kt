/*
 * Wraps one fragment action as a no-argument function that can be passed where a () -> Unit is
 * expected, and invoke just runs dispatchAction. The receiver is cast to the fragment type each
 * kind expects, so pairing a kind with another fragment throws a ClassCastException. Several kinds
 * open the system Wi-Fi settings, others reload ringtones or close the loading screen's activity,
 * and the single-ringtone kinds toggle a preview or repeat the last set-as choice.
 */
package ringtones.ui.callbacks

import android.content.Intent
import android.provider.Settings
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.LoadingFragment
import com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import app.ringtone.ui.RingtoneViewModel

// Bound fragment callback; kind selects the fragment method it stands for,
// kinds without a body stand for methods that do nothing
class FragmentFunctionReference(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {

    fun dispatchAction() {
        when (kind) {
            0 -> {
                val t = receiver as FavoritesFragment

                // Opens the system Wi-Fi settings screen, as kinds 5, 10, 13 and 20 do for their
                // own fragments.
                t.startActivity(
                    Intent(
                        Settings.ACTION_WIFI_SETTINGS
                    )
                )
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                val t = receiver as LoadingFragment
                // Kinds 3 and 7 both retry the ringtone fetch, and kinds 4 and 6 both finish the
                // host activity.
                t.fetchRingtones()
            }
            4 -> {
                val t = receiver as LoadingFragment
                t.getHostActivity().finish()
            }
            5 -> {
                val t = receiver as LoadingFragment

                t.startActivity(
                    Intent(
                        Settings.ACTION_WIFI_SETTINGS
                    )
                )
            }
            6 -> {
                val t = receiver as LoadingFragment
                t.getHostActivity().finish()
            }
            7 -> {
                val t = receiver as LoadingFragment
                t.fetchRingtones()
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
                val t = receiver as MoreOptionsFragmentRT

                t.startActivity(
                    Intent(
                        Settings.ACTION_WIFI_SETTINGS
                    )
                )
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
                val t = receiver as RingtonesFragment

                t.startActivity(
                    Intent(
                        Settings.ACTION_WIFI_SETTINGS
                    )
                )
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
                val t = receiver as SingleRingtoneFragment
                val ringtoneViewModel = t.getViewModel() as RingtoneViewModel
                // The preview is toggled only when the selected ringtone has a non-empty URL; an
                // empty URL leaves playback as it is.
                if (!ringtoneViewModel.selectedRingtone?.ringtone_url?.isEmpty()!!)
                    ringtoneViewModel.toggleRingtonePreview(ringtoneViewModel.selectedRingtone!!)
            }
            17 -> {
            }
            18 -> {
                val t = receiver as SingleRingtoneFragment
                // Repeats the last chosen set-as action; while lastSetAsType is null, nothing
                // happens.
                t.lastSetAsType?.let { t.setAs(it) }
            }
            19 -> {
            }
            20 -> {
                val t = receiver as SingleRingtoneFragment

                t.startActivity(
                    Intent(
                        Settings.ACTION_WIFI_SETTINGS
                    )
                )
            }
            // Kind 21, like any kind above it, does nothing.
            21 -> {
            }
            else -> {
            }
        }
    }

    override fun invoke() {
        dispatchAction()
    }

}
