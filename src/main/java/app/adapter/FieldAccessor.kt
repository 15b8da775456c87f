/*
 * Implements a single-argument function whose behavior is fixed by an integer index given at
 * construction. The companion holds one preset instance for each index from 0 to 29. Each call to
 * invoke dispatches on that index. Some indices cast the argument to an option type and read its
 * value field, some return a Boolean type test, and the rest parse a string into a ScaleMode.
 * Instances hold no mutable state, so the shared presets can be reused across calls.
 */
package app.adapter

/**
 * Function object for field access operations.
 */
class FieldAccessor(private val index: Int) : Function1<Any?, Any?> {

    /**
     * Casting branches fail with an exception when the argument is null or of another type.
     * Type-test branches accept any argument, including null, and return false for null. Any index
     * outside 0 to 28, not just 29, reaches the string parser. The parser matches case-sensitively
     * and returns null for unknown text, so "fit" yields FIT while "Fit" yields null.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> getValue(arg as ValueOption)
        1 -> getTitle(arg as TitleOption)
        2 -> matchesType(arg)
        3 -> matchesType(arg)
        4 -> matchesType(arg)
        5 -> matchesType(arg)
        6 -> matchesType(arg)
        7 -> matchesType(arg)
        8 -> matchesType(arg)
        9 -> getText(arg as TextOption)
        10 -> getLabel(arg as LabelOption)
        11 -> getText(arg as TextOption)
        12 -> getLabel(arg as LabelOption)
        13 -> getName(arg as ScaleMode)
        // Reads value directly rather than through a helper, and fails if the argument is not an
        // ExtraTextOption.
        14 -> (arg as ExtraTextOption).value
        15 -> getValue(arg as ValueOption)
        16 -> getTitle(arg as TitleOption)
        17 -> matchesType(arg)
        18 -> matchesType(arg)
        19 -> matchesType(arg)
        20 -> getText(arg as TextOption)
        21 -> getLabel(arg as LabelOption)
        22 -> getName(arg as ScaleMode)
        23 -> matchesType(arg)
        24 -> matchesType(arg)
        25 -> matchesType(arg)
        26 -> getText(arg as TextOption)
        27 -> getLabel(arg as LabelOption)
        28 -> getName(arg as ScaleMode)
        // Parses a scale mode from its string form
        else -> when (arg as String) {
            "fit" -> ScaleMode.FIT
            "fill" -> ScaleMode.FILL
            "stretch" -> ScaleMode.STRETCH
            "no_scale" -> ScaleMode.NO_SCALE
            else -> null
        }
    }

    /**
     * The index picks which class is tested; for example, TYPE_CHECK_LABEL (index 3) returns true
     * only for a LabelOption. Indices not listed here return false.
     */
    private fun matchesType(item: Any?): Boolean = when (index) {
        2, 4, 17, 23 -> item is TextOption
        3, 5, 18, 24 -> item is LabelOption
        6, 19, 25 -> item is ScaleMode
        // Index 7 (TYPE_CHECK_FULL) tests for the ExtraTextOption type that index 14
        // (FULL_ACCESSOR) reads.
        7 -> item is ExtraTextOption
        8 -> item is TitleOption
        else -> false
    }

    /**
     * Every branch here and in the getters below reads item.value, so the index never changes the
     * result.
     */
    private fun getValue(item: ValueOption): Any? = when (index) {
        0 -> item.value
        15 -> item.value
        else -> item.value
    }

    private fun getText(item: TextOption): String = when (index) {
        9 -> item.value
        11 -> item.value
        20 -> item.value
        26 -> item.value
        else -> item.value
    }

    private fun getLabel(item: LabelOption): String = when (index) {
        10 -> item.value
        12 -> item.value
        21 -> item.value
        27 -> item.value
        else -> item.value
    }

    private fun getName(item: ScaleMode): String = when (index) {
        13 -> item.value
        22 -> item.value
        28 -> item.value
        else -> item.value
    }

    private fun getTitle(item: TitleOption): String = when (index) {
        1 -> item.value
        16 -> item.value
        else -> item.value
    }

    /**
     * Index 29 is the only preset that reaches the string parser; every other preset's index
     * selects one fixed branch of invoke.
     */
    companion object {
        // Singleton instances for each accessor type
        val VALUE_ACCESSOR = FieldAccessor(0)
        val TITLE_ACCESSOR = FieldAccessor(1)
        val TYPE_CHECK_STANDARD = FieldAccessor(2)
        val TYPE_CHECK_LABEL = FieldAccessor(3)
        val TYPE_CHECK_STANDARD_2 = FieldAccessor(4)
        val TYPE_CHECK_LABEL_2 = FieldAccessor(5)
        val TYPE_CHECK_FIT = FieldAccessor(6)
        val TYPE_CHECK_FULL = FieldAccessor(7)
        val TYPE_CHECK_TITLE = FieldAccessor(8)
        val TEXT_ACCESSOR_STANDARD = FieldAccessor(9)
        val LABEL_ACCESSOR_STANDARD = FieldAccessor(10)
        val TEXT_ACCESSOR_FIT = FieldAccessor(11)
        val LABEL_ACCESSOR_FIT = FieldAccessor(12)
        val NAME_ACCESSOR_FIT = FieldAccessor(13)
        val FULL_ACCESSOR = FieldAccessor(14)
        val TITLE_VALUE_ACCESSOR = FieldAccessor(15)
        val TITLE_TITLE_ACCESSOR = FieldAccessor(16)
        val TYPE_CHECK_STANDARD_3 = FieldAccessor(17)
        val TYPE_CHECK_LABEL_3 = FieldAccessor(18)
        val TYPE_CHECK_FIT_2 = FieldAccessor(19)
        val TEXT_ACCESSOR_STANDARD_2 = FieldAccessor(20)
        val LABEL_ACCESSOR_STANDARD_2 = FieldAccessor(21)
        val NAME_ACCESSOR_FIT_2 = FieldAccessor(22)
        val TYPE_CHECK_STANDARD_4 = FieldAccessor(23)
        val TYPE_CHECK_LABEL_4 = FieldAccessor(24)
        val TYPE_CHECK_FIT_3 = FieldAccessor(25)
        val TEXT_ACCESSOR_STANDARD_3 = FieldAccessor(26)
        val LABEL_ACCESSOR_STANDARD_3 = FieldAccessor(27)
        val NAME_ACCESSOR_FIT_3 = FieldAccessor(28)
        val SCALE_MODE_PARSER = FieldAccessor(29)
    }
}
