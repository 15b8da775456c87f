/*
 * Lists placements that Gson reads from JSON strings, matching each constant by its SerializedName
 * value.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

enum class CollapsableLocationAdmob {
    /**
     * The JSON string NotDefined is capitalized, unlike the constant name.
     */
    @SerializedName("NotDefined")
    notDefined,
    @SerializedName("onLandingPage")
    onLandingPage,
    @SerializedName("onModuleListItem")
    onModuleListItem,
    @SerializedName("onListItemScr")
    onListItemScr,
    @SerializedName("onSingleItem")
    onSingleItem,
}
