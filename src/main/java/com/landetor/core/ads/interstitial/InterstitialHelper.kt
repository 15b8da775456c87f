/*
 * Nests the kept enum of interstitial placements. Each placement's span is one above its type, and
 * the types run 0 to 2.
 */
package com.landetor.core.ads.interstitial

import androidx.annotation.Keep

class InterstitialHelper {
    /**
     * Placement enum for interstitial ads
     * */

    @Keep
    enum class InterstitialAdPlacement constructor(val type: Int, val span: Int) {
        ON_START            (0, 1),
        ON_SET_AS           (1, 2),
        ON_SCREEN_CHANGE    (2, 3);

        companion object { }

    }
}
