/*
 * Extension methods on CallbackDispatcher pick their behavior from its kind and cast its payload
 * (and any argument) to the types that kind expects, so a mismatched kind and payload fails with
 * ClassCastException. apply either runs SQL on a database, groups cursor rows into a map of event
 * metadata, or POSTs a gzipped JSON request and turns the reply into an HttpResponse. execute
 * drives SQLiteEventStore maintenance, health-metric reads and rescheduling. The other methods
 * each adapt the payload to one callback: cancellation, time-to-sample conversion, codec scoring,
 * DRM error delivery, committing IME content to a view, and delivering an event to a
 * Player.Listener.
 */
package app.input

import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.fragment.app.p1_2
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

import app.adapter.SwitchDispatcher
import app.holder.TypedHolder

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import clock.MonotonicClock
import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider
import encoding.EncodingException
import events.EventBuilder
import extractor.StreamMetadata
import extractor.TimestampConverter
import mapping.Mapper
import metrics.HealthMetrics
import persistence.EventMetadata
import persistence.SQLiteEventStore
import persistence.StoreCallback
import persistence.StoreFunction
import player.PlayerComponentListener
import player.TrackFormat
import response.LogResponse
import scheduling.JobScheduler
import scheduling.PendingWorkScheduler
import scheduling.SchedulerComponent
import sqlhelper.RawSqlUpdate
import sqlite.SupportDatabase
import transport.HttpRequest
import transport.HttpResponse
import transport.TransportBackend
import util.PlayerUtil

import com.applovin.impl.hv
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.tl
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.internal.ads.zzbsu
import com.google.android.gms.internal.play_billing.k_2
import com.google.firebase.messaging.p_2


