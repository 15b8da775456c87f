package androidx.lifecycle

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's single-event LiveData (R8 placed it in this package): a value that is set is handed
 * to observers once. `m` is the pending flag that the observer wrapper checks and clears (the same
 * step as app.ads.loader.AdStateForwarder's mode 2).
 */
class f0_2<T>(kind: Int) : MutableLiveData<T>() {
    @JvmField
    val m = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value -> if (m.compareAndSet(true, false)) observer.onChanged(value) }
    }

    override fun setValue(value: T?) {
        m.set(true)
        super.setValue(value)
    }
}
