/*
 * Parses a JSON array string into a list of ClassicalMusicBase objects with Gson, returning an
 * empty list rather than throwing on failure.
 */
package com.landetor.core.dynamic_features.classicalmusic.network.parser

import android.content.Context
import com.landetor.core.dynamic_features.classicalmusic.network.parser.dataclasses.ClassicalMusicBase
import com.google.gson.Gson
import java.util.ArrayList

class ClassicalMusicParser(val context: Context) {

    fun parseData(json: String): ArrayList<ClassicalMusicBase> {
        val result = arrayListOf<ClassicalMusicBase>()
        try {
            // The top level must be a JSON array; any other shape throws and lands in the catch.
            val parsedValue: Array<ClassicalMusicBase> = Gson().fromJson(
                json,
                Array<ClassicalMusicBase>::class.java
            )
            result.addAll(parsedValue)
        } catch (e: Exception) {
            // Malformed input yields an empty list
        }
        return result
    }
}
