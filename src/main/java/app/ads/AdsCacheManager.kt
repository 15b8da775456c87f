package app.ads

/** Set when the user leaves settings with its back button. */
object AdsCacheManager {
    @JvmField var suppressed = false
}
