/*
 * Lists placements, each with a string key; the companion holds a shared, settable default that
 * starts as HEADER.
 */
package com.landetor.core.inapp

enum class IapPlacement(val key: String) {
    HEADER("header"),
    BOX_ITEM("box_item"),
    UNLOCK_CAT("unlock_cat"),
    FOOTER("footer"),
    NO_ADS("no_ads"),
    X_BUTTON("x_button"),
    SPECIAL_OFFER("special_offer"),
    ON_START("on_start");

    companion object {
        var defaultPlacement = HEADER
    }
}
