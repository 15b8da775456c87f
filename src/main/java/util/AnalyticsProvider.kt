package util

import com.google.gson.Gson

object AnalyticsProvider {
    /** Reads a stored JSON array of ids. */
    fun parseList(serizalizedArray: String): List<String> =
        Gson().fromJson(serizalizedArray, Array<String>::class.java).toList()
}
