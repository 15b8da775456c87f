/*
 * Pairs a display label with a RowType; equality compares both fields.
 */
package rowitems

data class ViewAllDataItem(
    val label: String,
    val rowType: RowType,
)
