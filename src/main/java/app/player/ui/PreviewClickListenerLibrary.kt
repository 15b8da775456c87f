package app.player.ui

import android.view.View
import com.inmobi.media.W6
import com.inmobi.media.x7_2

// The library branch of PreviewClickListener (actions other than 0: InMobi's x7_2.a click).
// Left out of the build (listed in sources-pending.txt): InMobi is served nowhere.
internal fun PreviewClickListener.onClickLibrary(controller: Any, uri: Any, view: View?) {
        when (this) {
            else -> x7_2.a(controller as x7_2, uri as W6, view)
        }
}
