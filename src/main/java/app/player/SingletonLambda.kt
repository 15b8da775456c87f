/*
 * One class stands in for several no-argument lambdas: the index picks what invoke returns. That
 * is Unit, null, a new map, a RegistryState or StateHolder, the registry instance, or one of the
 * JSON kind descriptors. The companion holds ready-made instances for indexes 0 to 8 except 6, and
 * for 10 to 14.
 */
package app.player

import descriptors.TypeDescriptor
import jsonserial.ArrayKindSerializer
import jsonserial.LiteralKindSerializer
import jsonserial.NullKindSerializer
import jsonserial.ObjectKindSerializer
import jsonserial.PrimitiveKindSerializer
import registry.Registry
import registry.RegistryState
import serial.StateHolder
import java.util.concurrent.ConcurrentHashMap

class SingletonLambda(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            // Indexes 4, 5 and 9 build a new object on every call, while 6 returns the shared
            // registry instance.
            4 -> ConcurrentHashMap<Any, Any>()
            5 -> RegistryState()
            6 -> Registry.instance
            7 -> Unit
            8 -> null
            9 -> StateHolder()
            10 -> getDescriptor()
            11 -> getDescriptor()
            12 -> getDescriptor()
            13 -> getDescriptor()
            else -> getDescriptor()
        }
    }

    /**
     * Maps 10 to 13 to the primitive, null, literal and object descriptors, and every other index
     * to the array descriptor.
     */
    fun getDescriptor(): TypeDescriptor {
        return when (index) {
            10 -> PrimitiveKindSerializer.descriptor
            11 -> NullKindSerializer.descriptor
            12 -> LiteralKindSerializer.descriptor
            13 -> ObjectKindSerializer.descriptor
            else -> ArrayKindSerializer.descriptor
        }
    }

    companion object {
        val FIRST = SingletonLambda(0)
        val SECOND = SingletonLambda(1)
        val THIRD = SingletonLambda(2)
        val FOURTH = SingletonLambda(3)
        val FIFTH = SingletonLambda(4)
        val SIXTH = SingletonLambda(5)

        // Instance 6 is created but not kept
        init {
            // Only the constructor runs here; invoke is not called, so Registry.instance is not
            // read.
            SingletonLambda(6)
        }

        val SEVENTH = SingletonLambda(7)
        val EIGHTH = SingletonLambda(8)
        val TENTH = SingletonLambda(10)
        val ELEVENTH = SingletonLambda(11)
        val TWELFTH = SingletonLambda(12)
        val THIRTEENTH = SingletonLambda(13)
        val FOURTEENTH = SingletonLambda(14)
    }
}
