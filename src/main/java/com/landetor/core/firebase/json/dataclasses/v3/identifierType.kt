/*
 * Billing period tags Gson reads from JSON strings; the NotDefined string maps to notDefined.
 */
package com.landetor.core.firebase.json.dataclasses.v3

import com.google.gson.annotations.SerializedName

enum class identifierType {
    @SerializedName("NotDefined") notDefined,
    @SerializedName("quarterly") quarterly,
    @SerializedName("yearly") yearly,
    @SerializedName("monthly") monthly,
    @SerializedName("durable") durable,
}
