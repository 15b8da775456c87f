package app.navigation

import androidx.lifecycle.Observer

/**
 * A [Observer] that passes every non-null value to the lambda [observer].
 */
internal class ObserverWrapper<T>(
    private val kind: Int,
    private val observer: (t: T) -> Unit
) : Observer<T> {

    /**
     * Both branches drop null values, so the lambda never receives null.
     */
    override fun onChanged(t: T) {
        when (kind) {
            0 -> { if (t != null) observer.invoke(t)}
            else -> { if (t != null) observer(t) }
        }
    }
}
