package setas

import androidx.lifecycle.MutableLiveData

/** App-wide set-as signals of the more-options sheet: a set-as job started, and its results. */
object SetAsEventHub {
    val resultEvents = MutableLiveData<Any?>()
    val setAsStarted = MutableLiveData<Boolean>()
}
