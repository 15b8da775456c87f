/*
 * Wraps an ordered list of string IDs named reorderCatIDS.
 */
package com.landetor.core.firebase.json.dataclasses

data class ReorderedCats(
        val reorderCatIDS: List<String>
)
