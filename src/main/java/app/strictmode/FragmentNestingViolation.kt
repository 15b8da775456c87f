package app.strictmode

import androidx.fragment.app.Fragment

/**
 * A fragment produced this violation by being added within a container of an invalid child
 * fragment manager. This can happen as a result of adding a fragment to a view id within a
 * container fragment instead of the child fragment manager of that container fragment.
 */
class FragmentNestingViolation(
    fragment: Fragment,
    expectedParentFragment: Fragment,
    containerId: Int
) : FragmentViolation(
    fragment,
    "Attempting to nest fragment $fragment within the view " +
            "of parent fragment $expectedParentFragment " +
            "via container with ID $containerId without using parent's childFragmentManager"
)
