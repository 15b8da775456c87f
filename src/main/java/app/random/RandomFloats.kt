/*
 * Holder that pairs a Random with mutable float slots, each with a nullable boxed variant.
 */
package app.random

import java.util.Random

class RandomFloats(val random: Random) {
    var value: Float = 0f
    var boxedValue: Float? = null
    var spare: Float = 0f

    @Suppress("ObjectPropertyName")
    var _boxedSpare: Float? = null
}
