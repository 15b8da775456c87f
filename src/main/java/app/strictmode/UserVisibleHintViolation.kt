package app.strictmode

import androidx.fragment.app.Fragment

/** Produced when the user visible hint of a fragment is set. */
class UserVisibleHintViolation(fragment: Fragment, isVisible: Boolean) :
        FragmentViolation(fragment,
                "Attempting to set user visible hint to $isVisible for fragment $fragment")
