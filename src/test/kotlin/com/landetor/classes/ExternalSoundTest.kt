/*
 * Follows a sound shared to the app through to its defaults. An ACTION_SEND with a temporary WAV
 * file goes to ExternalProcessorActivity, and the intent it forwards is used to start
 * MainActivity. MainActivity then shows the external-sound dialog under its tag. The dialog's play
 * button must load the file into the music service's player. Its ringtone and alarm buttons must
 * copy the file's bytes into the media provider registered here and set the copy as each system
 * default.
 */
package com.landetor.classes

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.player.ui.ExternalRingtoneDialog
import com.landetor.common.ui.base.BaseDialogClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A sound shared to the app opens the external-sound dialog: its preview plays the file and its ringtone and alarm buttons set it as those defaults. */
@RunWith(RobolectricTestRunner::class)
class ExternalSoundTest {
    @Test
    fun aSharedSoundPreviewsAndBecomesTheRingtone() {
        // A fake media provider is registered under the authority media, so the copies can be read
        // back byte for byte.
        val media = Robolectric.setupContentProvider(ringtone.FakeMediaStore::class.java, "media")
        // 64 known bytes (0 to 63) let the copies be compared exactly.
        val wav = File.createTempFile("Bell", ".wav").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val share = Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(wav))
        val processor = Robolectric.buildActivity(ExternalProcessorActivity::class.java, share).setup().get()
        // The processor forwards the share; that intent is what starts MainActivity.
        val forward = shadowOf(processor).nextStartedActivity
        // The music service is bound first, so the dialog's view model has a service and player
        // when the dialog opens.
        LaunchApp.bindMusicService()
        val activity = Robolectric.buildActivity(MainActivity::class.java, forward).setup().get() as FragmentActivity
        LaunchApp.settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(BaseDialogClass.Companion.DialogTags.UseExternalSound.toString()) as ExternalRingtoneDialog
        // The dialog shows the file name, such as Bell…wav, as the sound's name.
        assertEquals(wav.name, dialog.requireView().findViewById<android.widget.TextView>(com.animalsounds.natureringtoneapp.R.id.ringtone_single_name)!!.text.toString())
        dialog.binding.playerControls.imageViewButtonPlaySingle.performClick()
        val player = dialog.viewModel.musicService.player
        assertTrue(player.playWhenReady)
        // The player's media item must be the shared file itself, matched by its last path
        // segment.
        assertEquals(wav.name, player.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
        dialog.binding.setAsOptions.textSetAsRingtoneButton.performClick()
        // Setting the sound runs asynchronously, so the test waits for a default ringtone URI to
        // appear.
        LaunchApp.waitFor { RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE) != null }
        val saved = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)
        // The default must point into the media provider, not at the temporary file, and hold the
        // same bytes.
        assertEquals("media", saved.authority)
        assertArrayEquals(wav.readBytes(), media.bytesOf(saved))
        dialog.binding.setAsOptions.textSetAsAlarmButton.performClick() // the row labelled "Set as alarm"
        LaunchApp.waitFor { RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM) != null }
        // The alarm default must hold the same bytes.
        assertArrayEquals(wav.readBytes(), media.bytesOf(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM)))
    }
}
