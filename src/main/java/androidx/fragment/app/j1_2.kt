package androidx.fragment.app

/**
 * Merged producer lambdas of the fragment view-model lazies: 13 the activity's ViewModelStore,
 * 14 the activity's default factory, any other kind the fragment itself (the owner).
 */
class j1_2(val kind: Int, val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        13 -> fragment.requireActivity().viewModelStore
        14 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
