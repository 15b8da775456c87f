/*
 * Implements many single-method callback interfaces in one class, and the constructor's type code
 * picks which branch each override runs. A caller makes one instance per code and hands it to
 * whatever expects one of these interfaces, so the same code can mean different things in
 * different methods. The companion builds media extractors chosen by MIME type. Apart from the
 * type code no state is kept, except that branch 9 of c reads and lazily sets a shared instance on
 * he.c_2, and apply's branch 24 creates a second dispatcher with code 28 to turn rows into
 * objects.
 */
package app.adapter

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.Base64

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.mobile.ads.common.InitializationListener

import j9.AdPlaybackState

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService

/**
 * Shared implementation of many small callbacks; [type] selects which callback body runs.
 */
class SwitchDispatcher(val type: Int) : ah.o_2 , ah.d_2 , m.a_2 , com.applovin.impl.vb_2.b_2 , InitializationListener , Continuation<Any, Any> , OnFailureListener , t7.g_2 , d8.h_2 , h8.h_2 , ha.k_2 , ha.d_2 , m8.o_2 , o8.i_2 , f9.b_2 , a9.b0_2 , ga.j_2 ,
    ha.j_2 , yc.d_2 {

    constructor(source: i8.b_2, index: Int, type: Int) : this(type)

    companion object {
        /** Returns null for MIME types rejected by ha.o_2.l, otherwise wraps a Matroska/WebM or MP4-style extractor. */
        @JvmStatic
        fun createExtractor(typeId: Int, format: h8.q0_2, enabled: Boolean, list: ArrayList<h8.q0_2>, output: o8.y_2?): k9.e_2? {
            // Assigned on both branches, so the result is null only when ha.o_2.l accepts the MIME
            // type.
            val result: k9.e_2?
            val mimeType = format.m
            if (ha.o_2.l(mimeType)) {
                result = null
            } else {
                val extractor: o8.l_2
                // Matching is by prefix, so parameters after the type still match. For example
                // "video/webm; codecs=vp9" takes this branch. A null MIME type skips it and falls
                // through to the w8.l_2 branch.
                if (mimeType != null && (mimeType.startsWith("video/webm")
                            || mimeType.startsWith("audio/webm")
                            || mimeType.startsWith("application/webm")
                            || mimeType.startsWith("video/x-matroska")
                            || mimeType.startsWith("audio/x-matroska")
                            || mimeType.startsWith("application/x-matroska"))) {
                    extractor = u8.d_2(1)
                } else {
                    // The enabled flag becomes a first argument of 4 when true and 0 when false.
                    // The format list and output are passed through unchanged.
                    extractor = w8.l_2(if (enabled) 4 else 0, null, null, list, output)
                }
                // The chosen extractor is wrapped together with the caller's typeId and the
                // original format.
                result = k9.e_2(extractor, typeId, format)
            }
            return result
        }
    }

    override fun a(o: Any?) {
        // The argument must be a com.applovin.impl.adview.b_2, or the cast throws
        // ClassCastException.
        tr.b(o as com.applovin.impl.adview.b_2)
    }

    override fun accept(o: Any) {
        // Codes 4, 5 and 6 call b, a and c on an m8.l_2. Every other code, including unexpected
        // ones, calls release on field b of an i9.f1_2.
        when (type) {
            4 -> (o as m8.l_2).b()
            5 -> (o as m8.l_2).a()
            6 -> (o as m8.l_2).c()
            else -> (o as i9.f1_2).b.release()
        }
    }

    override fun apply(o: Any?): Any?  =
        when (type) {
            11 -> com.applovin.impl.sdk.ad.b_2.x((o as tl))
            8 -> com.applovin.impl.sdk.ad.b_2.I((o as tl))
            9 -> com.applovin.impl.sdk.ad.b_2.M((o as tl))
            10 -> com.applovin.impl.sdk.ad.b_2.P((o as tl))
            12 -> com.applovin.impl.sdk.ad.b_2.B((o as tl))
            13 -> com.applovin.impl.sdk.ad.b_2.H((o as tl))
            14 -> com.applovin.impl.sdk.ad.b_2.O((o as tl))
            1 -> (o as d2.a_2).h0()
            15 -> com.applovin.impl.sdk.ad.b_2.W((o as tl))
            16 -> com.applovin.impl.sdk.ad.b_2.T((o as tl))
            18 -> AppLovinNativeAdImpl.x((o as tl))
            3 -> null
            17 -> com.applovin.impl.sdk.ad.b_2.E((o as tl))
            // Codes 25 and 27 never return. They wrap the incoming Throwable as the cause of an
            // e8.a_2 carrying a fixed message, so o must be a Throwable.
            25 -> throw e8.a_2("Timed out while trying to open db.", o as Throwable)
            // The join keeps only contexts with at least one row in events, and distinct lists
            // each such context once. The cursor is mapped by a fresh code-28 dispatcher, whose
            // apply branch turns the rows into a list.
            24 -> d8.j_2.j((o as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()), SwitchDispatcher(28)) as List<*>
            // Reads column 0 of the first row as a Long. If there are no rows it returns 0.
            26 -> { val cursor = o as Cursor; var x: Long = 0
                if (cursor.moveToNext()) x = cursor.getLong(0); x
            }
            27 -> throw e8.a_2("Timed out while trying to acquire the lock.", o as Throwable)
            // Column indexes follow the SELECT in branch 24: 1 is backend_name, 2 is priority and
            // 3 is extras. The _id in column 0 is not read. An empty cursor yields an empty list.
            28 -> { val cursor = o as Cursor
                val arrayList = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = w7.i_2.a()
                    builder.O(cursor.getString(1))
                    // The stored integer priority is converted through g8.a_2.b before it is set
                    // on the builder.
                    builder.R(g8.a_2.b(cursor.getInt(2)
                    ))
                    val extras = cursor.getString(3)
                    // Extras are stored as Base64 text and decoded with flag 0, which is
                    // Base64.DEFAULT. A null column leaves the bytes null rather than empty.
                    builder.d = if (extras == null) null else Base64.decode(extras, 0)
                    arrayList.add(builder.h())
                }
                arrayList
            }
            else -> { val cursor = o as Cursor
                // Unlike code 26, an empty cursor gives null here instead of 0.
                if (cursor.moveToNext()) cursor.getLong(0) else null
            }
        }

    override fun d(o: Any?): Int =
        when (type) {
            11 -> { val name = (o as a9.n_2).a
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (ha.e0_2.a < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
                } else 1
            }
            else -> { val name = (o as a9.n_2).a
                if (name.startsWith("OMX.google")) 1 else 0
            }
        }

    override fun fromBundle(bundle: Bundle): h8.i_2 =
        when (type) {
            // The nested bundle is required, and !! throws if it is missing. The two arrays are
            // read together with zero-filled arrays sized to the rebuilt group's b field.
            1 -> { val bundle2 = bundle.getBundle(h8.y2_2.h)
                val group = i9.r1_2.j.fromBundle(bundle2!!) as i9.r1_2
                val intArray = gd.k1_2.x(bundle.getIntArray(h8.y2_2.i), IntArray(group.b) ) as IntArray
                val booleanArray = gd.k1_2.x(bundle.getBooleanArray(h8.y2_2.j), BooleanArray(group.b)) as BooleanArray
                h8.y2_2(group, bundle.getBoolean(h8.y2_2.k, false), intArray, booleanArray)
            }
            15 -> { val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(i9.r1_2.h)
                  // When the list key is missing, lc.r1_2.g is used. Otherwise each child bundle
                  // is rebuilt through h8.q0_2.r0. A missing string becomes "".
                  val items = (if (parcelableArrayList == null) lc.r1_2.g else n9.m_2.u(h8.q0_2.r0, parcelableArrayList)) as Collection<h8.q0_2>
                  i9.r1_2(bundle.getString(i9.r1_2.i, ""), items.toTypedArray() )
            }
            16 -> { val parcelableArrayList2 = bundle.getParcelableArrayList<Bundle>(i9.s1_2.g)
                // When the list is absent the no-argument constructor is used, not an empty array.
                if (parcelableArrayList2 == null) i9.s1_2() else i9.s1_2((n9.m_2.u(i9.r1_2.j, parcelableArrayList2) as Collection<i9.r1_2>).toTypedArray() )
            }
            17 -> { val parcelableArrayList3 = bundle.getParcelableArrayList<Bundle>(AdPlaybackState.k)
                // Each child bundle is rebuilt through j9.a_2.s, keeping its order. A missing list
                // gives an empty array.
                val array = if (parcelableArrayList3 == null) arrayOf<j9.a_2>() else Array(parcelableArrayList3.size) { j9.a_2.s.fromBundle(parcelableArrayList3[it]) as j9.a_2 }
                AdPlaybackState(null, array, bundle.getLong(AdPlaybackState.l, 0), bundle.getLong(AdPlaybackState.m, -9223372036854775807L), bundle.getInt(AdPlaybackState.n, 0))
            }
            18 -> { val firstLong = bundle.getLong(j9.a_2.k)
                val firstInt = bundle.getInt(j9.a_2.l)
                val secondInt = bundle.getInt(j9.a_2.r)
                val parcelableArrayList4 = bundle.getParcelableArrayList<Uri>(j9.a_2.m)
                val intArray2 = bundle.getIntArray(j9.a_2.n)
                val longArray = bundle.getLongArray(j9.a_2.o)
                val secondLong = bundle.getLong(j9.a_2.p)
                val flag = bundle.getBoolean(j9.a_2.q)
                // Missing arrays become empty arrays. Missing scalars take Bundle's defaults of 0
                // and false. The int array is passed before the Uri array.
                j9.a_2(firstLong, firstInt, secondInt, intArray2 ?: IntArray(0), if (parcelableArrayList4 == null) emptyArray<Uri>() else parcelableArrayList4.toTypedArray(), longArray ?: LongArray(0), secondLong, flag)
            }
            24 -> { val firstInt = bundle.getInt(da.i_2.f, -1)
                val intArray3 = bundle.getIntArray(da.i_2.g)
                val lastInt = bundle.getInt(da.i_2.h, -1)
                // Both ints default to -1, so a bundle missing either key fails this check. A
                // missing int array then throws at !!.
                n9.m_2.f(firstInt >= 0 && lastInt >= 0)
                da.i_2(firstInt, intArray3!!, lastInt)
            }
            25 -> {
                val bundle3 = bundle.getBundle(da.v_2.d)
                val group = i9.r1_2.j.fromBundle(bundle3!!) as i9.r1_2
                val intArray4 = bundle.getIntArray(da.v_2.f)
                // An empty int array maps to Collections.emptyList, and any other array is wrapped
                // over its full range.
                da.v_2(group, if (intArray4!!.isEmpty()) Collections.emptyList() else nc.a_2(intArray4, 0, intArray4.size))
            }
            21 -> { t9.b_2(bundle.getCharSequence(t9.b_2.u), bundle.getSerializable(t9.b_2.v) as Layout.Alignment?, bundle.getSerializable(t9.b_2.w) as Layout.Alignment?, bundle.getParcelable<Bitmap>(t9.b_2.x) as Bitmap?,
                    if (bundle.containsKey(t9.b_2.y) && bundle.containsKey(t9.b_2.z)) bundle.getFloat(t9.b_2.y) else -3.4028235E38f,
                    if (bundle.containsKey(t9.b_2.y) && bundle.containsKey(t9.b_2.z)) bundle.getInt(t9.b_2.z) else Int.MIN_VALUE,
                    if (bundle.containsKey(t9.b_2.A)) bundle.getInt(t9.b_2.A) else Int.MIN_VALUE,
                    (if (bundle.containsKey(t9.b_2.B)) bundle.getFloat(t9.b_2.B) else -3.4028235E38f),
                    if (bundle.containsKey(t9.b_2.C)) bundle.getInt(t9.b_2.C) else Int.MIN_VALUE,
                    if (bundle.containsKey(t9.b_2.E) && bundle.containsKey(t9.b_2.D)) bundle.getInt(t9.b_2.D) else Int.MIN_VALUE,
                    if (bundle.containsKey(t9.b_2.E) && bundle.containsKey(t9.b_2.D)) bundle.getFloat(t9.b_2.E) else -3.4028235E38f,
                    if (bundle.containsKey(t9.b_2.F)) bundle.getFloat(t9.b_2.F) else -3.4028235E38f,
                    if (bundle.containsKey(t9.b_2.G)) bundle.getFloat(t9.b_2.G) else -3.4028235E38f,
                    bundle.getBoolean(t9.b_2.I, false) && bundle.containsKey(t9.b_2.H),
                    if (bundle.containsKey(t9.b_2.H)) bundle.getInt(t9.b_2.H) else -16777216,
                    if (bundle.containsKey(t9.b_2.J)) bundle.getInt(t9.b_2.J) else Int.MIN_VALUE,
                    if (bundle.containsKey(t9.b_2.K)) bundle.getFloat(t9.b_2.K) else 0.0f
            )
             }
            else -> { ia.b_2(bundle.getInt(ia.b_2.i, -1), bundle.getInt(ia.b_2.j, -1), bundle.getInt(ia.b_2.k, -1), bundle.getByteArray(ia.b_2.l)) }
        }

    override fun b(x: Any?): Boolean =
        when (type) {
            11 -> (x as Double) > 0.0
            12 -> (x as Double) > 0.0
            13 -> (x as Double) > 0.0
            9 -> (x as Long) >= 0L
            20 -> (x as Long) >= 0L
            27 -> (x as Long) >= 0L
            8 -> (x as Long) >= 0L
            21 -> (x as Long) >= 0L
            18 -> (x as Long) >= 0L
            19 -> (x as Long) >= 0L
            0 -> (x as Long) >= 0L
            1 -> (x as Long) >= 0L
            2,3 -> (x as Long) >= 0L
            4 -> (x as Long) >= 0L
            5 -> (x as Long) >= 0L
            6 -> (x as Long) >= 0L
            7 -> (x as Long) >= 0L
            22 -> (x as Long) >= 0L
            23,24 -> (x as Long) >= 0L
            15 -> (x as Long) >= 0L
            16 -> (x as Long) >= 0L
            17 -> (x as Long) >= 0L
            10 -> (x as Long) >= 0L
            28 -> (x as Long) >= 0L
            14 -> (x as Long) >= 0L
            else -> (x as Long) >= 0L
        }

    override fun a(o: Any?, info: ha.g_2 ) {
        // Does nothing beyond requiring an i8.d_2, and throws ClassCastException otherwise.
        o as i8.d_2
    }

    override fun invoke(o: Any?) {
        // The listener callbacks dispatched here do nothing; only the listener type is checked.
        o as i8.d_2
    }

    override fun isValid(list: MutableList<*>): Boolean =
        when (type) {
            9,10 -> list.size >= 1
            8 -> list.size >= 1
            27,28 -> list.size >= 1
            26 -> list.size >= 1
            else -> list.size >= 1
        }

    override fun c(container: androidx.appcompat.widget.d3_2): Any? =
        when (type) {
            0 -> AbtRegistrar.a(container)
            1 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            2 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            3 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            4 -> zc.l_2.INSTANCE
            5 -> DatabaseRegistrar.a(container)
            6 -> TransportRegistrar.a(container)
            7 -> FirebaseInstallationsRegistrar.a(container)
            8 -> FirebaseMessagingRegistrar.a(container)
            9 -> {
                // Collects the set registered in the container for he.a_2.
                val set = container.f(yc.s_2.a(he.a_2::class.java))
                // Lazily created shared instance, guarded by double-checked locking.
                var instance = he.c_2.d
                // The field is read again inside the lock, so two threads racing past the first
                // null check still create only one he.c_2.
                if (instance == null) {
                    synchronized(he.c_2::class.java) {
                        instance = he.c_2.d
                        if (instance == null) {
                            instance = he.c_2(0)
                            he.c_2.d = instance
                        }
                    }
                }
                he.b_2(set, instance)
            }
            // Codes 10 to 14 and the default each call a different FirebaseSessionsRegistrar
            // factory, in the order e, b, d, f, c, then a.
            10 -> FirebaseSessionsRegistrar.e(container)
            11 -> FirebaseSessionsRegistrar.b(container)
            12 -> FirebaseSessionsRegistrar.d(container)
            13 -> FirebaseSessionsRegistrar.f(container)
            14 -> FirebaseSessionsRegistrar.c(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }

    override fun then(task: Task<Any>): Any?  =
        (task.result as vd.o_2).a

    /**
     * These four callbacks do nothing for any code.
     */
    override fun onInitializationCompleted() {}
    override fun release() {}
    override fun e(exception: Exception) {}
    override fun onFailure(it: Exception) {}

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun g(): Constructor<*>? =
        when (type) {
            // Code 8 calls the static isAvailable through reflection. Only a result equal to true
            // leads to looking up the extractor's constructor that takes one int. Any other result
            // returns null, and a missing class throws ClassNotFoundException.
            8 -> { if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass<o8.l_2>(o8.l_2::class.java).getConstructor(Int::class.javaPrimitiveType)
            } else null
            }
            else -> {
                // Every other code looks up the no-argument constructor. asSubclass throws
                // ClassCastException if the loaded class is not an o8.l_2.
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass<o8.l_2>(o8.l_2::class.java).getConstructor()
            }
        }
}
