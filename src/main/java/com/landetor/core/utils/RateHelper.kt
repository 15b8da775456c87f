/*
 * Holds a kept enum of rating locations whose only entry is SET_AS with value 0.
 */
package com.landetor.core.utils

import androidx.annotation.Keep

class RateHelper {
    @Keep
    enum class RateLocation(val value: Int) {
        SET_AS(0);

        companion object 
    }
}
