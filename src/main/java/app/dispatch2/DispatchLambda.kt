package app.dispatch2

import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import languages.LanguageItem
import org.json.JSONObject
import rowitems.ViewAllDataItem

// Several two-argument lambdas sharing one class; kind selects the body.
class DispatchLambda(val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Each kind casts its arguments to its own types, so arguments of the wrong type throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> {
                val o1 = p1 as LanguageItem
                val o2 = p2 as LanguageItem
                // Items count as the same when their ids match, even if other fields differ.
                o1.id == o2.id
            }
            2 -> {
                val o1 = p1 as LanguageItem
                val o2 = p2 as LanguageItem
                // Unlike kind 1, this compares whole items with equals.
                o1 == o2
            }
            3 -> {
                // Same row items: category rows of the same data type, or equal "view all" items.
                val a = p1!!
                // Null arguments throw here rather than comparing as different.
                val b = p2!!
                // one is false only for two category rows with equal dataType, and two is false
                // only for two equal view-all items.
                val one = a !is HorizontalRowCategoryDataItem || b !is HorizontalRowCategoryDataItem || a.dataType != b.dataType
                val two = a !is ViewAllDataItem || b !is ViewAllDataItem || a != b
                !(one && two)
            }
            4 -> {
                // Same row contents: equal category rows, or equal "view all" items.
                val a = p1!!
                val b = p2!!
                // Differs from kind 3 by comparing category rows with equals instead of by
                // dataType.
                val one = a !is HorizontalRowCategoryDataItem || b !is HorizontalRowCategoryDataItem || a != b
                val two = a !is ViewAllDataItem || b !is ViewAllDataItem || a != b
                !(one && two)
            }
            5 -> {
                // No-op.
                Unit
            }
            6 -> {
                // Same no-op as kind 5.
                Unit
            }
            // Kind 0 (DataStore) and kinds 7 and up (DivKit) are in DispatchLambdaLibrary.kt, left out
            // of the build: the internals they call exist in no served package.
            else -> error("DispatchLambda kind $kind is left out of the build")
        }
    }

    companion object {
        /**
         * Each shared instance fixes one kind, and its behaviour follows that kind, not the
         * constant's name.
         */
        val UPDATE_ERROR = DispatchLambda(0)
        val LANGUAGE_DIFFER = DispatchLambda(1)
        val LANGUAGE_DIFFER2 = DispatchLambda(2)
        /** The language list's item and content comparisons (kinds 1 and 2), typed as its adapter takes them. */
        @Suppress("UNCHECKED_CAST")
        val keyComparatorInstance = LANGUAGE_DIFFER as Any.(Any) -> Boolean
        @Suppress("UNCHECKED_CAST")
        val keyComparatorInstance2 = LANGUAGE_DIFFER2 as Any.(Any) -> Boolean
        val LANGUAGE_ITEM_DIFFER = DispatchLambda(3)
        val LANGUAGE_ITEM_DIFFER2 = DispatchLambda(4)
        val EVENT_LISTENER = DispatchLambda(5)
        val EVENT_LISTENER2 = DispatchLambda(6)
        val DATATYPE_EQUAL = DispatchLambda(7)
        val ANON_FACTORY_5 = DispatchLambda(8)
        val ANON_FACTORY_6 = DispatchLambda(9)
        val ANON_FACTORY_7 = DispatchLambda(10)
        val ANON_FACTORY_8 = DispatchLambda(11)
        val PATH_NODE_FACTORY_1 = DispatchLambda(12)
        val PATH_NODE_FACTORY_1_CALL = DispatchLambda(13)
        val PATH_NODE_FACTORY_2 = DispatchLambda(14)
        val PATH_NODE_FACTORY_2_CALL = DispatchLambda(15)
        val PATH_NODE_FACTORY_3 = DispatchLambda(16)
        val PATH_NODE_FACTORY_3_CALL = DispatchLambda(17)
        val PATH_NODE_FACTORY_4 = DispatchLambda(18)
        val PATH_NODE_FACTORY_4_CALL = DispatchLambda(19)
        val PATH_NODE_FACTORY_5 = DispatchLambda(20)
        val PATH_NODE_FACTORY_5_CALL = DispatchLambda(21)
        val PATH_NODE_FACTORY_6 = DispatchLambda(22)
        val PATH_NODE_FACTORY_6_CALL = DispatchLambda(23)
        val PATH_NODE_FACTORY_7 = DispatchLambda(24)
        val PATH_NODE_FACTORY_7_CALL = DispatchLambda(25)
        val PATH_NODE_FACTORY_8 = DispatchLambda(26)
        val PATH_NODE_FACTORY_8_CALL = DispatchLambda(27)
        val PATH_NODE_FACTORY_9 = DispatchLambda(28)
        val PATH_NODE_FACTORY_9_CALL = DispatchLambda(29)
    }
}
