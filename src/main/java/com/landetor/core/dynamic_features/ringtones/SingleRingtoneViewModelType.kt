/*
 * Enumerates three modes, each with an integer type code and a span, plus lookups from a code to
 * its entry.
 */
package com.landetor.core.dynamic_features.ringtones

import androidx.annotation.Keep

@Keep
enum class SingleRingtoneViewModelType(val type: Int, val span: Int) {
    FROM_CATEGORY(0, 1),
    FROM_FAVORITES(1, 2),
    FROM_SEARCH(2, 2);

    companion object {
        private val VALUES = values()

        /**
         * Yields null for an unmatched code.
         */
        fun getByValue(value: Int) = VALUES.firstOrNull { it.type == value }

        // Throws NoSuchElementException when no entry has the given type
        fun valueOf(value: Int) = values().first { it.type == value }
    }
}
