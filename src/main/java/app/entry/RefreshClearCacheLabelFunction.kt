/*
 * Wraps SettingsFragment.refreshClearCacheLabel as a one-argument callable bound to a fragment
 * receiver. On true it recomputes the cache-size label and shows a cache-cleared toast; on false
 * it does nothing.
 */
package app.entry

import android.widget.Toast
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.ui.fragment.SettingsFragment
import app.offers.CacheSizeViewModel
import app.ui.binding.SettingsBindingBase
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshClearCacheLabelFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, SettingsFragment::class.java, "refreshClearCacheLabel", "refreshClearCacheLabel(Z)V",
    0
), (Boolean) -> Any? {
    override fun invoke(p1: Boolean) {

        // The receiver given at construction must be a SettingsFragment, otherwise this cast
        // throws.
        val fragment = receiver as SettingsFragment
        if (p1) {
            (fragment.viewBinding as SettingsBindingBase).cacheLabel.text = CacheSizeViewModel.formatCacheSize(fragment.requireContext())
            Toast.makeText(fragment.requireActivity(),
                fragment.requireActivity().resources.getString(R.string.cache_cleared_massage),
                Toast.LENGTH_SHORT).show()
        }
    }

}
