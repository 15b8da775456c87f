/*
 * Runs one of several unrelated zero-argument computations, chosen by the integer selector. The
 * receiver and argument are untyped inputs that each case casts to the types it needs. invoke is
 * the single entry point; produceFile, createDescriptor and dispatch group selectors that share a
 * kind of result and branch on the same selector. A receiver or argument of the wrong type for the
 * selector throws ClassCastException when the case runs, not when the task is constructed.
 */
package app.core

import android.content.Context
import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.y0_2

import builders.DescriptorBuilders

import config.TransformerConfig

import descriptors.SerialDescriptor
import descriptors.SerialKinds
import descriptors.StructureKinds

import div.PlacementRule

import errors.ErrorTransformer

import images.ImageResult

import inject.Provider

import java.io.File
import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap

import json.Json
import json.JsonNames
import json.JsonNamingStrategy

import jsonnames.JsonNamesMaps

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

import org.json.JSONObject

import placement.Placement

import serialcore.CacheEntry
import serialcore.EnumDescriptor
import serialcore.EnumSerializer

import serialization.DescriptorBuilderLambda
import serialization.SerializerCache

import serializers.KSerializer

import storage.CursorHolder
import storage.StorageHelper

import tasks.TaskRunner
import tasks.TaskState

import transform.CompositeTransformer

import util.Checks

import viewmodel.CreationExtras

