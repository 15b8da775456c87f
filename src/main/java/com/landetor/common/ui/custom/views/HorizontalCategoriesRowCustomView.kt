/*
 * Shows one horizontally scrolling row of category items under a title, with a top-right "view
 * all" button that fades in or out as the row scrolls. setRowData builds a new adapter and
 * horizontal layout manager for each data set and, for non-featured rows, appends a
 * ViewAllDataItem as the last entry. The scroll listener added in init passes the result of
 * activateViewAllAllowed to setViewAllState. That getter checks whether the trailing item is on
 * screen, and setViewAllState animates only when the wanted state changes. setRowData must run
 * before the row scrolls, because the getter reads the lateinit adapter and layout manager.
 */
package com.landetor.common.ui.custom.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.ui.callbacks.CategoryClickListener
import app.ui.callbacks.VisibilityAnimationListener

import app.ui.hilt.InjectableConstraintLayout

import app.ui.landing.ViewAllHolder
import app.ui.landing.ViewAllRtHolder

import com.animalsounds.natureringtoneapp.R

import app.ringtone.ui.CategoriesViewModel

import adapters.CategoriesAdapter

import rowitems.RowType
import rowitems.ViewAllDataItem

class HorizontalCategoriesRowCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : InjectableConstraintLayout(context, attrs, 1) {

    private lateinit var viewAdapter: CategoriesAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Fades the button from alpha 0 to 1 over 300 ms with no delay, and fillAfter keeps the final
     * alpha after the animation ends.
     */
    val alphaAnimation = AlphaAnimation(DEFAULT_VALUE.toFloat(), 1f).apply {
        duration = 300
        startOffset = DEFAULT_VALUE.toLong()
        fillAfter = true
        setAnimationListener(VisibilityAnimationListener(this@HorizontalCategoriesRowCustomView, 0))
    }
    /**
     * Its duration and offset are both DEFAULT_VALUE, which is 0 ms, so the button drops to alpha
     * 0 at once and fillAfter holds it there.
     */
    val reverseAlphaAnimation = AlphaAnimation(1f, 0f).apply {
        duration = DEFAULT_VALUE.toLong()
        startOffset = DEFAULT_VALUE.toLong()
        fillAfter = true
        setAnimationListener(VisibilityAnimationListener(this@HorizontalCategoriesRowCustomView, 1))
    }


    /**
     * Holds the last state that setViewAllState accepted after its allowed check; it starts false
     * so the call in init starts the fade-in.
     */
    var lastBtnStateSetToVisible = false

    var viewModel: CategoriesViewModel? = null
    var rowType: RowType = RowType.RINGTONES
    var clickOnRowTitleAllowed: Boolean = true
    /**
     * Read once at construction from the system display metrics and used as the on-screen area for
     * the visibility test.
     */
    private val screenBounds =
        Rect(
            0,
            0,
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )

    /**
     * Only the featured branch of setRowData writes this, and only to false, so once cleared the
     * button stays invisible for this view.
     */
    var viewAllAonTopRightAllowed = true


