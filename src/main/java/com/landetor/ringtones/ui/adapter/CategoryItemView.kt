/*
 * Row kinds for the category list, each with a type and span; only NATIVE_AD uses type 1234579.
 */
package com.landetor.ringtones.ui.adapter

import androidx.annotation.Keep

@Keep
enum class CategoryItemView(val type: Int, val span: Int) {
    CATEGORY(0, 1),
    NATIVE_AD(1234579, 2),
    IN_APP_OFFER(2, 3),
    CATEGORY_ARRAY(4, 5),
    ALSO_LIKE(5, 6),
    ERROR(6, 7);

    companion object 
}
