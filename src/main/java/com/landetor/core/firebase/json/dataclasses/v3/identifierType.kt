package com.landetor.core.firebase.json.dataclasses.v3

import annotations.JsonKey

/**
 * Parsing matches JsonKey strings, not constant names; "NotDefined" differs in case.
 */
enum class identifierType {
    @JsonKey("NotDefined") notDefined,
    @JsonKey("quarterly") quarterly,
    @JsonKey("yearly") yearly,
    @JsonKey("monthly") monthly,
    @JsonKey("durable") durable,
}
