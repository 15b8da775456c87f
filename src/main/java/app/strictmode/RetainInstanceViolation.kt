package app.strictmode

import androidx.fragment.app.Fragment

/**
 * Produced when a fragment's retain instance flag is set ([type] 1) or read (any other [type]).
 *
 * @param fragment the fragment that produced this violation
 */
class RetainInstanceViolation(type: Int, fragment: Fragment) :
        FragmentMethodViolation(0, fragment,
                if (type == 1) {
                    "Attempting to set retain instance for fragment $fragment"
                } else {
                    "Attempting to get retain instance for fragment $fragment"
                })
