/*
 * Gives each category lock type a fixed integer code from 1 to 3.
 */
package com.landetor.common.ui.constants

import androidx.annotation.Keep

@Keep
enum class CategoryLockTypeEnum(val value: Int) {
    FREE(1),
    VIDEO_LOCK(2),
    PREMIUM(3);

    companion object {
        /**
         * Returns null for any code without a constant, such as 0 or 4.
         */
        fun fromInt(value: Int) = values().firstOrNull { it.value == value }
    }
}
