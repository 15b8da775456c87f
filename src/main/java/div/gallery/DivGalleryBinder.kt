/*
 * Configures a DivRecyclerView to display a DivGallery: scrollbars, item spacing, snapping, layout
 * manager, restored scroll position, scroll listeners and touch interception. Values come through
 * the binding context's expression resolver, and columnCount picks the linear or grid path for
 * both spacing and layout. Rebinding the same view removes old decorations and scroll listeners
 * and reuses a stored snap helper instead of stacking new ones.
 */
package div.gallery

import androidx.recyclerview.widget.DivLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alignment.Alignment
import com.landetor.core.alignment.DivLayoutManager
import com.landetor.core.alignment.DivPagerSnapStartHelper
import com.landetor.core.alignment.GalleryScrollListener
import com.landetor.core.app.adapter.DivGallery
import com.landetor.core.app.adapter.Orientation
import com.landetor.core.app.adapter.ScrollMode
import com.landetor.core.app.adapter.ScrollbarMode
import com.landetor.core.binder.DivBinder
import com.landetor.core.binding.DivStateBinder
import com.landetor.core.binding.toPx
import com.landetor.core.decoration.SpacingDecoration
import com.landetor.core.patch.DivPatchCache
import com.landetor.core.state.DivStateEntry
import com.landetor.core.touch.TouchInterceptor
import com.landetor.core.util.ViewUtils
import com.landetor.core.view.BindingContext
import com.landetor.core.view.DivViewCreator
import com.landetor.core.widget.DivRecyclerView
import com.yandex.div.core.view2.divs.gallery.DivGridLayoutManager

class DivGalleryBinder(
    private val baseBinder: DivStateBinder,
    private val viewCreator: DivViewCreator,
    private val divBinder: DivBinder,
    private val divPatchCache: DivPatchCache,
    private val scrollInterceptionAngle: Float,
) {
    /**
     * Bind received gallery in [BindingContext] with [DivRecyclerView].
     */
    fun bindGalleryView(context: BindingContext, view: DivRecyclerView, div: DivGallery) {
        val displayMetrics = view.resources.displayMetrics
        val resolver = context.expressionResolver
        val horizontal = div.orientation.get(resolver) == Orientation.HORIZONTAL
        val hasScrollbar = div.scrollbar.get(resolver) == ScrollbarMode.AUTO
        // Only the scrollbar along the gallery's axis is enabled, and only in AUTO mode.
        view.isVerticalScrollBarEnabled = hasScrollbar && !horizontal
        view.isHorizontalScrollBarEnabled = hasScrollbar && horizontal
        view.isScrollbarFadingEnabled = false

        // A missing columnCount means one column, which selects the linear decoration and layout
        // manager.
        val spanCount = div.columnCount?.get(resolver) ?: 1L

        view.setClipChildren(false)

        val itemDecoration = if (spanCount == 1L) {
            SpacingDecoration(
                spacing = div.itemSpacing.get(resolver).toPx(displayMetrics),
                orientation = if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            )
        } else {
            SpacingDecoration(
                spacing = div.itemSpacing.get(resolver).toPx(displayMetrics),
                crossSpacing = (div.crossSpacing ?: div.itemSpacing).get(resolver).toPx(displayMetrics),
                orientation = if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            )
        }

        // Removing from the last index down keeps the remaining indices valid and leaves only the
        // new decoration.
        for (i in view.itemDecorationCount - 1 downTo 0) {
            view.removeItemDecorationAt(i)
        }
        view.addItemDecoration(itemDecoration)

        val scrollMode = div.scrollMode.get(resolver)
        view.setScrollMode(scrollMode)

        when (scrollMode) {
            ScrollMode.PAGING -> {
                val itemSpacing = div.itemSpacing.get(resolver).toPx(view.resources.displayMetrics)
                (view.pagerSnapStartHelper ?: DivPagerSnapStartHelper().also {
                    view.pagerSnapStartHelper = it
                }).attachToRecyclerView(view)
            }
            ScrollMode.DEFAULT -> {
                // Switching to DEFAULT attaches any stored helper to null rather than discarding
                // it.
                view.pagerSnapStartHelper?.attachToRecyclerView(null)
            }
        }

        val layoutManager: DivLayoutManager = if (spanCount == 1L) {
            DivLinearLayoutManager(
                bindingContext = context,
                recyclerView = view,
                div = div,
                orientation = if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            )
        } else {
            DivGridLayoutManager(
                bindingContext = context,
                recyclerView = view,
                div = div,
                orientation = if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            )
        }
        view.layoutManager = layoutManager.toLayoutManager()
        view.scrollInterceptionAngle = scrollInterceptionAngle

        // Cleared first so a rebind does not leave earlier listeners attached.
        view.clearOnScrollListeners()

        val state = context.divView.currentState
        if (state != null) {
            // Without an id, the hash code is the key into blockStates, and
            // UpdateStateScrollListener gets the same key.
            val id = div.id ?: div.hashCode().toString()

            val stateBlock = state.blockStates[id] as DivStateEntry?
            val position = if (stateBlock != null) {
                stateBlock.position
            } else {
                // Clamp the default item to the Int range
                div.defaultItem.get(resolver).let {
                    // Shifting right by 31 gives 0 or -1 exactly when the Long fits in an Int;
                    // 3_000_000_000 shr 31 is 1, so it becomes Integer.MAX_VALUE, while -5 shr 31
                    // is -1 and -5 is kept.
                    val k = it shr 31
                    if (k == 0L || k == -1L) {
                        it.toInt()
                    } else if (it > 0) Integer.MAX_VALUE else Integer.MIN_VALUE
                }
            }
            val offset = if (stateBlock != null) {
                stateBlock.offset
            } else if (ViewUtils.isLayoutRtl(view)) view.paddingRight else view.paddingLeft
            val alignment = when (scrollMode) {
                ScrollMode.PAGING -> Alignment.CENTER
                ScrollMode.DEFAULT -> Alignment.DEFAULT
            }
            (view.layoutManager as? DivLayoutManager)?.let {
                // When offset is null both remaining branches call scrollToPosition, so the offset
                // variant runs only for a non-null offset.
                when {
                    offset == null && position == 0 -> it.scrollToPosition(position, alignment)
                    offset != null -> it.scrollToPositionWithOffset(position, offset, alignment)
                    else -> it.scrollToPosition(position, alignment)
                }
            }

            view.addOnScrollListener(UpdateStateScrollListener(id, state, layoutManager))
        }
        view.addOnScrollListener(GalleryScrollListener(context, view, layoutManager, div))
        // takeIf yields null when restrictParentScroll is false, so the default interceptor is set
        // only when parent scrolling is restricted.
        view.setOnInterceptTouchEventListener(TouchInterceptor.DEFAULT.takeIf { div.restrictParentScroll.get(resolver) })
    }
}
