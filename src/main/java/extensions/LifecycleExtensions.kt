package extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Observes liveData for as long as this owner lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<in T>) =
    liveData.observe(this, observer)

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Any?) =
    liveData.observe(this) { action(it) }

fun <T> observeWithLifecycle(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Any?) =
    owner.observe(liveData, action)

fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Any?) =
    owner.observe(liveData, action)

/**
 * Each call observes through its own wrapper: a lambda that captures nothing is one instance
 * shared by every view, and a view destroyed before its lifecycle started never releases it.
 */
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, observer: Observer<in T>) =
    owner.observe(liveData) { observer.onChanged(it) }

/**
 * Observes liveData only while view is attached to a window, so a long-lived LiveData does not keep
 * a discarded view, and a view that is attached again is brought up to date.
 */
fun <T> observeWhileAttached(view: View, liveData: LiveData<T>, observer: Observer<in T>) =
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = liveData.observeForever(observer)
        override fun onViewDetachedFromWindow(v: View) = liveData.removeObserver(observer)
    })

/** Collects flow while owner is at least started, so nothing is collected in the background. */
fun <T> collectFlow(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Any?) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

fun <T> collectWithLifecycle(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Any?) =
    collectFlow(owner, flow, action)

fun <T> collectLifecycleFlow(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Any?) =
    collectFlow(owner, flow, action)

/** Observes liveData for as long as this owner lives, skipping values equal to the last one. */
fun <T> LifecycleOwner.observeChanges(liveData: LiveData<T>, observer: Observer<in T>) =
    liveData.distinctUntilChanged().observe(this, observer)
