/*
 * Supplies view model creation extras for a fragment, taken from its host activity, so view models
 * built with them get the activity's default extras. Every variant returns the same result.
 */
package ringtones.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasLambda(
    val fragment: Fragment,
    val variant: Int
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        when (variant) {
            0 -> createDefaultCreationExtras()
            1 -> createDefaultCreationExtras()
            else -> createDefaultCreationExtras()
        }

    fun createDefaultCreationExtras(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the extras are requested.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
