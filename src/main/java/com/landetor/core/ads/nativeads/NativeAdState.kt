/*
 * Kept states for loading and showing a native ad; LOADED and IN_PROCESS_OF_LOADING share span 2.
 */
package com.landetor.core.ads.nativeads

import androidx.annotation.Keep

@Keep
enum class NativeAdState constructor(val type: Int, val span: Int) {
    NOT_LOADED             (0, 1),
    IN_PROCESS_OF_LOADING  (1, 2),
    LOADED                 (2, 2),
    OPENED                 (3, 3);

    companion object { }
}
