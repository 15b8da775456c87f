/*
 * Defines, inside AdsManager, a kept enum of ad module kinds. Each kind pairs a numeric type with
 * a span one greater; the types skip 3 to 5 and 8.
 */
package com.landetor.core.ads

import androidx.annotation.Keep

class AdsManager {
    @Keep
    enum class AdModuleType constructor(val type: Int, val span: Int) {
        RINGTONE_TYPE             (0,  1),
        WALLPAPER_TYPE_SET_AS_WLLP(1,  2),
        WALLPAPER_TYPE_SAVE       (2,  3),
        CALLSCREEN_TYPE_SET_AS_CALLSCREEN(6,  7),
        LIVEWALLPAPER_TYPE_SET_AS (7,  8),
        
        CLASSICAL_MUSIC_SET_AS     (9,  10),
        BIRD_SOUNDS_SET_AS         (10, 11),
        SCREEN_CHANGE              (11, 12);


        companion object { }
    }
}
