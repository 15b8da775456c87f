/*
 * Holds the three Base64 text fields of an encrypted payload, filled from JSON by Gson.
 */
package com.landetor.core.decryption

import androidx.annotation.Keep

@Keep
data class AESData(
    val iv : String,
    val value : String,
    val mac : String
)