import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashMap
import java.util.HashSet
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
// The library branches of CallbackDispatcher (datatransport storage and upload, ExoPlayer codec,
// DRM and listener events, androidx input content). Left out of the build (listed in
// sources-pending.txt): their types (clock, persistence, scheduling, codec, ... packages) exist in no
// served package. CallbackDispatcher.kt keeps the app's callbacks (ad revenue, native ad loaded,
// fragment results). The class header they implemented:
// class CallbackDispatcher(val payload: Any?, val kind: Int) : CancellationSignal.OnCancelListener, TimestampConverter, FragmentResultListener, Mapper, StoreCallback, NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any>, Consumer<Any>, ScoreProvider {
object CallbackDispatcherLibrary {
    /**
     * Only kinds 3, 4 and 9 have their own branches; any other kind reaches the cursor branch, so
     * it must come with a map payload and a Cursor input.
     */
    fun CallbackDispatcher.apply(input: Any?): Any? {
        return when (kind) {
            3 -> {
                // Kind 3: the payload is the SQL text, executed as is on the database given as
                // input; this branch always yields null.
                val statement = payload as String
                (input as SupportDatabase).execSql(statement)
                null
            }
            4 -> {
                b_2.z(payload as Mapper, input as tl)
            }
            9 -> {
                // Kind 9 uploads one request: the backend payload supplies the read timeout and
                // the body encoder, and the input supplies the URL, the optional API key and the
                // body.
                val backend = payload as TransportBackend
                val request = input as HttpRequest
                val url = request.url
                val tagValue = k_2.H("CctTransportBackend")
                if (Log.isLoggable(tagValue, 4)) {
                    Log.i(tagValue, String.format("Making request to: %s", url))
                }
                // openConnection only prepares the connection; the network is first used when the
                // output stream is requested in the try block below.
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend.
                connection.setConnectTimeout(30000)
                connection.setReadTimeout(backend.readTimeout)
                connection.setDoOutput(true)
                // Redirects are not followed here; a 301, 302 or 307 is returned with its Location
                // URL instead of being fetched.
                connection.setInstanceFollowRedirects(false)
                connection.setRequestMethod("POST")
                val userAgentValue = String.format("datatransport/%s android/", "3.1.9")
                connection.setRequestProperty("User-Agent", userAgentValue)
                // These headers declare a gzipped JSON body and accept a gzipped reply, matching
                // the GZIPOutputStream below and the Content-Encoding check on the response.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                try {
                    // The body is encoded through a writer into a GZIPOutputStream, and use closes
                    // both streams before the response code is read.
                    connection.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipStream ->
                            backend.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(gzipStream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // A refused connection or an unknown host becomes an HttpResponse with code
                    // 500, no redirect URL and a zero wait; no response is read.
                    k_2.r("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    k_2.r("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    k_2.r("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    k_2.r("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                }
                // getResponseCode waits for the status line; exceptions from this point on are not
                // caught here and reach the caller.
                val responseCode = connection.getResponseCode()
                val statusTag = k_2.H("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                k_2.o(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                k_2.o(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
                // Examples: a 307 with a Location header gives HttpResponse(307, that URL, 0), and
                // a 404 gives HttpResponse(404, null, 0). Only a 200 reads a body.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val locationUrl = connection.getHeaderField("Location")
                    HttpResponse(responseCode, URL(locationUrl), 0L)
                } else if (responseCode != 200) {
                    HttpResponse(responseCode, null, 0L)
                } else {
                    connection.getInputStream().use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use { responseStream ->
                            val reader = BufferedReader(InputStreamReader(responseStream))
                            // Only nextRequestWaitMillis is kept from the parsed LogResponse, as
                            // the third field of the 200 response.
                            val nextBackendRequestWaitMillis = LogResponse.fromJson(reader).nextRequestWaitMillis
                            HttpResponse(responseCode, null, nextBackendRequestWaitMillis)
                        }
                    }
                }
            }
            else -> {
                // Default branch: rows of (event id, string, string) are grouped by id. Column 0
                // must be a long, and columns 1 and 2 become the EventMetadata pair.
                @Suppress("UNCHECKED_CAST")
                val metadataByEvent = payload as MutableMap<Long, MutableSet<EventMetadata>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // A set is created the first time an id appears, and later rows with that id
                    // add to it. For example, rows for ids 7, 7 and 9 leave two keys: 7 with two
                    // entries and 9 with one.
                    var entries = metadataByEvent[id]
                    if (entries == null) {
                        entries = HashSet()
                        metadataByEvent[id] = entries
                    }
                    entries.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
                // The payload map is filled in place, so the caller reads its result from the map
                // and not from this null.
                null
            }
        }
    }

    /**
     * Only kinds 10, 11 and 12 have their own branches; every other kind reaches the rescheduling
     * branch with a PendingWorkScheduler payload.
     */
    fun CallbackDispatcher.execute(): Any? {
        return when (this.kind) {
            10 -> {
                val sQLiteEventStore2 = payload as SQLiteEventStore
                val clock3 = sQLiteEventStore2.c as MonotonicClock
                // Kind 10: the cutoff is the clock's time minus f.d. For example, 100000 minus
                // 30000 gives 70000. The store's c runs the hv task built from that cutoff, and
                // its result is returned as an Int.
                val limitMs = clock3.getTime() - sQLiteEventStore2.f.d
                val cleanUpTask = hv(sQLiteEventStore2, limitMs, 1)
                sQLiteEventStore2.c(cleanUpTask) as Int
            }
            11 -> {
                val component = payload as SchedulerComponent
                val store = component.eventStore as SQLiteEventStore
                // Kind 11 runs a StoreFunction through the store's c and discards its result.
                store.c(StoreFunction(store, 0))
                null
            }
            12 -> {
                val store = payload as SQLiteEventStore
                val counters = p_2(10)
                val droppedCounts = HashMap<Any?, Any?>()
                val database = store.a()
                // setTransactionSuccessful is reached only if both the query and the conversion
                // finish. endTransaction runs in every case, so a failure ends the transaction
                // without marking it successful.
                database.beginTransaction()
                val metrics = try {
                    // The cursor and a RawSqlUpdate sharing droppedCounts and counters are handed
                    // to SQLiteEventStore.j, and the result is cast to HealthMetrics.
                    val result = SQLiteEventStore.j(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        RawSqlUpdate(5, store, droppedCounts, counters)
                    ) as HealthMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            else -> {
                val workScheduler = payload as PendingWorkScheduler
                val store = workScheduler.eventStore as SQLiteEventStore
                @Suppress("UNCHECKED_CAST")
                val contexts = store.c(SwitchDispatcher(24)) as Iterable<EventBuilder>
                for (eventBuilder in contexts) {
                    (workScheduler.scheduler as JobScheduler).schedule(eventBuilder, 1, false)
                }
                null
            }
        }
    }

    fun CallbackDispatcher.onCancel() {
        val operation = payload as p1_2
        operation.a()
    }

    fun CallbackDispatcher.toTargetTime(timeUs: Long): Long {
        val streamMetadata = payload as StreamMetadata
        // Microseconds become a sample index: 1500000 µs at 44100 Hz gives 66150. The result is
        // then clamped to 0..totalSamples-1, so times past the end map to the last sample.
        return PlayerUtil.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L)
    }

    fun CallbackDispatcher.getScore(candidate: Any?): Int {
        val format = payload as TrackFormat
        val codecInfo = candidate as CodecInfo
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        // A codec matches when its MIME type equals either the format's own or the alternative
        // CodecUtil gives. The score is 1 only if the codec also supports the format, otherwise 0.
        val mimeTypeMatches = mimeType.equals(sampleMimeType) || mimeType.equals(CodecUtil.getAlternativeMimeType(format))
        return if (mimeTypeMatches && codecInfo.isFormatSupported(format, false)) 1 else 0
    }

    fun CallbackDispatcher.accept(data: Any) {
        // The payload is the error and the argument is the dispatcher it is reported to, so one
        // dispatcher instance can send the same exception to each listener it is applied to.
        val throwable = payload as Exception
        val emitterData = data as DrmSessionEventListener.EventDispatcher
        emitterData.drmSessionManagerError(throwable)
    }

    fun CallbackDispatcher.commitContent(contentInfoLocal: TypedHolder, flags: Int, bundle: Bundle?): Boolean {

        val viewValue = payload as View
        val sdkInt = Build.VERSION.SDK_INT

        var extras = bundle
        // On API 25 and above, flag bit 1 requests permission for the content first; if that
        // throws, the commit returns false and nothing reaches the view.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (contentInfoLocal.target as ContentInfo2).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }
            val contentInfoStrict = (contentInfoLocal.target as ContentInfo2).unwrap() as InputContentInfo
            // A supplied bundle is copied, not modified, so the caller's extras never gain the
            // INPUT_CONTENT_INFO entry.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfoStrict)
        }
        // Below API 25, or without the flag, the caller's bundle is passed on as it came.
        val contentInfoValueInterface = contentInfoLocal.target as ContentInfo2

        val clip = ClipData(contentInfoValueInterface.getDescription(), ClipData.Item(contentInfoValueInterface.getContentUri()))
        // The builder is platform-backed on API 31 and above, compat on older versions.
        val builder = ContentInfoCompat.Builder(clip, 2)
        val linkObj = contentInfoValueInterface.getLinkUri()
        builder.setLinkUri(linkObj)
        builder.setExtras(extras)
        val value = builder.build()
        val parseview = ViewCompat.performReceiveContent(viewValue, value)
        // performReceiveContent returns the part the view did not consume, so true means the view
        // took all of the content.
        return parseview == null
    }

    fun CallbackDispatcher.invoke(data: Any) {
        val originalPlayerObj = payload
        val parsePlayerObj = data as Player.Listener
        // Each kind names the listener callback and the payload type it carries. Kind 19 reads the
        // player's current mediaMetadata when the event is delivered, and any kind not listed is
        // delivered as a video size change.
        when (kind) {
            22 -> {
                val cuesObj = originalPlayerObj as CueGroup
                parsePlayerObj.onCues(cuesObj)
            }
            19 -> {
                val mediaMetadataObj = originalPlayerObj as PlayerComponentListener
                val mediaMetadata5 = mediaMetadataObj.player.mediaMetadata
                parsePlayerObj.onMediaMetadataChanged(mediaMetadata5)
            }
            17 -> {
                val mediaMetadataObj2 = originalPlayerObj as MediaMetadata
                parsePlayerObj.onMediaMetadataChanged(mediaMetadataObj2)
            }
            18 -> {
                val audioAttrObj = originalPlayerObj as AudioAttributes
                parsePlayerObj.onAudioAttributesChanged(audioAttrObj)
            }
            20 -> {
                val metadataObj = originalPlayerObj as Metadata
                parsePlayerObj.onMetadata(metadataObj)
            }
            21 -> {
                val deviceInfoObj = originalPlayerObj as DeviceInfo
                parsePlayerObj.onDeviceInfoChanged(deviceInfoObj)
            }
            else -> {
                val videoSizeObj = originalPlayerObj as VideoSize
                parsePlayerObj.onVideoSizeChanged(videoSizeObj)
            }
        }
    }
}
