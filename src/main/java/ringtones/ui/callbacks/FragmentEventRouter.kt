/*
 * Routes one observed value to a fragment callback picked by an integer code fixed at
 * construction, so one Function1 class can observe many different streams. Codes 0 to 3 go to a
 * search fragment and every other code goes to a single-ringtone fragment. Each branch casts both
 * the value and the receiver, so the code, the receiver's type and the emitted value's type must
 * agree when the router is built.
 */
package ringtones.ui.callbacks

import android.widget.Toast
import com.animalsounds.natureringtoneapp.R
import app.ads.AdEvent as RewordedVideoUIStates
import ringtone.DownloadSoundState
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.playback.PlaybackStates as ExoPlayerState
import com.landetor.ringtones.ui.fragments.SearchFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import app.ringtones.events.CategoryListViewEvent
import app.ringtones.events.RingtoneListViewEvent

/**
 * Forwards a single observed value to the fragment callback selected by [kind].
 */
class FragmentEventRouter(
    private val receiver: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The value arrives untyped; only the kind decides how it is cast and which callback receives
     * it.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The list cast is not checked element by element at runtime, because generic
                // element types are erased.
                val list = p1 as List<RingtoneItem>
                val r = receiver as SearchFragment
                r.onSearchListUpdate(list)
            }
            1 -> {
                val viewEvent = p1 as CategoryListViewEvent
                val r = receiver as SearchFragment
                r.onViewEvent(viewEvent)
            }
            2 -> {
                val viewEvent = p1 as RingtoneListViewEvent
                val r = receiver as SearchFragment
                r.onRingtoneViewEvent(viewEvent)
            }
            3 -> {
                val list = p1 as List<CategoryRTItem>
                val r = receiver as SearchFragment
                r.onMostPopularCatsUpdate(list)
            }
            4 -> {
                val state = p1 as DownloadSoundState
                val r = receiver as SingleRingtoneFragment
                r.onDownloadSoundStateChanged(state)
            }
            5 -> {
                val state = p1 as SetAsType
                val r = receiver as SingleRingtoneFragment
                r.typeOfSetAsChanged(state)
            }
            6 -> {
                val state = p1 as RewordedVideoUIStates
                val r = receiver as SingleRingtoneFragment
                r.rewordedVideoStateChanged(state)
            }
            7 -> {
                val state = p1 as Boolean
                val r = receiver as SingleRingtoneFragment
                // Only true shows the toast; an emitted false does nothing, so no message appears
                // when a favorite is removed.
                if (state) {
                    Toast.makeText(
                        r.requireActivity(),
                        R.string.added_to_favorites_toast,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            8 -> {
                val state = p1 as ExoPlayerState
                val r = receiver as SingleRingtoneFragment
                r.onExoPlayerStateChanged(state)
            }
            9 -> {
                val state = p1 as Boolean
                val r = receiver as SingleRingtoneFragment
                // The field is assigned first, so it already holds the new value when
                // refreshFavoriteButton runs.
                r.isFavorite = state
                r.refreshFavoriteButton(state)
            }
            10 -> {
                val state = p1 as String
                val r = receiver as SingleRingtoneFragment
                // The progress arrives already formatted as a String and is passed on unchanged.
                r.songProgressChanged(state)
            }
            11 -> {
                val state = p1 as Boolean
                val r = receiver as SingleRingtoneFragment
                // The value is stored inverted: an emitted true sets needsVideoUnlock to false,
                // and false sets it to true.
                r.needsVideoUnlock = !state
            }
            12 -> {
                val state = p1 as Boolean
                val r = receiver as SingleRingtoneFragment
                r.isUserPremiumStateChanged(state)
            }
            else -> {
                // This branch handles 13 and every other unmatched kind, including negative ones,
                // and these must also emit a Boolean.
                val state = p1 as Boolean
                val r = receiver as SingleRingtoneFragment
                r.videoUnlocked = state
            }
        }
    }
}
