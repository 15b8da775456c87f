package app.ringtone.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.network.RingtonesDataProcessor
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The loading screen's model: downloads and stores the ringtones catalogue and reports the result.
 */
class LoadingViewModel : ViewModel() {
    lateinit var ringtonesDataProcessor: RingtonesDataProcessor
    lateinit var ringtonesRepository: RingtonesRepository

    /** True once the catalogue is stored, false when the download or storing failed. */
    val ringtonesFinished = MutableLiveData<Boolean>()

    /** Whether a download is running. */
    val state = MutableStateFlow(false)

    fun initialize(ringtonesDataProcessor: RingtonesDataProcessor, ringtonesRepository: RingtonesRepository) {
        this.ringtonesDataProcessor = ringtonesDataProcessor
        this.ringtonesRepository = ringtonesRepository
    }

    fun onRingtonesHandle() {
        state.value = true
        ringtonesDataProcessor.fetchAndStoreRingtonesData(RingtonesFinishedReference(this))
    }
}
