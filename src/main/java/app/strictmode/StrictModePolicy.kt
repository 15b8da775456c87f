package app.strictmode

/**
 * Policy made of a set of enabled flags and the allowed violations.
 *
 * @param flags the flags enabled for this policy
 * @param allowedViolations the violations allowed by this policy
 */
class StrictModePolicy(@JvmField val flags: Set<Any>,
                       allowedViolations: Map<Any, Any>) {
    @JvmField
    val allowedViolations = LinkedHashMap(allowedViolations)

    companion object {
        /** Default policy with no flags and no allowed violations */
        @JvmField
        val DEFAULT = StrictModePolicy(setOf(), mapOf())
    }
}
