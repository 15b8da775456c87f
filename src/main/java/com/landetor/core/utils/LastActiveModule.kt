/*
 * Kept enum of app modules in which each span equals type plus one and the types skip 5 and 6.
 */
package com.landetor.core.utils

import androidx.annotation.Keep

@Keep
enum class LastActiveModule(val type: Int, val span: Int) {
    RINGTONES(0, 1),
    WALLPAPERS(1, 2),
    LIVE_WALLPAPERS(2, 3),
    CALL_SCREENS(3, 4),
    CLASSICAL_MUSIC(4, 5),
    BIRD_SOUNDS(7, 8),
    LANDING_PAGE(8, 9);

    companion object
}
