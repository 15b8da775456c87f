/*
 * Nests a kept enum of in-app screen locations: dialogs, the footer and notifications. Each value
 * equals the constant's declaration position, from 0 through 6.
 */
package com.landetor.core.communication

import androidx.annotation.Keep

class InterFragmentCommunicationModel {
    @Keep
    enum class InAppScreenLocation constructor(val value: Int) {
        PREMIUM_DIALOG                  (0),
        FOOTER                          (1),
        IN_APP_NOTIFICATION             (2),
        APP_ENTRY_OFFER_DIALOG          (3),
        CLASSICAL_MUSIC_NOTIFICATION    (4),
        STILL_LISTENING_DIALOG          (5),
        BIRD_SOUNDS_NOTIFICATION        (6),
        ;

        companion object { }
    }
}
