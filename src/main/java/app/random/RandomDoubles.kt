/*
 * Holder that pairs a Random with mutable double and float slots, their boxed variants, and fixed
 * bounds of -1 to 1 with a 0.2 tolerance.
 */
package app.random

import java.util.Random

class RandomDoubles(val random: Random) {
    var value: Double = 0.0
    var boxedValue: Double? = null
    var spare: Float = 0f

    @Suppress("ObjectPropertyName")
    var _boxedSpare: Float? = null

    val minValue = -1f
    val maxValue = +1f
    val tolerance = 0.2f
}
