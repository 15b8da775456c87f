/*
 * Extension functions on z0_2 that read its g value to pick a branch, cast h and i to the types
 * that branch needs, and then act on views, futures, stored variables, tab pagers or navigation
 * options. invokeLibrary is the entry point. Some kinds run inline there. The others pass the
 * argument, cast to the helper's parameter type, to a, b, c, d, e, f or g, and that helper
 * branches on g again. Kinds 8, 10 and 19 return their own value, and every other path ends by
 * returning Unit.
 */
package androidx.lifecycle

import android.os.CancellationSignal
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import binding.ImageScaleMapper
import binding.VariableCollector
import binding.VisibleItemsAdapter
import callbacks.StorageCallbacks
import collect.ResultCollector
import compat.AccessibilityPropertySetter
import core.ImageLoadCallback
import core.ViewHost
import dispatch.DispatchTarget
import errors.ErrorReporter
import evaluable.CompileException
import evaluable.CompiledExpression
import expression.RawExpression
import expression.ValueResolver
import futures.DeferredHolder
import generators.SequenceFactory
import graph.NavigationUtils
import handler.HandlerScheduler
import image.BitmapImage
import image.DrawableImage
import image.ImageResult
import java.util.concurrent.CancellationException
import app.adapter.ExpressionBinding
import model.Image
import app.adapter.ImageScale
import app.adapter.Orientation
import app.adapter.TextInputType
import app.adapter.Visibility
import navigation.NavigationLambdas
import net.StreamOwner
import org.json.JSONArray
import pager.PagerView
import parsing.ParsingErrors
import placeholder.ViewVisibilityHolder
import player.TrackPreparer
import registry.VariableRegistry
import storage.SaveRawJsonsStatement
import streams.StreamHandle
import tabs.TabsState
import tasks.CompletableCallback
import tasks.ValueProvider
import variable.StoredVariable
import views.Clipped
import views.ImageHolderView
import views.InputFieldView
import views.LinearContainerView
import views.ScaledImageView
import views.TabsView
import views.WrapContainerView

// The library branches of z0_2 (DivKit views and expressions, datatransport storage, player
// internals). Left out of the build (listed in sources-pending.txt): the types they use exist in no
// served package. z0_2.kt keeps the app's branches (the special-offer timer texts).
object z0_2Library {
    /**
     * Builds a z0_2 of kind 11, which f's kind-11 branch handles by reading h as the holder view
     * and i as the callback.
     */
    fun create(callback: ImageLoadCallback, view: ImageHolderView) = z0_2(11, view, callback)

    /**
     * Every value of g takes this one path: the text, null included, is passed straight to an
     * AccessibilityPropertySetter keyed by the tag_state_description id and applied to view i.
     */
    fun z0_2.cLibrary(text: String?) {
        when (g) {
            else -> {
                val view = i as View
                AccessibilityPropertySetter(
                    com.yandex.mobile.ads.R.id_2.tag_state_description,
                    64,
                    30,
                    2
                ).set(view, text)
            }
        }
    }

    /**
     * Kind 7 inserts i at position h, so h must lie between 0 and the list size or MutableList.add
     * throws IndexOutOfBoundsException; any other kind appends one SaveRawJsonsStatement built
     * from the list i and StorageCallbacks.onFailedTransactions.
     */
    fun z0_2.e(list: MutableList<Any?>) {
        when (g) {
            7 -> {
                val index = h as Int
                val item = i
                list.add(index, item)
            }
            else -> {
                val rawJsons = i as List<*>
                list.add(SaveRawJsonsStatement(rawJsons, StorageCallbacks.onFailedTransactions))
            }
        }
    }

    /**
     * Kind 6 finds the first track whose c().b equals the media id in i and hands that track to
     * the preparer's playerPrepared, or null when no track matches; other kinds set the clipping
     * flag of view group i.
     */
    fun z0_2.g(value: Boolean) {
        when (g) {
            6 -> {
                val preparer = h as TrackPreparer
                val trackList = preparer.musicSource.tracks as Iterable<*>
                val mediaId = i as String
                val metadata = trackList.firstOrNull { track ->
                    mediaId == (track as MediaMetadataCompat).c().b
                } as MediaMetadataCompat?
                preparer.playerPrepared.invoke(metadata)
            }
            else -> {
                val viewGroup = i as ViewGroup
                (viewGroup as Clipped).setNeedClipping(value)
                val parent = viewGroup.parent
                // Only turning clipping off reaches the parent: its clipChildren goes false, and
                // turning clipping back on leaves the parent's setting as it is.
                if (!value && parent is ViewGroup) {
                    parent.clipChildren = false
                }
            }
        }
    }

