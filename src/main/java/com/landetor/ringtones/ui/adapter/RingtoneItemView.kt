/*
 * Row kinds for the ringtone list; NATIVE_AD has the same type, 1234579, as CategoryItemView's.
 */
package com.landetor.ringtones.ui.adapter

import androidx.annotation.Keep

@Keep
enum class RingtoneItemView(val type: Int, val span: Int) {
    RINGTONE(0, 1),
    NATIVE_AD(1234579, 2),
    IN_APP_OFFER(2, 3),
    ERROR(3, 4);

    companion object 
}
