/*
 * Two-argument dispatch for DispatchLambda, keyed by kind. Kind 0 settles a pending store update
 * with a failure, and kind 7 compares two values by identity. Kinds 8 to 11 each replace one byte
 * of a packed 32-bit color, and kinds 12 and up build a result from a property value and a JSON
 * object. Both arguments are cast to whatever the branch expects, so a kind paired with the wrong
 * arguments throws ClassCastException.
 */
package app.dispatch2

import java.util.concurrent.CancellationException
import org.json.JSONObject

// The library branches of DispatchLambda: DataStore (kind 0) and DivKit (kinds 7 and up). Left out of
// the build (listed in sources-pending.txt): DataStore's messages and DivKit's parsers are served nowhere.
internal fun DispatchLambda.invokeLibrary(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Fails the update's pending result with the cause, or with a cancellation when there is none.
                val state = p1 as StoreMessage
                val cause = p2 as Throwable?
                if (state is UpdateMessage) {
                    val ack = state.ack as jj.r_2
                    ack.W(jj.u(false, cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")))
                }
                Unit
            }
            // Kind 7 is true only for the very same instance, never for two distinct but equal
            // ones.
            7 -> {
                val a = p1 as qg.m_2
                val b = p2 as qg.m_2
                a === b
            }
            // Replace one 8-bit channel of a packed color with the converted value.
            8 -> {
                // Kind 8 writes the converted channel into bits 24 to 31 and keeps the lower three
                // bytes; for example, color 0x11223344 with channel 0x55 gives 0x55223344.
                val color = (p1 as tg.a_2).a
                val channel = t1.a_2.f((p2 as Number).toDouble())
                tg.a_2((color and 0xff) or ((channel shl 24) or (((color shr 16) and 0xff) shl 16)) or (((color shr 8) and 0xff) shl 8))
            }
            9 -> {
                // Kind 9 replaces the lowest byte and keeps the other three: 0x11223344 with
                // channel 0x55 gives 0x11223355.
                val color = (p1 as tg.a_2).a
                val channel = t1.a_2.f((p2 as Number).toDouble())
                tg.a_2(((((color shr 8) and 0xff) shl 8) or (((color ushr 24) shl 24) or (((color shr 16) and 0xff) shl 16))) or channel)
            }
            10 -> {
                // Kind 10 replaces bits 8 to 15: 0x11223344 with channel 0x55 gives 0x11225544.
                val color = (p1 as tg.a_2).a
                val channel = t1.a_2.f((p2 as Number).toDouble())
                tg.a_2((color and 0xff) or ((channel shl 8) or (((color ushr 24) shl 24) or (((color shr 16) and 0xff) shl 16))))
            }
            11 -> {
                // Kind 11 replaces bits 16 to 23: 0x11223344 with channel 0x55 gives 0x11553344.
                val color = (p1 as tg.a_2).a
                val channel = t1.a_2.f((p2 as Number).toDouble())
                tg.a_2((color and 0xff) or ((channel shl 16) or ((color ushr 24) shl 24)) or (((color shr 8) and 0xff) shl 8))
            }
            // Build parsed objects and templates from JSON with the given environment.
            12 -> {
                // Kinds 12 to 28 alternate. Even kinds call a p3.a_2 method with the property and
                // the object. Odd kinds call an ai function with null and false placed between the
                // two. The value of that call is what the lambda returns.
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.U(prop, parent)
            }
            13 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.b_2(prop, null, false, parent)
            }
            14 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.V(prop, parent)
            }
            15 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.d_2(prop, null, false, parent)
            }
            16 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.W(prop, parent)
            }
            17 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.f_2(prop, null, false, parent)
            }
            18 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.X(prop, parent)
            }
            19 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.h_2(prop, null, false, parent)
            }
            20 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.Y(prop, parent)
            }
            21 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.j_2(prop, null, false, parent)
            }
            22 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.Z(prop, parent)
            }
            23 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.l_2(prop, null, false, parent)
            }
            24 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.a0(prop, parent)
            }
            25 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.n_2(prop, null, false, parent)
            }
            26 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.b0(prop, parent)
            }
            27 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.p_2(prop, null, false, parent)
            }
            28 -> {
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                p3.a_2.c0(prop, parent)
            }
            else -> {
                // Every kind not listed above lands here, including 29 and above and 1 to 6, so
                // the kind must match the argument types or the casts fail.
                val prop = p1 as oh.c_2
                val parent = p2 as JSONObject
                ai.r_2(prop, null, false, parent)
            }
        }
}