class ComputeTask(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Selector 0 gives the preferences file under the application context's files directory, so
     * name "settings" gives datastore/settings.preferences_pb. Any other selector, reached through
     * 6, puts the argument string into the %s slot of a JSON file name directly in the given
     * context's files directory.
     */
    fun produceFile(): File = when (selector) {
        0 -> {
            val context = receiver as Context
            val delegate = argument as DataStoreDelegate
            File(context.applicationContext.filesDir, "datastore/${delegate.name}.preferences_pb")
        }

        else -> {
            val context = receiver as Context
            val uuid = argument as String
            File(context.filesDir, "divkit_optimized_viewpool_profile_%s.json".format(uuid))
        }
    }

    /**
     * Selector 10 reuses the serializer's overridden descriptor when it has one. Otherwise it
     * builds an enum descriptor named by the argument, with one element per constant in array
     * order, so constants A and B give elements "A" and "B". Any other selector, reached through
     * 11, builds an OBJECT-kind descriptor named by the receiver with no nested descriptors.
     */
    fun createDescriptor(): SerialDescriptor = when (selector) {
        10 -> {
            val serializer = receiver as EnumSerializer<*>
            var result = serializer.overriddenDescriptor as SerialDescriptor?
            if (result == null) {
                val name = argument as String
                @Suppress("UNCHECKED_CAST")
                val values = serializer.values as Array<out Enum<*>>
                val enumDescriptor = EnumDescriptor(name, values.size)
                for (value in values) {
                    enumDescriptor.addElement(value.name, false)
                }
                result = enumDescriptor
            }
            result as SerialDescriptor
        }

        else -> DescriptorBuilders.build(
            receiver as String,
            StructureKinds.OBJECT,
            arrayOf<SerialDescriptor>(),
            DescriptorBuilderLambda(argument as EnumSerializer<*>, 8)
        )
    }

    /**
     * Selector 2 invokes the receiver's f as a one-argument function with the possibly null image
     * result. Any other selector, reached through 3, forwards the possibly null view to the click
     * listener.
     */
    fun dispatch() {
        when (selector) {
            2 -> {
                val scope = receiver as y0_2
                @Suppress("UNCHECKED_CAST")
                val channel = scope.f as Function1<Any?, Any?>
                channel.invoke(argument as ImageResult?)
            }

            else -> {
                val view = argument as View?
                (receiver as View.OnClickListener).onClick(view)
            }
        }
    }

    override operator fun invoke(): Any? = when (selector) {
        0 -> this.produceFile()
        1 -> {
            // Uses the factory's extras when the factory exists and returns non-null. Otherwise it
            // falls back to the activity's default creation extras, so the argument must be a
            // ComponentActivity whenever the factory is null or yields null.
            val factory = receiver as Function0<*>?
            factory?.invoke() as CreationExtras? ?: (argument as ComponentActivity).defaultViewModelCreationExtras
        }

        2 -> {
            this.dispatch()
            Unit
        }

        3 -> {
            this.dispatch()
            Unit
        }

        4 -> (receiver as PlacementRule).condition.evaluate(argument as Placement) as Boolean?

        5 -> {
            val runner = receiver as TaskRunner
            val state = argument as TaskState
            // The runner sees the input before the state is updated with the input's value, and
            // the run result, not the updated state, is returned.
            val result = runner.run(state.input)
            state.update(state.input.value)
            result
        }

        6 -> this.produceFile()
        7 -> {
            val recv = receiver as CursorHolder
            check(!recv.closed) { "Data no longer valid!" }
            val helper = argument as StorageHelper
            val statement = recv.cursor
            val columnIndex = StorageHelper.columnIndex(helper, statement, "raw_json_data")
            // The blob in the raw_json_data column is decoded as UTF-8 and parsed, and malformed
            // JSON throws JSONException from the parser.
            JSONObject(String(statement.getBlob(columnIndex), StandardCharsets.UTF_8))
        }

        8 -> {
            val existing = receiver as Provider<*>?
            if (existing == null) {
                val input = argument as TransformerConfig
                CompositeTransformer(input.source, input.logger)
            } else {
                val external = existing.get() as ErrorTransformer
                val input = argument as TransformerConfig
                CompositeTransformer(
                    arrayOf<ErrorTransformer>(
                        external,
                        CompositeTransformer(input.source, input.logger)
                    )
                )
            }
        }

        9 -> {
            val serializer = (receiver as SerializerCache).compute.invoke(argument as KClass<*>) as KSerializer<*>
            CacheEntry(serializer)
        }

        10 -> this.createDescriptor()
        11 -> this.createDescriptor()
        12 -> {
            val descriptor = receiver as SerialDescriptor
            val hints = argument as Json

            val map = LinkedHashMap<String, Int>()
            // Case-insensitive keys apply only when the configuration asks for them and the
            // descriptor is an enum. For example, element RED with alias "Crimson" then maps both
            // "crimson" and "red" to its index.
            val treatAsLower = hints.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKinds.ENUM

            val strategy = JsonNamesMaps.namingStrategy(descriptor, hints)

            for (index in 0 until descriptor.elementsCount) {
                // Only an element with exactly one JsonNames annotation contributes aliases,
                // because none or several give null here.
                val tName = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                tName?.names?.let { names ->
                    for (alias in names) {
                        val key = if (treatAsLower) alias.lowercase() else alias
                        JsonNamesMaps.putOrThrow(map, descriptor, key, index)
                    }
                }
                // When keys are lowered, the naming strategy is skipped, and when neither branch
                // applies, the element's own name is not added.
                if (treatAsLower) {
                    val lowered: String = descriptor.getElementName(index).lowercase()
                    JsonNamesMaps.putOrThrow(map, descriptor, lowered, index)
                } else if (strategy != null) {
                    // A naming strategy adds each element's transformed name.
                    JsonNamesMaps.putOrThrow(map, descriptor, strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index)), index)
                }
            }
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }

        else -> {
            val descriptor = receiver as SerialDescriptor
            val count = descriptor.elementsCount
            val names = arrayOfNulls<String>(count)
            // With no elements, the argument is neither checked nor cast, and an empty array is
            // returned.
            if (count > 0) {
                Checks.check(argument)
                val strategy = argument as JsonNamingStrategy
                // Each element's name is its serial name after the naming strategy.
                for (index in 0 until count) names[index] = strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
            }
            names
        }
    }
}
