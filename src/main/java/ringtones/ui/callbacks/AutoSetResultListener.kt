/*
 * Routes a result Bundle to one of three fragment types, chosen by the kind number given at
 * construction: 0 goes to MoreOptionsFragmentRT, 1 to SingleRingtoneFragment, and any other value
 * to SingleRingtoneFragmentViewPager. Each handler reads the "autoSetAction" string, turns it into
 * a SetAsType by enum name and passes it to that fragment. A missing string does nothing. The kind
 * must match the fragment passed in, because each handler casts the fragment without checking and
 * a mismatch throws ClassCastException.
 */
package ringtones.ui.callbacks

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.landetor.core.download.SetAsType
import com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager

/**
 * Implements the function type (String, Bundle) -> Unit, so an instance can be passed wherever a
 * lambda of that shape is expected.
 */
class AutoSetResultListener(private val kind: Int, private val fragment: Fragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> handleAutoSetResult(result, requestKey)
            1 -> handleAutoSetResultSingle(result, requestKey)
            else -> handleAutoSetResultViewPager(result, requestKey)
        }
    }

    private fun handleAutoSetResult(result: Bundle, requestKey: String) {
        val fragmentContext = fragment as MoreOptionsFragmentRT
        val action = result.getString("autoSetAction")
        action?.let { setActionString ->
            val setAs = SetAsType.valueOf(setActionString)
            // The ringtone comes from the static lastRingtoneUsed on the view-pager fragment, not
            // from the Bundle, so when that is null nothing is set.
            val innerCurrentItem = SingleRingtoneFragmentViewPager.lastRingtoneUsed
            innerCurrentItem?.let {
                // Each listed type is forwarded unchanged; for example, an action of "ALARM" calls
                // setRingtoneAndType(item, SetAsType.ALARM). Any constant not listed falls to the
                // empty branch.
                when(setAs) {
                    SetAsType.RINGTONE -> fragmentContext.setRingtoneAndType(it, SetAsType.RINGTONE)
                    SetAsType.NOTIFICATION -> fragmentContext.setRingtoneAndType(it, SetAsType.NOTIFICATION)
                    SetAsType.CONTACT -> fragmentContext.setRingtoneAndType(it, SetAsType.CONTACT)
                    SetAsType.ALARM -> fragmentContext.setRingtoneAndType(it, SetAsType.ALARM)
                    SetAsType.DOWNLOAD -> fragmentContext.setRingtoneAndType(it, SetAsType.DOWNLOAD)
                    else -> {}
                }
            }
        }
    }

    private fun handleAutoSetResultSingle(result: Bundle, requestKey: String) {
        val fragmentContext = fragment as SingleRingtoneFragment
        val action = result.getString("autoSetAction")
        action?.let { setActionString ->
            val setAs = SetAsType.valueOf(setActionString)
            fragmentContext.setAs(setAs)
        }
    }

    private fun handleAutoSetResultViewPager(result: Bundle, requestKey: String) {
        val fragmentContext = fragment as SingleRingtoneFragmentViewPager
        val action = result.getString("autoSetAction")
        action?.let { setActionString ->
            val setAs = SetAsType.valueOf(setActionString)
            // Calls retrySetAs here, while the single-ringtone handler calls setAs.
            fragmentContext.retrySetAs(setAs)
        }
    }
}