    /**
     * Both branches map HORIZONTAL to LinearLayout.HORIZONTAL and every other orientation to
     * VERTICAL; kind 14 sets the orientation of a LinearContainerView, the other kinds set the
     * wrap direction of a WrapContainerView.
     */
    fun z0_2.b(orientation: Orientation) {
        when (g) {
            14 -> {
                val view = h as LinearContainerView
                val value = when (orientation) {
                    Orientation.HORIZONTAL -> true
                    else -> false
                }
                view.orientation = if (value) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            }
            else -> {
                val layout = h as WrapContainerView
                val value = when (orientation) {
                    Orientation.HORIZONTAL -> true
                    else -> false
                }
                layout.setWrapDirection(if (value) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL)
            }
        }
    }

    fun z0_2.d(throwable: Throwable?) {
        when (g) {
            // Kind 2 settles the holder's future in one of three ways: a CancellationException
            // cancels it with interruption, any other throwable fails it, and null sets the value
            // read from i. attempted is set in every case; tag, future and cancellation are
            // cleared only when the delegate accepts the outcome, so a null future or one that is
            // already complete keeps them.
            2 -> {
                if (throwable != null) {
                    if (throwable is CancellationException) {
                        val holder = h as DeferredHolder
                        holder.attempted = true
                        val future = holder.future
                        if (future != null && future.delegate.cancel(true)) {
                            holder.tag = null
                            holder.future = null
                            holder.cancellation = null
                        }
                    } else {
                        val holder = h as DeferredHolder
                        holder.attempted = true
                        val future = holder.future
                        if (future != null && future.delegate.setFailure(throwable)) {
                            holder.tag = null
                            holder.future = null
                            holder.cancellation = null
                        }
                    }
                } else {
                    val holder = h as DeferredHolder
                    // value() runs before attempted is set, so if it throws, the holder stays
                    // unmarked.
                    val result = (i as ValueProvider<*>).value()
                    holder.attempted = true
                    val future = holder.future
                    if (future != null && future.delegate.setResult(result)) {
                        holder.tag = null
                        holder.future = null
                        holder.cancellation = null
                    }
                }
            }
            3 -> {
                // Kind 3 cancels the signal first, then calls cancel on the callback with a null
                // argument.
                val signal = h as CancellationSignal
                val callback = i as CompletableCallback
                signal.cancel()
                callback.cancel(null)
            }
            24 -> {
                // Kind 24 removes the runnable i from the scheduler's handler, so a pending post
                // of it does not run; every other kind, 25 included, releases i through the
                // DispatchTarget h.
                val scheduler = h as HandlerScheduler
                scheduler.handler.removeCallbacks(i as Runnable)
            }
            else -> {
                val dispatcher = h as DispatchTarget
                dispatcher.release(i)
            }
        }
    }

    fun z0_2.f(result: ImageResult?) {
        when (g) {
            // Kind 11 hands the result, possibly null, to the callback before clearing
            // bitmap_load_references_tag on the holder view.
            11 -> {
                val fn = i as Function1<Any?, Any?>
                fn.invoke(result)
                val holder = h as ImageHolderView
                holder.setTag(com.yandex.mobile.ads.R.id_2.bitmap_load_references_tag, null)
            }
            else -> {
                // Other kinds show the ImageView only for a non-null result. A drawable or bitmap
                // result fills the view, and any other ImageResult subtype leaves its content
                // unchanged. Holder h becomes visible even when the result is null.
                if (result != null) {
                    val view = i as ImageView
                    view.visibility = View.VISIBLE
                    when (result) {
                        is DrawableImage -> {
                            val drawable = result.drawable
                            view.setImageDrawable(drawable)
                        }
                        is BitmapImage -> {
                            val bitmap = result.bitmap
                            view.setImageBitmap(bitmap)
                        }
                    }
                }
                val holder = h as ViewVisibilityHolder
                holder.setVisibility(View.VISIBLE)
            }
        }
    }

