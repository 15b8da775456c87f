/*
 * Wraps one pager action as a no-argument function, chosen by caseIndex and run against receiver.
 * Case 0 previews the view model's current ringtone if there is one. Case 2 starts setting the
 * last used ringtone as wallpaper, case 4 repeats the last set-as type if any, and case 6 opens
 * Wi-Fi settings. Any other index does nothing. receiver must be of the type its case casts to, or
 * the cast throws.
 */
package app.ringtones.viewpager

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.ringtone.ui.RingtonePreviewViewModel
import com.landetor.core.download.SetAsType
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager

class ViewPagerFunctionReference(
    private val receiver: Any,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as SingleRingtoneFragmentViewPager
                val viewModel = fragment
                    .getViewModel()
                    as RingtonePreviewViewModel
                viewModel.currentRingtone
                    ?.let { sel ->
                        viewModel.previewRingtone(sel)
                    }
            }

            2 -> {
                val fragment = receiver as SingleRingtoneFragmentViewPager
                // The !! throws NullPointerException if lastRingtoneUsed is still null.
                fragment
                    .startSetAs(SingleRingtoneFragmentViewPager
                        .lastRingtoneUsed!!, SetAsType.WALLPAPER)
            }

            4 -> {
                val fragment = receiver as SingleRingtoneFragmentViewPager
                SingleRingtoneFragmentViewPager
                    .lastSetAsType
                    ?.let { type ->
                        fragment.performSetAs(type)
                    }
            }

            6 -> {
                val fragment = receiver as Fragment
                fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }
}

typealias PagerDialogAction = ViewPagerFunctionReference
