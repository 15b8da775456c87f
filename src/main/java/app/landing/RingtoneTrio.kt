/*
 * Holds up to three ringtone items for one list row.
 */
package app.landing

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

class RingtoneTrio {
    var firstItem: RingtoneItem? = null
    var secondItem: RingtoneItem? = null
    var thirdItem: RingtoneItem? = null

    /**
     * Slots are compared by id and name. A slot that is null on both sides counts as equal, so two
     * empty trios are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is RingtoneTrio) {
            val d1 =
                this.firstItem?.id == other.firstItem?.id && this.firstItem?.name == other.firstItem?.name
            val d2 =
                this.secondItem?.id == other.secondItem?.id && this.secondItem?.name == other.secondItem?.name
            val d3 =
                this.thirdItem?.id == other.thirdItem?.id && this.thirdItem?.name == other.thirdItem?.name
            return d1 && d2 && d3
        } else false
    }
}