    fun z0_2.a(value: Long) {
        when (g) {
            // Kind 18 compiles the raw expression only the first time and caches it on the
            // expression, then adds its variables to the collector; a compile failure is rethrown
            // as an invalid-expression parsing error carrying the key and the raw text.
            18 -> {
                val items = (h as VariableCollector).variables
                val expression = i as RawExpression
                val raw = expression.raw
                val compiled = expression.compiled ?: try {
                    CompiledExpression(raw).also { expression.compiled = it }
                } catch (e: CompileException) {
                    throw ParsingErrors.invalidExpression(expression.key, raw, e)
                }
                items.addAll(compiled.variables())
            }
            else -> {
                // Other kinds store the selected tab in the state first. They then move the pager
                // only when an adapter and a pager holder exist and the pager is not already at
                // that index.
                val state = h as TabsState
                state.selectedTab = value
                val adapter = (i as TabsView).divTabsAdapter
                if (adapter != null) {
                    val holder = adapter.pagerHolder
                    if (holder != null) {
                        // Saturates the long to the int range.
                        val high = value shr 31
                        // Example: 5000000000 shr 31 is 2, which is neither 0 nor -1, so the index
                        // becomes Int.MAX_VALUE; 3 shr 31 is 0 and -1 shr 31 is -1, so both
                        // convert unchanged.
                        val intVal = if (high != 0L && high != -1L) {
                            if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                        } else {
                            value.toInt()
                        }
                        val pagerView = holder.c as PagerView
                        if (pagerView.currentItem != intVal) {
                            pagerView.moveToIndex(intVal)
                        }
                    }
                }
            }
        }
    }

