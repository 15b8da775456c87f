/*
 * Parses a JSON array string into a list of RingtonesBase objects with Gson, returning an empty
 * list if parsing fails.
 */
package com.landetor.core.dynamic_features.ringtones.network.parser

import android.content.Context
import android.util.Log

import com.landetor.core.dynamic_features.ringtones.network.parser.data_classes.RingtonesBase
import com.google.gson.Gson

class RingtonesParser(val context: Context) {
    fun parseData(json: String): ArrayList<RingtonesBase> {
        val list = arrayListOf<RingtonesBase>()
        try {
            // Malformed or non-array JSON throws here, so nothing is added to list.
            val data = Gson().fromJson(json, Array<RingtonesBase>::class.java)
            list.addAll(data)
        } catch (exception: Exception) {
            // The error is only logged, so callers see the same empty list for a failure as for an
            // empty array.
            Log.e("decrypt_tag", "decryptedString--> $exception")
        }
        return list
    }
}
