/*
 * Holds a row type, an untyped item list and a mutable featured flag; the one-argument constructor
 * defaults to RINGTONES and not featured.
 */
package rowitems

data class HorizontalRowDataItem(
    val rowType: RowType,
    val listOfCategories: ArrayList<*>,
    var featuredRow: Boolean,
) {
    constructor(listOfCategories: ArrayList<*>) : this(RowType.RINGTONES, listOfCategories, false)
}
