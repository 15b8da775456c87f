/*
 * Tests RingtoneSetter and RingtoneDownloader against FakeMediaStore and a Volley queue whose
 * network always fails. The first test saves a local file as ringtone, then notification, then
 * alarm, and checks that each default points into the provider and holds the same bytes. The
 * second starts a download from an unreachable URL and records what the downloader posts until two
 * results arrive. It expects the loading state, then the idle state, and no set-as result.
 */
package ringtone

import android.media.RingtoneManager
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.android.volley.NoConnectionError
import com.android.volley.Network
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import com.landetor.core.download.SetAsType
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class RingtoneSetterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val media = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    /**
     * The queue has no cache, and every request fails with NoConnectionError without touching the
     * network.
     */
    private val queue = RequestQueue(NoCache(), Network { throw NoConnectionError() })

    @Test
    fun savedSoundBecomesTheDefaultRingtoneNotificationAndAlarm() {
        val bytes = "OggS-sound".toByteArray()
        val source = File.createTempFile("rain", ".ogg").apply { writeBytes(bytes) }
        val setter = RingtoneSetter(context)
        for ((setAs, slot) in listOf(
            SetAsType.RINGTONE to RingtoneManager.TYPE_RINGTONE,
            SetAsType.NOTIFICATION to RingtoneManager.TYPE_NOTIFICATION,
            SetAsType.ALARM to RingtoneManager.TYPE_ALARM,
        )) {
            // The asserts follow with no waiting, so setAsSound must have written the file and the
            // default by the time it returns.
            setter.setAsSound(queue, Uri.fromFile(source), "Rain", setAs)

            assertSame(DownloadInProgress, setter.result.value)
            assertEquals(setAs, setter.setAsEvent.value)
            val saved = RingtoneManager.getActualDefaultRingtoneUri(context, slot)
            assertEquals("media", saved.authority)
            assertArrayEquals(bytes, media.bytesOf(saved))
        }
    }

    @Test
    fun failedDownloadEndsInIdleStateAfterTheLoadingState() {
        // The queue must be running for the request to be dispatched and fail.
        queue.start()
        val downloader = RingtoneDownloader(context)
        val seen = mutableListOf<Any>()
        downloader.result.observeForever { seen.add(it) }

        downloader.startDownload(queue, "http://localhost/none.ogg", "Rain", SetAsType.RINGTONE)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for two results, idling the main looper on each pass so LiveData
        // can deliver them.
        while (seen.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        queue.stop()

        // ErrorState is what the screens treat as "download running"; IdleState brings up their
        // error dialog.
        assertEquals(listOf<Any>(ErrorState.INSTANCE, IdleState.INSTANCE), seen)
        // A failed download leaves no set-as result behind.
        assertEquals(null, downloader.setAsResult.value)
    }
}
