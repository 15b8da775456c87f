/*
 * Kept states of a rewarded interstitial video. Each type equals its declaration position, and
 * each span is one higher.
 */
package com.landetor.core.ads_admob.video

import androidx.annotation.Keep

@Keep
enum class RwInterstitialVideoState constructor(val type: Int, val span: Int) {
    Started(0,  1),
    Reworded(1,  2),
    Closed(2,  3),
    NoFill(3,  4),
    Loaded(4,  5),
    Loading(5,  6)

    ;

    companion object { }
}
