package app.strictmode

import androidx.fragment.app.Fragment

/**
 * Produced when a fragment's target fragment ([type] 1) or target request code
 * (any other [type]) is read.
 *
 * @param fragment the fragment that produced this violation
 */
class TargetFragmentViolation(type: Int, fragment: Fragment) :
        FragmentMethodViolation(1, fragment,
                if (type == 1) {
                    "Attempting to get target fragment from fragment $fragment"
                } else {
                    "Attempting to get target request code from fragment $fragment"
                })
