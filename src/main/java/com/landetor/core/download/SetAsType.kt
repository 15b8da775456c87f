/*
 * Pairs each target with an integer type and a span value; CONTACT and ALARM both have span 2.
 */
package com.landetor.core.download

import androidx.annotation.Keep

@Keep
enum class SetAsType(val type: Int, val span: Int) {
    RINGTONE(0, 1),
    CONTACT(1, 2),
    ALARM(2, 2),
    NOTIFICATION(3, 3),
    NONE(4, 4),
    DOWNLOAD(5, 5),
    WALLPAPER(6, 6);

    companion object
}
