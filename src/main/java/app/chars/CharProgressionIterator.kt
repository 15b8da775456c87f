/*
 * Hands out char codes from start to endInclusive, adding step each time, and stops after it
 * returns endInclusive. An empty range is set up so that the first nextChar throws.
 */
package app.chars

import java.util.NoSuchElementException

class CharProgressionIterator(start: Char, endInclusive: Char, private val step: Int) : CharIterator() {
    private val last = endInclusive
    /**
     * The range is empty when start is already past endInclusive in the step's direction, for
     * example 'c'..'a' with step 1.
     */
    private var nextExists = !if (step > 0) start.compareTo(endInclusive) > 0 else start.compareTo(endInclusive) < 0
    private var nextValue = if (nextExists) start.code else endInclusive.code
    override fun hasNext(): Boolean {
        return nextExists
    }

    override fun nextChar(): Char {
        val value = nextValue
        if (value == last.code) {
            if (!nextExists) throw NoSuchElementException()
            nextExists = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }
}
