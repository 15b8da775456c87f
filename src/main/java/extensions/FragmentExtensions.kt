/*
 * Wraps AndroidX fragment helpers for callers that pass loosely typed producers, casting them to
 * the types the library expects.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Fragment helpers called through the class name. */
object FragmentExtensions {
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> Any)?
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, { storeProducer() as ViewModelStore }, extrasProducer,
        factoryProducer?.let { { it() as ViewModelProvider.Factory } })

    /**
     * Forwards to the top-level overload that takes a lambda.
     */
    fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Any?) =
        extensions.observeLiveData(owner, liveData, action)
}
