package app.strictmode

import androidx.fragment.app.Fragment

/** The base class for all violations of the fragment policy. */
abstract class FragmentViolation(@JvmField val fragment: Fragment, message: String?) :
        RuntimeException(message)
