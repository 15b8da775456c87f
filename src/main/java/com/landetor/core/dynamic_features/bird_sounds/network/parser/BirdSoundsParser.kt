/*
 * Turns a JSON array into a list of BirdSoundsBase records with Gson and stores the first record's
 * internal_id in SharedPreferences named after the app's package. The companion object reads that
 * id back through returnSingleCategoryId, so parseData has to run before the read finds a stored
 * value.
 */
package com.landetor.core.dynamic_features.bird_sounds.network.parser

import android.content.Context
import android.content.SharedPreferences

import com.landetor.core.dynamic_features.bird_sounds.network.parser.data_classes.BirdSoundsBase
import com.google.gson.Gson

class BirdSoundsParser(val context: Context) {

    fun parseData(json: String): ArrayList<BirdSoundsBase> {
        val categoryList = ArrayList<BirdSoundsBase>()
        try {
            val categories: Array<BirdSoundsBase> = Gson().fromJson(json, Array<BirdSoundsBase>::class.java)
            // The id of the first category is remembered before the list is filled
            storeSingleCategoryId(context, categories[0].internal_id)
            categoryList.addAll(categories)
        } catch (e: Exception) {}
        return categoryList
    }

    companion object {
        val bsSingleCatIdPrefsKey = "bsSingleCatIdPrefsKey"

        fun returnSingleCategoryId(context: Context): String? {
            val sp: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sp.getString(bsSingleCatIdPrefsKey, "")
        }

        fun storeSingleCategoryId(context: Context, catId: String) {
            val sp: SharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sp.edit().putString(bsSingleCatIdPrefsKey, catId).apply()
        }
    }
}
