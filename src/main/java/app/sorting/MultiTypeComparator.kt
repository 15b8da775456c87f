/*
 * Orders values for sorting, with the constructor's type choosing the rule: view depth or pager
 * layout for views, position for PageInfo, typed values, map keys, ActivityTransition fields,
 * Message times, natural order, min-to-measured size ratios, descending integers, and strings
 * compared past a fixed prefix. compare picks the rule by type and casts both arguments to that
 * rule's input, so mixed inputs or null arguments end in an exception. Tags 3, 4, 6, 8, 10 and any
 * other unlisted value fall through to the string rule.
 */
package app.sorting

import android.os.Message
import android.view.View
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.ActivityTransition
import compat.ViewDepth
import compat.ViewRegistry
import enums.EnumOrdinals
import pager.PageInfo
import pager.PagerLayoutParams
import values.Clock

class MultiTypeComparator(@JvmField val type: Int) : Comparator<Any?> {

    /**
     * Serves compare tags 0 and 2: tag 0 reaches the depth branch, while tag 2 reaches the
     * layout-params branch through else.
     */
    fun compareViews(view: View, view1: View): Int {
        var result = 1
        when (type) {
            0 -> {
                // Touches ViewRegistry; the value itself is not used
                val weakMap = ViewRegistry.weakMap
                val z = ViewDepth.getZ(view)
                val z1 = ViewDepth.getZ(view1)
                // Higher Z sorts first: z of 4 against z1 of 2 gives -1, lower gives 1; if either
                // is NaN neither test holds and the result is 0.
                if (z > z1) {
                    result = -1
                } else if (!(z < z1)) {
                    result = 0
                }
                return result
            }
            else -> {
                // Both views must carry PagerLayoutParams or the cast throws ClassCastException.
                val layoutParams = view.layoutParams as PagerLayoutParams
                val layoutParams1 = view1.layoutParams as PagerLayoutParams
                val fixed = layoutParams.fixed
                // Non-fixed views come before fixed ones; when both match, the lower position
                // comes first, e.g. positions 3 and 5 give -2.
                if (fixed != layoutParams1.fixed) {
                    if (!fixed) {
                        result = -1
                    }
                } else {
                    result = layoutParams.position - layoutParams1.position
                }
                return result
            }
        }
    }

    override fun compare(obj: Any?, obj1: Any?): Int {
        when (type) {
            0 -> return compareViews(obj as View, obj1 as View)
            1 -> {
                val lp1 = obj as PageInfo
                val lp2 = obj1 as PageInfo
                // Subtraction gives ascending position and assumes the difference fits in an Int.
                return lp1.position - lp2.position
            }
            2 -> {
                val v1 = obj as View
                val v2 = obj1 as View
                return compareViews(v1, v2)
            }
            5 -> {
                val typeA = Clock.typeOf(obj)
                val typeB = Clock.typeOf(obj1)
                if (typeA == typeB) {
                    // Values of the same kind compare as that kind; an ordinal outside 0 to 3
                    // throws NullPointerException, and values of different kinds are ordered by
                    // EnumOrdinals.compare.
                    return when (EnumOrdinals.ordinal(typeA)) {
                        0 -> (obj as Boolean).compareTo(obj1 as Boolean)
                        1 -> (obj as String).compareTo(obj1 as String)
                        2 -> (obj as Long).compareTo(obj1 as Long)
                        3 -> (obj as Double).compareTo(obj1 as Double)
                        else -> throw NullPointerException()
                    }
                }
                return EnumOrdinals.compare(typeA, typeB)
            }
            7 -> return ((obj as Map.Entry<*, *>).key as String).compareTo((obj1 as Map.Entry<*, *>).key as String)
            9 -> {
                val t1 = obj as ActivityTransition
                val t2 = obj1 as ActivityTransition
                Preconditions.j(t1)
                Preconditions.j(t2)
                // Ordered by b, with c deciding only when the b values match; the result is always
                // -1, 0 or 1.
                val first = t1.b
                val second = t2.b
                if (first != second) {
                    return if (first < second) -1 else 1
                }
                val firstKind = t1.c
                val secondKind = t2.c
                if (firstKind != secondKind) {
                    return if (firstKind < secondKind) -1 else 1
                }
                return 0
            }
            11 -> {
                val m1 = obj as Message
                val m2 = obj1 as Message
                return compareValues(m1.getWhen(), m2.getWhen())
            }
            12 -> return (obj as Comparable<Any>).compareTo(obj1 as Comparable<*>)
            13 -> {
                val view = obj1 as View
                // Arguments are swapped so larger ratios sort first: obj at 0.5 and obj1 at 0.8
                // give compareValues(0.8, 0.5) = 1. A measured height of 0 yields Infinity, or NaN
                // when the minimum is also 0, and both compare above any finite ratio.
                val ratio: Float = view.minimumHeight.toFloat() / view.measuredHeight
                val view1 = obj as View
                return compareValues(ratio, view1.minimumHeight.toFloat() / view1.measuredHeight)
            }
            14 -> {
                val view = obj1 as View
                // Same descending ratio rule as tag 13, applied to widths.
                val ratio: Float = view.minimumWidth.toFloat() / view.measuredWidth
                val view1 = obj as View
                return compareValues(ratio, view1.minimumWidth.toFloat() / view1.measuredWidth)
            }
            // Swapped arguments make this descending: 3 against 7 gives 1, so 7 sorts first; toInt
            // drops any fractional part.
            15 -> return compareValues((obj1 as Number).toInt(), (obj as Number).toInt())
            else -> {
                val a = obj as String
                val b = obj1 as String
                // So aaaaB and zzzzB compare equal; strings of four characters or fewer never
                // enter the loop and are ordered by length alone.
                var i = REFERENCE_STRING_CHARS_SKIP_COUNT
                while (i < Math.min(a.length, b.length)) {
                    val charA = a[i]
                    val charB = b[i]
                    if (charA != charB) {
                        // The first differing character decides, giving -1 or 1 rather than the
                        // character difference: abcdX against wxyzA gives 1 because X follows A.
                        return if (charA < charB) ORDER_BEFORE else ORDER_AFTER
                    }
                    i++
                }
                if (a.length != b.length) {
                    // When the compared parts match, the shorter string sorts first.
                    return if (a.length < b.length) ORDER_BEFORE else ORDER_AFTER
                }
                return ORDER_EQUAL
            }
        }
    }

    private companion object {
        // The first four characters are not compared
        const val REFERENCE_STRING_CHARS_SKIP_COUNT = 4
        const val ORDER_BEFORE = -1
        const val ORDER_AFTER = 1
        const val ORDER_EQUAL = 0
    }
}
