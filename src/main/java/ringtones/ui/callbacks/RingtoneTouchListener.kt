/*
 * Touch handler whose variant selects the fragment type. Variant 0 serves SingleRingtoneFragment
 * and hides its set-as options, and any other variant serves SingleRingtoneFragmentViewPager and
 * hides its loading view. Returning false leaves the event unconsumed, so other touch handling
 * still runs.
 */
package ringtones.ui.callbacks

import android.view.MotionEvent
import android.view.View
import app.fragment.ActivityBindingFragment
import app.ringtones.databinding.FragmentSingleRingtoneBinding
import app.ringtones.databinding.ViewPagerBaseBinding
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager

class RingtoneTouchListener(
    val fragment: ActivityBindingFragment<*, *>,
    val variant: Int
) : View.OnTouchListener
{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (variant) {
            0 -> {
                val f = fragment as SingleRingtoneFragment
                val binding = f.viewBinding as FragmentSingleRingtoneBinding
                // Clicks are forwarded only on ACTION_UP, while the hiding below runs on every
                // touch action.
                if (event.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                }
                /**
                 * Hide download popup view.
                 */
                if (binding.includeSetAsOptions.mSetAsRingtoneWrap.visibility == View.VISIBLE) {
                    // Both wrappers are hidden together, but only when the included one is
                    // visible.
                    binding.includeSetAsOptions.mSetAsRingtoneWrap.visibility = View.GONE
                    binding.mSetAsRingtoneWrap.visibility = View.GONE
                }
            }
            else -> {
                val f = fragment as SingleRingtoneFragmentViewPager
                val binding = f.viewBinding as ViewPagerBaseBinding
                if (event.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                }
                // INVISIBLE keeps the loading view's layout space, unlike GONE.
                binding.loadingView.visibility = View.INVISIBLE
            }
        }
        return false
    }
}
