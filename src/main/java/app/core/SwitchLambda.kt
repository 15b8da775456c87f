/*
 * Provides one-argument function objects whose behaviour is fixed by an integer selector, each
 * shared through a named companion constant for selectors 0 to 29. invoke casts the argument to
 * the type its selector expects, then either computes a small value or mutates a builder and
 * returns Unit. baseContext, parentView, relatedDestination and handleCorruption hold logic that
 * several selectors share, and they branch on the same selector. Any selector not matched by an
 * earlier branch falls into the final branch.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesVM

import com.google.android.gms.common.util.ProcessUtils

import datastore.CorruptionException

import div.DivElement
import div.ItemHolder
import div.ValueHolder

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Lambda

import loading.LoadState

import navigation.AnimBuilder
import navigation.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavOptionsBuilder
import navigation.PopUpToBuilder

import navstate.EntryStateViewModel

import preferences.MutablePreferences
import preferences.PreferencesKey

import requests.RequestState

import targets.MarkerTarget

import viewmodel.CreationExtras

class SwitchLambda(@JvmField val selector: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * There is one shared instance per selector, and each name states the role of the matching
     * invoke branch.
     */
    companion object {
        @JvmField val EMPTY_MIGRATIONS = SwitchLambda(0)
        @JvmField val PREFERENCE_ENTRY_TO_STRING = SwitchLambda(1)
        @JvmField val SAVED_STATE_HANDLES_VM_INITIALIZER = SwitchLambda(2)
        @JvmField val PARENT_OF_CURRENT_VIEW = SwitchLambda(3)
        @JvmField val VIEW_TREE_LIFECYCLE_OWNER = SwitchLambda(4)
        @JvmField val BASE_CONTEXT = SwitchLambda(5)
        @JvmField val BASE_CONTEXT_OF_WRAPPER = SwitchLambda(6)
        @JvmField val NAV_OPTIONS_SECOND_FLAG = SwitchLambda(7)
        @JvmField val PARENT_WITH_START_DESTINATION = SwitchLambda(8)
        @JvmField val GRAPH_STARTING_WITH_DESTINATION = SwitchLambda(9)
        @JvmField val ANIM_NONE = SwitchLambda(10)
        @JvmField val POP_UP_TO_FLAG = SwitchLambda(11)
        @JvmField val DESTINATION_ID = SwitchLambda(12)
        @JvmField val WRAPPED_BASE_CONTEXT = SwitchLambda(13)
        @JvmField val CONTEXT_AS_ACTIVITY = SwitchLambda(14)
        @JvmField val DESTINATION_PARENT = SwitchLambda(15)
        @JvmField val START_DESTINATION_OF_GRAPH = SwitchLambda(16)
        @JvmField val PARENT_VIEW = SwitchLambda(17)
        @JvmField val VIEW_NAV_CONTROLLER = SwitchLambda(18)
        @JvmField val NAV_OPTIONS_FIRST_FLAG = SwitchLambda(19)
        @JvmField val ENTRY_STATE_VM_INITIALIZER = SwitchLambda(20)
        @JvmField val PAIR_SECOND = SwitchLambda(21)
        @JvmField val IGNORE_LOAD_STATE = SwitchLambda(22)
        @JvmField val INSPECT_REQUEST_STATE = SwitchLambda(23)
        @JvmField val IS_NOT_EMPTY = SwitchLambda(24)
        @JvmField val SESSIONS_CORRUPTION_HANDLER = SwitchLambda(25)
        @JvmField val SETTINGS_CORRUPTION_HANDLER = SwitchLambda(26)
        @JvmField val ITEM_OF_HOLDER = SwitchLambda(27)
        @JvmField val VALUE_OF_HOLDER = SwitchLambda(28)
        @JvmField val AS_DIV_ELEMENT = SwitchLambda(29)
    }

    /**
     * Selectors 5, 6 and 13 all return the base context of a ContextWrapper and null for any other
     * context; the branches differ only in form.
     */
    fun baseContext(context: Context): Context? = when (selector) {
        5 -> if (context is ContextWrapper) context.baseContext else null
        6 -> if (context is ContextWrapper) context.baseContext else null
        else -> {
            val wrapper = context as? ContextWrapper
            wrapper?.baseContext
        }
    }

    /**
     * Returns the parent only when it is itself a View, so a parent that is a ViewParent but not a
     * View gives null.
     */
    fun parentView(view: View): View? = when (selector) {
        3 -> view.parent as? View
        else -> view.parent as? View
    }

    /**
     * Selectors 8 and 9 return the parent graph only when this destination is its start
     * destination, and 15 returns the parent unconditionally. Any other selector, reached through
     * 16, calls t on a NavGraph with its start destination id and gives null for other
     * destinations.
     */
    fun relatedDestination(destination: NavDestination): NavDestination? = when (selector) {
        8 -> {
            val parent = destination.parent
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }

        9 -> {
            val parent = destination.parent
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }

        15 -> destination.parent
        else -> if (destination is NavGraph) {
            destination.t(destination.startDestinationId, destination, false)
        } else {
            null
        }
    }

    /**
     * Both branches log a warning naming the current process and return MutablePreferences(true)
     * to the caller. Only the message and the log tag differ between selector 25 and the rest.
     */
    fun handleCorruption(ex: CorruptionException): MutablePreferences = when (selector) {
        25 -> {
            val builder = StringBuilder("CorruptionException in sessions DataStore in ")
            var processName = ""
            // API 33 and up asks Process directly, while API 28 to 32 tries
            // Application.getProcessName first. Below 28, or when that call returns null,
            // ProcessUtils is asked, and the name stays empty if it also returns null. In that
            // case the logged message ends in "in .".
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 33) {
                processName = Process.myProcessName()
            } else {
                val appProcessName = if (sdkInt >= 28) Application.getProcessName() else null
                if (appProcessName == null) {
                    val fallback = ProcessUtils.getMyProcessName()
                    if (fallback != null) {
                        processName = fallback
                    }
                } else {
                    processName = appProcessName
                }
            }
            Log.w("FirebaseSessionsRepo", builder.append(processName).append('.').toString(), ex)
            MutablePreferences(true)
        }

        else -> {
            val builder = StringBuilder("CorruptionException in settings DataStore in ")
            var processName = ""
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 33) {
                processName = Process.myProcessName()
            } else {
                val appProcessName = if (sdkInt >= 28) Application.getProcessName() else null
                if (appProcessName == null) {
                    val fallback = ProcessUtils.getMyProcessName()
                    if (fallback != null) {
                        processName = fallback
                    }
                } else {
                    processName = appProcessName
                }
            }
            Log.w("SessionsSettings", builder.append(processName).append('.').toString(), ex)
            MutablePreferences(true)
        }
    }

    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> {
            // The cast still throws on a non-Context argument even though the value is ignored.
            arg as Context
            emptyList<Any?>()
        }

        1 -> {
            // Formats one entry with two leading spaces, so a key named theme with value dark
            // gives "  theme = dark".
            val entry = arg as Map.Entry<*, *>
            "  " + (entry.key as PreferencesKey<*>).name + " = " + entry.value
        }

        2 -> {
            // The extras are only checked for type; selectors 2 and 20 each build a fresh view
            // model without reading them.
            arg as CreationExtras
            SavedStateHandlesVM()
        }

        3 -> parentView(arg as View)
        4 -> {
            val view = arg as View
            // A tag that is missing or not a LifecycleOwner gives null through the safe cast.
            view.getTag(com.yandex.mobile.ads.R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        }

        5 -> baseContext(arg as Context)
        6 -> baseContext(arg as Context)
        7 -> {
            val options = arg as NavOptionsBuilder
            options.c = true
            Unit
        }

        8 -> relatedDestination(arg as NavDestination)
        9 -> relatedDestination(arg as NavDestination)
        10 -> {
            val anim = arg as AnimBuilder
            anim.a = 0
            anim.b = 0
            Unit
        }

        11 -> {
            val popUpTo = arg as PopUpToBuilder
            popUpTo.a = true
            Unit
        }

        12 -> (arg as NavDestination).id
        13 -> baseContext(arg as Context)
        14 -> {
            val context = arg as Context
            // Only a context that is itself an Activity is returned; a wrapper around one gives
            // null because nothing is unwrapped.
            context as? Activity
        }

        15 -> relatedDestination(arg as NavDestination)
        16 -> relatedDestination(arg as NavDestination)
        17 -> parentView(arg as View)
        18 -> {
            val view = arg as View
            // The tag may hold the controller directly or through a WeakReference, which gives
            // null once cleared, and any other tag gives null.
            val tag = view.getTag(com.animalsounds.natureringtoneapp.R.id.nav_controller_view_tag)
            if (tag is WeakReference<*>) {
                tag.get() as NavController?
            } else if (tag is NavController) {
                tag
            } else {
                null
            }
        }

        19 -> {
            val options = arg as NavOptionsBuilder
            options.b = true
            Unit
        }

        20 -> {
            arg as CreationExtras
            EntryStateViewModel()
        }

        // The second value must be a String or null, otherwise the cast throws.
        21 -> (arg as Pair<*, *>).second as String?
        22 -> {
            arg as LoadState
            Unit
        }

        23 -> {
            val state = arg as RequestState
            @Suppress("UNUSED_VARIABLE")
            val isMarked = state.target is MarkerTarget
            Unit
        }

        24 -> !(arg as List<*>).isEmpty()
        25 -> handleCorruption(arg as CorruptionException)
        26 -> handleCorruption(arg as CorruptionException)
        27 -> (arg as ItemHolder).item
        28 -> (arg as ValueHolder).value
        else -> arg as DivElement?
    }
}
