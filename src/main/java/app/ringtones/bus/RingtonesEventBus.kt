package app.ringtones.bus

import androidx.lifecycle.MutableLiveData

/** Events of the ringtone screens: the more-options request, set-as results, download state and list refresh. */
object RingtonesEventBus {
    @JvmField val moreOptions = androidx.lifecycle.f0_2<Any>(1)
    @JvmField val setAsEvents = MutableLiveData<Any>()
    @JvmField val setAsEvent = setAsEvents
    @JvmField val downloadEvent = MutableLiveData<Any>()
    @JvmField val state = downloadEvent
    @JvmField val refreshEvent = MutableLiveData<Boolean>()
}
