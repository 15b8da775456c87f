/*
 * Groups shared UI declarations; BuyFlow gives each purchase flow a fixed integer from 0 to 3.
 */
package com.landetor.common.ui.interfaces

import androidx.annotation.Keep

interface CommonInterfaces {

    @Keep
    enum class BuyFlow(val value: Int) {
        DURABLE_INAPP(0),
        YEARLY_SUBSCRIPTION(1),
        MONTHLY_SUBSCRIPTION(2),
        SELECTED_SUBSCRIPTION(3);

        companion object
    }
}
