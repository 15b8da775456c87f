/*
 * Handles taps on a preview control: for action 0 it reads a file path from the uri argument and
 * either stops the shared player or loads that file into it and plays it; any other action does
 * nothing.
 */
package app.player.ui

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.common.collect.ImmutableList
import java.io.File

class PreviewClickListener(private val action: Int, private val controller: Any, private val uri: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val controller = controller as ExternalRingtoneDialog
                val ringtoneFilePath = uri as String
                val setterViewModel = controller.viewModel as RingtoneSetter
                // The argument is a filesystem path, hence a file: uri.
                val previewUri = Uri.fromFile(File(ringtoneFilePath))
                val musicService = setterViewModel.musicService
                // Toggles the preview: stops a running playback, otherwise plays the file
                if (musicService.player.isPlaying) {
                    musicService.stopPlayback()
                } else {
                    val builder = MediaItem.Builder()
                    builder.setUri(previewUri)
                    val mediaItem = builder.build()
                    val exoPlayer = musicService.player
                    // Setting the list replaces whatever the player held; prepare then
                    // play-when-ready starts playback once loading finishes.
                    exoPlayer.setMediaItems(ImmutableList.of(mediaItem))
                    exoPlayer.prepare()
                    exoPlayer.setPlayWhenReady(true)
                }
            }
            else -> {}
        }
    }

}
