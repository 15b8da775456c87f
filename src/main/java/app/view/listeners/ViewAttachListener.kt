/*
 * Attach-state listener that manages view-tree listeners for one of four holder kinds, chosen by
 * type. On attach, types 0 and 1 do nothing, type 2 registers its global layout listener, and
 * other types add a PreDrawListener. On detach, types 0 and 1 remove their global layout listener
 * and unregister this listener, type 2 removes its listener and calls cleanup, and other types
 * call detach on the text holder.
 */
package app.view.listeners

import android.view.View
import app.sorting.PreDrawListener
import text.TextViewHolder
import viewhost.GlobalLayoutHolder

class ViewAttachListener(
    private val target: Any,
    private val type: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (type == 0) return
        if (type == 1) return

        if (type == 2) {
            val holder = target as GlobalLayoutHolder
            holder.view.viewTreeObserver.addOnGlobalLayoutListener(holder.listener)
            return
        }

        val holder = target as TextViewHolder
        // The null check keeps repeated attaches from adding a second pre-draw listener to the
        // same holder.
        if (holder.preDrawListener == null) {
            val listener = PreDrawListener(holder, 2)
            val viewTreeObserver = holder.textView.viewTreeObserver
            viewTreeObserver.addOnPreDrawListener(listener)
            holder.preDrawListener = listener
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (type) {
            0 -> {
                val holder = target as LayoutObserverHolder
                val existing = holder.viewTreeObserver
                if (existing != null) {
                    // Calls on a ViewTreeObserver that is no longer alive throw
                    // IllegalStateException, so it is swapped for the view's current observer
                    // before the listener is removed.
                    if (!existing.isAlive) {
                        holder.viewTreeObserver = view.viewTreeObserver
                    }
                    holder.viewTreeObserver?.removeGlobalOnLayoutListener(holder.onGlobalLayoutListener)
                }
                // Removing itself makes the detach cleanup for types 0 and 1 run once.
                view.removeOnAttachStateChangeListener(this)
            }

            1 -> {
                val holder = target as ViewTreeObserverHolder
                val existing = holder.viewTreeObserver
                if (existing != null) {
                    if (!existing.isAlive) {
                        holder.viewTreeObserver = view.viewTreeObserver
                    }
                    holder.viewTreeObserver?.removeGlobalOnLayoutListener(holder.onGlobalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }

            2 -> {
                val holder = target as GlobalLayoutHolder
                holder.view.viewTreeObserver.removeOnGlobalLayoutListener(holder.listener)
                holder.cleanup()
            }

            else -> {
                (target as TextViewHolder).detach()
            }
        }
    }
}
