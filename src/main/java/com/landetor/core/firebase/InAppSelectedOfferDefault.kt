/*
 * Defines three offer options, each tied to a fixed integer value.
 */
package com.landetor.core.firebase

import androidx.annotation.Keep

@Keep
enum class InAppSelectedOfferDefault(val value: Int) {
    MONTHLY(0),
    EARLY(1),
    DURABLE(2);

    companion object
}
