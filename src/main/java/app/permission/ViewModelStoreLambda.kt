/*
 * Returns the ViewModelStore of a lazily resolved owner and serves as the store producer for
 * createViewModelLazy; invoke forwards to store, and the type tag does not change the result. The
 * ViewModel is kept in this store, so the owner the Lazy yields decides how long the ViewModel
 * survives and who else shares it.
 */
package app.permission

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(viewModelLazy: Lazy<ViewModelStoreOwner>, type: Int) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    @JvmField
    val type: Int = type

    @JvmField
    val viewModelLazy: Lazy<ViewModelStoreOwner> = viewModelLazy

    fun store(): ViewModelStore {
        val type = this.type
        val viewModelLazy = this.viewModelLazy
        when (type) {
            // Reading value resolves the shared Lazy, so owner lookup happens here whenever this
            // producer runs before the extras and factory ones.
            0 -> return viewModelLazy.value.viewModelStore
            1 -> return viewModelLazy.value.viewModelStore
            2 -> return viewModelLazy.value.viewModelStore
            3 -> return viewModelLazy.value.viewModelStore
            4 -> return viewModelLazy.value.viewModelStore
            5 -> return viewModelLazy.value.viewModelStore
            6 -> return viewModelLazy.value.viewModelStore
            7 -> return viewModelLazy.value.viewModelStore
            8 -> return viewModelLazy.value.viewModelStore
            else -> return viewModelLazy.value.viewModelStore
        }
    }

    override fun invoke(): ViewModelStore {
        when (type) {
            0 -> return store()
            1 -> return store()
            2 -> return store()
            3 -> return store()
            4 -> return store()
            5 -> return store()
            6 -> return store()
            7 -> return store()
            8 -> return store()
            else -> return store()
        }
    }
}
