/*
 * Produces CreationExtras from the activity hosting a fragment, for use as a ViewModel extras
 * producer; invoke forwards to extras, which does the same activity lookup for every type value.
 */
package app.permission

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class DefaultExtrasLambda(fragment: Fragment, type: Int) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    @JvmField
    val type: Int = type

    @JvmField
    val fragment: Fragment = fragment

    fun extras(): CreationExtras {
        val type = this.type
        val fragment = this.fragment
        when (type) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this may be invoked only while it is attached.
            0 -> return fragment.requireActivity().defaultViewModelCreationExtras
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelCreationExtras
            3 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    override fun invoke(): CreationExtras {
        when (type) {
            0 -> return extras()
            1 -> return extras()
            2 -> return extras()
            3 -> return extras()
            else -> return extras()
        }
    }
}
