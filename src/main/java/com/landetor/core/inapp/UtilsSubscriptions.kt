/*
 * Holds a kept enum of subscription states whose integer values don't follow declaration order;
 * for example, CANCELED has ordinal 0 but value 3.
 */
package com.landetor.core.inapp

import androidx.annotation.Keep

class UtilsSubscriptions {
    @Keep
    enum class SubscriptionState(val value: Int) {
        SUBSCRIPTION_CANCELED(3),
        SUBSCRIPTION_RECOVERED(1),
        SUBSCRIPTION_ON_HOLD(5),
        SUBSCRIPTION_IN_GRACE_PERIOD(6),
        SUBSCRIPTION_REFUND(12),
        SUBSCRIPTION_EXPIRED(13),
        SUBSCRIPTION_RENEWED(2);

        companion object
    }
}