    fun z0_2.invokeLibrary(p1: Any?): Any? {
        when (g) {
            // Kind 0 applies the function i to the argument and passes the result to k on the f0_2
            // held in h.
            0 -> {
                val block = i as Function1<Any?, Any?>
                val value = block.invoke(p1)
                (h as f0_2).k(value)
            }
            // Kind 1 fills the options object param: the values that animOptions writes into a
            // fresh l1.c_2 go into g and h of param.a, and its i and j are set to -1.
            1 -> {
                val param = p1 as l1.s0_2
                val animOptions = NavigationLambdas.animOptions
                val builder = l1.c_2()
                animOptions.invoke(builder)
                val enterAnim = builder.a
                val anim = param.a
                anim.g = enterAnim
                anim.h = builder.b
                anim.i = -1
                anim.j = -1
                val current = h as l1.i0_2
                var prevValue = false
                // The pop-up step applies only when h is an l1.l0_2. The sequence SequenceFactory
                // builds from h with parentOf is searched for the controller's g()?.c. Only when
                // no element matches does param get the start destination found from the
                // controller's i() and the popUpToOptions value.
                if (current is l1.l0_2) {
                    val hierarchy = SequenceFactory.generate(NavigationLambdas.parentOf, current)
                    val controller = i as l1.w_2
                    prevValue = hierarchy.none { it == controller.g()?.c }
                }
                if (prevValue) {
                    val startDestination = NavigationUtils.startDestinationOf((i as l1.w_2).i()).j
                    val popUpToOptions = NavigationLambdas.popUpToOptions
                    param.d = startDestination
                    val popUpTo = l1.h1_2()
                    popUpToOptions.invoke(popUpTo)
                    param.e = popUpTo.a
                }
            }
            // Each grouped kind is forwarded to the helper whose own g branch handles it; for
            // example, 24 and 25 both go to d, where 24 removes a runnable and 25 releases through
            // the DispatchTarget.
            12, 4, 5 -> {
                c(p1 as String?)
            }
            13, 6 -> {
                g(p1 as Boolean)
            }
            23, 7 -> {
                e(p1 as MutableList<Any?>)
            }
            20, 11 -> {
                f(p1 as ImageResult?)
            }
            15, 14 -> {
                b(p1 as Orientation)
            }
            16 -> {
                // Kind 16 converts the ImageScale through ImageScaleMapper before setting it on
                // the view.
                val scale = p1 as ImageScale
                val view = i as ScaledImageView
                val imageScale = ImageScaleMapper.toImageScale(scale)
                view.setImageScale(imageScale)
            }
            17 -> {
                // Kind 17 maps each TextInputType to an input-type value. Every type except
                // MULTI_LINE_TEXT also turns on horizontal scrolling, so the text does not wrap.
                val type = p1 as TextInputType
                val input = i as InputFieldView
                val inputType = when (type) {
                    TextInputType.TEXT -> 1
                    TextInputType.MULTI_LINE_TEXT -> 131073
                    TextInputType.PHONE -> 3
                    TextInputType.NUMBER -> 12290
                    TextInputType.EMAIL -> 33
                    TextInputType.URI -> 17
                    TextInputType.PASSWORD -> 129
                }
                input.setInputType(inputType)
                input.setHorizontallyScrolling(
                    type != TextInputType.MULTI_LINE_TEXT
                )
            }
            19 -> {
                // Kind 19 returns true only when the binding's expression, evaluated with resolver
                // h, equals the string i.
                val binding = p1 as ExpressionBinding
                val expr = i as String
                val resolver = h as ValueResolver
                return binding.expression.evaluate(resolver) == expr
            }
            21 -> {
                // Kind 21 keeps visibleItems ordered by index as items become visible or gone. A
                // null visibility counts as not visible, and an item missing from the map counts
                // as previously hidden. Example: with visible indices 0, 3 and 5, item 4 becoming
                // visible finds index 5 at position 2 and is inserted there; when no larger index
                // exists, the item is appended. The map is updated last, so the next call compares
                // against this result.
                val visibility = p1 as Visibility
                val adapter = h as VisibleItemsAdapter
                val item = i as IndexedValue<Any?>
                val map = adapter.visibilityByValue
                val value = map[item.value] ?: false
                val visible = if (visibility != null) visibility != Visibility.GONE else false
                val list = adapter.visibleItems
                if (!value && visible) {
                    val index = list.indexOfFirst { it.index > item.index }
                    val insertAt = if (index != -1) index else list.size
                    list.add(insertAt, item)
                    adapter.notifyInserted(insertAt)
                } else if (value && !visible) {
                    val position = list.indexOf(item)
                    list.removeAt(position)
                    adapter.notifyRemoved(position)
                }
                map[item.value] = visible
            }
            24, 25 -> {
                d(p1 as Throwable?)
            }
            18, 22 -> {
                a((p1 as Number).toLong())
            }
            9 -> {
                // Kind 9 passes the variable to the callback i only when the registry holds no
                // variable under its name, so an already registered name is skipped.
                val variable = p1 as StoredVariable
                val registry = h as VariableRegistry
                if (registry.variables[variable.getName()] == null) {
                    (i as Function1<Any?, Any?>).invoke(variable)
                }
            }
            10 -> {
                // Kind 10 collects the evaluated source only for Image items, but returns true for
                // every item.
                val div = p1 as ai.m0_2
                if (div is Image) {
                    val resolver = i as ValueResolver
                    val collector = h as ResultCollector
                    collector.collect(div.value.source.evaluate(resolver))
                }
                return true
            }
            2, 3 -> {
                d(p1 as Throwable?)
            }
            8 -> {
                // Kind 8 needs a pg.k_2 whose value is a JSONArray; otherwise an error is reported
                // on the host view and the variable is left unchanged. When the value is valid,
                // the function i produces the new array, which is written back through h. The
                // variable is returned in every case.
                val variable = p1 as StoredVariable
                if (variable !is pg.k_2) {
                    val error = IllegalArgumentException("Action requires array variable")
                    ErrorReporter.report((h as ViewHost).view, error)
                } else {
                    val array = variable.getValue() as? JSONArray
                    if (array == null) {
                        val error = IllegalArgumentException("Invalid variable value")
                        ErrorReporter.report((h as ViewHost).view, error)
                    } else {
                        val fn = i as Function1<Any?, Any?>
                        val result = fn.invoke(array) as JSONArray
                        variable.h(result)
                    }
                }
                return variable
            }
            else -> {
                // All remaining kinds mark the stream handle failed while holding the owner's
                // monitor.
                val owner = h as StreamOwner
                val handle = i as StreamHandle
                synchronized(owner) {
                    handle.markFailed()
                }
            }
        }
        // Inline branches without their own return, and every forwarding branch, yield Unit.
        return Unit
    }
}
