/*
 * Compares two list items for an adapter's diffing, with the comparison chosen by the integer
 * kind. Each branch returns true only when both items share the same type and then either match on
 * one key field (rowType, id, size, count or layoutId) or are equal by ==. Items of different
 * types always give false. The companion holds one shared instance per kind for adapters to pass
 * in.
 */
package app.landing

import app.nativeads.holder.IconNativeAdHolder
import app.ui.contract.HasCount
import app.ui.contract.HasSize
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import rowitems.HorizontalRowDataItem

class RowDiffCallback(val kind: Int) :
    Function2<Any, Any, Boolean> {
    /**
     * Kinds 0, 4 and 6 compare key fields, and kinds 1, 3, 5 and any other value use ==. Kind 2
     * uses == for RingtoneTrio but size and count otherwise. For example, two CategoryRTItem
     * values with the same id but a different name match under kind 0, but when their equals
     * differs they do not match under kind 1.
     */
    override operator fun invoke(lhs: Any, rhs: Any): Boolean {
        return when (kind) {
            0 -> (lhs is HorizontalRowDataItem && rhs is HorizontalRowDataItem
                    && lhs.rowType == rhs.rowType) || (lhs is CategoryRTItem && rhs is CategoryRTItem && lhs.id == rhs.id) || (lhs is HasSize && rhs is HasSize
                    && lhs.size == rhs.size) || (lhs is HasCount && rhs is HasCount && lhs.count == rhs.count)

            1 -> (lhs is HorizontalRowDataItem && rhs is HorizontalRowDataItem
                    && lhs == rhs) || (lhs is CategoryRTItem && rhs is CategoryRTItem && lhs == rhs) || (lhs is HasSize && rhs is HasSize
                    && lhs == rhs) || (lhs is HasCount && rhs is HasCount && lhs == rhs)

            2 -> (lhs is RingtoneTrio && rhs is RingtoneTrio && lhs == rhs)
                    || (lhs is HasSize && rhs is HasSize && lhs.size == rhs.size)
                    || (lhs is HasCount && rhs is HasCount && lhs.count == rhs.count)

            3 -> (lhs is RingtoneTrio && rhs is RingtoneTrio && lhs == rhs) || (lhs is HasSize && rhs is HasSize
                    && lhs == rhs) || (lhs is HasCount && rhs is HasCount && lhs == rhs)

            4 -> (lhs is RingtoneItem && rhs is RingtoneItem && lhs.id == rhs.id) || (lhs is CategoryRTItem && rhs is CategoryRTItem && lhs.id == rhs.id)

            5 -> (lhs is RingtoneItem && rhs is RingtoneItem
                    && lhs == rhs) || (lhs is CategoryRTItem && rhs is CategoryRTItem
                    && lhs == rhs)

            6 -> (lhs is RingtoneItem && rhs is RingtoneItem
                    && lhs.id == rhs.id) || (lhs is IconNativeAdHolder && rhs is IconNativeAdHolder && lhs.layoutId == rhs.layoutId)

            else -> (lhs is RingtoneItem && rhs is RingtoneItem && lhs == rhs) || (lhs is IconNativeAdHolder && rhs is IconNativeAdHolder && lhs == rhs)
        }
    }

    /**
     * Instances hold no state beyond kind, so these shared objects can be reused by several
     * adapters.
     */
    companion object {
        @JvmField
        val ringtoneIdDiff = RowDiffCallback(0)
        @JvmField
        val ringtoneContentDiff = RowDiffCallback(1)
        @JvmField
        val categoryDiff = RowDiffCallback(2)
        @JvmField
        val offerDiff = RowDiffCallback(3)
        @JvmField
        val nativeAdDiff = RowDiffCallback(4)
        @JvmField
        val alsoLikeDiff = RowDiffCallback(5)
        @JvmField
        val rowDiff = RowDiffCallback(6)
        @JvmField
        val extendedDiff = RowDiffCallback(7)
    }
}
