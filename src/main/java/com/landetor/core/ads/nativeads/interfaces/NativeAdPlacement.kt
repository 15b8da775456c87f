/*
 * Kept list of native ad placements, from undefined to on_exit. Each constant's type equals its
 * span and matches its declaration position, from 0 through 11.
 */
package com.landetor.core.ads.nativeads.interfaces

import androidx.annotation.Keep

@Keep
enum class NativeAdPlacement constructor(val type: Int, val span: Int) {
    undefined              (0, 0),
    onStart                (1, 1),
    fixed_bottom           (2, 2),
    cat_list               (3, 3),
    item_list              (4, 4),
    lp_list                (5, 5),
    box_lp_view            (6, 6),
    box_item_view          (7, 7),
    box_cat_view           (8, 8),
    view_pager             (9, 9),
    also_like              (10, 10),
    on_exit                (11, 11)

    ;

    companion object { }
}
