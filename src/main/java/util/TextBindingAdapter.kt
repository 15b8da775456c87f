package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import extensions.observe

/** The external-ringtone dialog's name for observing a LiveData while owner lives (extensions.observe). */
object TextBindingAdapter {
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Any?) = owner.observe(liveData, action)
}
