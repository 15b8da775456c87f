/*
 * Picks, by an integer kind, what to hand back for a fragment: the fragment itself, its activity's
 * ViewModel store, that activity's default ViewModel factory, or the fragment's arguments bundle.
 * As a () -> Any? function it can serve as the producer for ViewModel and argument lookups.
 */
package ringtones.ui.callbacks

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val kind: Int,
    private val fragment: Fragment,
) : () -> Any? {

    /**
     * Kinds 1, 5, 8, 11, 16, 20, 23 and 27 return the activity store, kinds 2, 6, 9, 12, 17, 21,
     * 24 and 28 the activity factory, kinds 13, 18, 25 and any value outside 0 to 28 the
     * arguments, and the rest the fragment; for example kind 6 yields
     * requireActivity().defaultViewModelProviderFactory.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment

            1 -> fragment.requireActivity().viewModelStore

            2 -> fragment.requireActivity().defaultViewModelProviderFactory

            3 -> fragment

            4 -> fragment

            5 -> fragment.requireActivity().viewModelStore

            6 -> fragment.requireActivity().defaultViewModelProviderFactory

            7 -> fragment

            8 -> fragment.requireActivity().viewModelStore

            9 -> fragment.requireActivity().defaultViewModelProviderFactory

            10 -> fragment

            11 -> fragment.requireActivity().viewModelStore

            12 -> fragment.requireActivity().defaultViewModelProviderFactory

            13 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            14 -> fragment

            15 -> fragment

            16 -> fragment.requireActivity().viewModelStore

            17 -> fragment.requireActivity().defaultViewModelProviderFactory

            18 ->
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            19 ->
                fragment

            20 -> fragment.requireActivity().viewModelStore

            21 -> fragment.requireActivity().defaultViewModelProviderFactory

            22 ->
                fragment

            23 -> fragment.requireActivity().viewModelStore

            24 -> fragment.requireActivity().defaultViewModelProviderFactory

            25 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

            26 -> fragment

            27 -> fragment.requireActivity().viewModelStore

            28 -> fragment.requireActivity().defaultViewModelProviderFactory

            else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
