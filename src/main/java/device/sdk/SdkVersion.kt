/*
 * Reads SDK_INT reflectively once, giving null if it is unreadable, not an Int, or not positive.
 */
package device.sdk

internal object SdkVersion {

    @JvmField
    val sdkInt: Int? = try {
        val clazz = Class.forName("android.os.Build\$VERSION")
        val field = clazz.getField("SDK_INT")

        field.get(null) as? Int
    } catch (e: Throwable) {
        null
    }?.takeIf { it > 0 }
}
