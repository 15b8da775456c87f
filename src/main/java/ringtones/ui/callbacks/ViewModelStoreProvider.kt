/*
 * Wraps a provider function and returns its result cast to ViewModelStoreOwner, so a generic
 * producer can feed APIs that need an owner. Every kind branch does the same cast; the provider
 * runs again on each read, and a result of another type throws ClassCastException.
 */
package ringtones.ui.callbacks

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val kind: Int, private val provider: () -> Any) :
    () -> ViewModelStoreOwner {

    val store: ViewModelStoreOwner
        get() = when (kind) {
            0 ->
                provider() as ViewModelStoreOwner

            1 ->
                provider() as ViewModelStoreOwner

            2 ->
                provider() as ViewModelStoreOwner

            3 ->
                provider() as ViewModelStoreOwner

            4 ->
                provider() as ViewModelStoreOwner

            5 ->
                provider() as ViewModelStoreOwner

            6 ->
                provider() as ViewModelStoreOwner

            7 ->
                provider() as ViewModelStoreOwner

            8 ->
                provider() as ViewModelStoreOwner

            else -> provider() as ViewModelStoreOwner
        }


    override fun invoke() = store
}
