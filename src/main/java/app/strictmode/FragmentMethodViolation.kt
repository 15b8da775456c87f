package app.strictmode

import androidx.fragment.app.Fragment

/**
 * The base class for all violations that amount to fragment method being invoked.
 * [kind] only tells the subclasses apart; every kind builds the same violation.
 */
abstract class FragmentMethodViolation(kind: Int,
                                       fragment: Fragment,
                                       message: String?) :
        FragmentViolation(fragment, message)