    var horizontalRecyclerView: RecyclerView? = null
    var viewAllBtn: View? = null
    var rowTitle: TextView? = null
    var rowTitleWrap: View? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }


    init {
        val view = inflate(context, R.layout.horizontal_categories_custom_row, this)

        horizontalRecyclerView = view.findViewById(R.id.horizontal_recycler_view)
        viewAllBtn = view.findViewById(R.id.view_all_btn)
        rowTitle = view.findViewById(R.id.row_title)
        rowTitleWrap = view.findViewById(R.id.section_title_wrapper)

        viewAllBtn?.setOnClickListener(
            CategoryClickListener(
                this,
                0
            )
        )
        rowTitleWrap?.setOnClickListener(
            CategoryClickListener(
                this,
                1
            )
        )

        horizontalRecyclerView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                    setViewAllState(activateViewAllAllowed)
            }
        )

        // This call reads neither the adapter nor the layout manager, so it can run before
        // setRowData.
        setViewAllState(true)


    }

    private fun setViewAllState(newState: Boolean) {

        // When the button is disabled it is hidden and the remembered state is left unchanged.
        if (viewAllAonTopRightAllowed.not()) {
            viewAllBtn?.visibility = View.INVISIBLE
            return
        }

        // Animates only on a change, so a run of scroll events that give the same answer starts no
        // further animations.
        if (newState && lastBtnStateSetToVisible == false) {
            viewAllBtn?.startAnimation(alphaAnimation)
        }
        if (newState.not() && lastBtnStateSetToVisible) {
            viewAllBtn?.startAnimation(reverseAlphaAnimation)
        }

        lastBtnStateSetToVisible = newState
    }

    // The "view all" button may only show while the trailing "view all" item is not on screen
    private val activateViewAllAllowed: Boolean
        get() {
            var allowed = true
            val position = linearLayoutManager.findLastVisibleItemPosition()
            // In a non-featured row the last index is the appended ViewAllDataItem; for example, 5
            // categories plus that item give size 6, so the check runs when position 5 is the last
            // visible one.
            if (position == viewAdapter.currentList.size - 1) {

                val holder =
                    horizontalRecyclerView?.findViewHolderForAdapterPosition(viewAdapter.currentList.size - 1)


                // A holder of any other type, or no holder, leaves allowed true.
                if (holder is ViewAllHolder) {
                    var rectIntersectsVisible = false
                    val itemView = holder.binding.rootLayout
                    if (itemView != null && itemView.isShown) {
                        val r = Rect()
                        itemView.getGlobalVisibleRect(r)
                        // intersect overwrites r with the overlap and returns whether any overlap
                        // exists, so a card scrolled fully off screen leaves the button allowed.
                        val intersects = r.intersect(screenBounds)
                        rectIntersectsVisible = intersects
                    }
                    allowed = rectIntersectsVisible.not()
                }
                else if (holder is ViewAllRtHolder) {
                    var rectIntersectsVisible = false
                    val itemView = holder.binding.cardLayout
                    if (itemView != null && itemView.isShown) {
                        val r = Rect()
                        itemView.getGlobalVisibleRect(r)
                        val intersects = r.intersect(screenBounds)
                        rectIntersectsVisible = intersects
                    }
                    allowed = rectIntersectsVisible.not()
                }
            }
            return allowed
        }


    fun setRowData(
        rowType: RowType,
        listOfCategories: List<*>,
        viewModel: CategoriesViewModel,
        isFeatured: Boolean
    ) {
        this.rowType = rowType
        // Reset first, so a view reused after a featured row lets title clicks through again.
        clickOnRowTitleAllowed = true

        val rowTitleText = when (rowType) {
            RowType.RINGTONES -> {
                context.getString(R.string.title_ringtones)
            }
            RowType.WALLPAPERS -> {
                context.getString(R.string.title_wallpapers)
            }
            RowType.LIVEWALPAPERS -> {
                context.getString(R.string.title_livewallpaper)
            }
            RowType.CALLSCREENS -> {
                context.getString(R.string.title_callscreen)
            }
            RowType.CLASSICALMUSIC -> {
                context.getString(R.string.title_classical_music)
            }
            else -> ""
        }

        rowTitle?.text = rowTitleText

        val updatedList = mutableListOf<Any?>()
        updatedList.addAll(listOfCategories)

        // Featured rows get no trailing item, and clearAnimation drops the filled alpha so the
        // INVISIBLE set by setViewAllState decides what shows.
        if (isFeatured) {
            clickOnRowTitleAllowed = false
            rowTitle?.text =  context.getString(R.string.featured_label)
            viewAllAonTopRightAllowed = false
            viewAllBtn?.clearAnimation()
            setViewAllState(false)
        }else{
            val dataItem = ViewAllDataItem(context.getString(R.string.view_all_label), rowType)
            updatedList.add(dataItem)
        }

        // A fresh adapter and layout manager replace any earlier ones on each call.
        viewAdapter = CategoriesAdapter(rowType,isFeatured)
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll state until the adapter has
        // items.
        viewAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY


        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)

        // The cast requires the RecyclerView's item animator to be a SimpleItemAnimator; with
        // change animations off, rebound items are not cross-faded.
        horizontalRecyclerView?.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
            viewAdapter.submitList(updatedList)
            this@HorizontalCategoriesRowCustomView.viewModel = viewModel
            // The same viewModel is stored on this view and handed to the adapter through
            // setCallback.
            viewAdapter.setCallback(viewModel)
        }


    }


}
