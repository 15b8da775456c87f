/*
 * Wraps a set of fixed callbacks in one Runnable. The constructor stores an integer code, a target
 * and an argument. run() picks the branch for that code, casts both values to the types that
 * branch expects, and calls it. Most branches forward to a method on another class. The rest call
 * private helpers here, which update player fields, keep a shared audio-track count, report an
 * event or deliver a message.
 */
package app.dispatch

import app.adapter.rb_2
import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.p1_2
import androidx.fragment.app.s0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.s_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import h8.d0_2
import h8.f0_2
import h8.g0_2
import h8.j0_2
import h8.k2_2
import h8.m0_2
import h8.m2_2
import h8.q0_2
import i9.y0_2
import j8.p0_2
import o8.v_2
import java.util.Arrays
import java.util.Random

/**
 * type selects the branch in run(). target and argument are untyped and only cast inside that
 * branch, so a mismatched pair fails with ClassCastException when run() executes, not when the
 * instance is built.
 */
class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        // Any type without its own branch, whether below 0, above 27 or a skipped code, falls to
        // the else branch and is treated as an updateDuration call.
        when (type) {
            0 -> (target as androidx.appcompat.app.b_2).p(argument as Typeface)
            1 -> onTransitionCompleted(target as androidx.fragment.app.g_2, argument as p1_2)
            3 -> failOnViolation(target as String, argument as d1.i_2)
            4 -> postDelayedProfileTask(target as ProfileInstallerInitializer, argument as Context)
            5 -> com.applovin.impl.adview.a_2.r(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)
            6 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, argument as WebView)
            7 -> com.applovin.impl.adview.a_2.e(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            8 -> AppLovinAdServiceImpl.c(target as AppLovinAdServiceImpl, argument as p9_2)
            9 -> NativeCrashReporter.a(target as NativeCrashReporter, argument as com.applovin.impl.sdk.e_2.b_2)
            10 -> com.applovin.impl.sdk.i_2.a(target as com.applovin.impl.sdk.i_2, argument as Activity)
            11 -> com.applovin.impl.sdk.i_2.d(target as com.applovin.impl.sdk.i_2, argument as String)
            12 -> com.applovin.impl.sdk.j_2.j(target as com.applovin.impl.sdk.j_2, argument as AppLovinSdkInitializationConfiguration)
            13 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2, argument as AppLovinBidTokenCollectionListener)
            14 -> com.applovin.impl.sdk.l_2.a(target as com.applovin.impl.sdk.l_2, argument as AppLovinBidTokenCollectionListener)
            15 -> com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2, argument as AppLovinNativeAdImpl)
            16 -> com.applovin.impl.sdk.o_2.b(target as com.applovin.impl.sdk.o_2, argument as Long?)
            17 -> s_2.d(target as s_2, argument as List<*>)
            18 -> s_2.a(target as s_2, argument as String)
            19 -> s_2.c(target as s_2, argument as GetTopicsRequest)
            20 -> ImageViewUtils.c(target as ImageView, argument as Bitmap)
            21 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            // Passing false to jobFinished tells the job scheduler that this job does not need to
            // be rescheduled.
            22 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)

            23 -> handlePlaybackInfoUpdate(
                target as g0_2,
                argument as j0_2
            )

            24 -> deliverMessage(
                target as m0_2,
                argument as k2_2
            )

            25 -> reportEvent(
                target as i8.c_2,
                argument as String
            )

            26 -> releaseAudioTrack(
                target as AudioTrack,
                argument as com.android.billingclient.api.d0_2
            )

            27 -> acquireSession(
                target as m8.f_2,
                argument as q0_2
            )

            else -> updateDuration(
                target as y0_2,
                argument as v_2
            )
        }
    }

    private fun onTransitionCompleted(
        transitionInfo: androidx.fragment.app.g_2,
        operation: p1_2
    ) {
        transitionInfo.b()
        if (s0_2.J(2)) {
            Log.v("FragmentManager", "Transition for operation $operation has completed")
        }
    }

    private fun failOnViolation(
        name: String,
        violation: d1.i_2
    ): Nothing {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
        // The violation is logged and then thrown, so the function returns Nothing and the
        // exception leaves run() uncaught here.
        throw violation
    }

    @Suppress("UNUSED_PARAMETER")
    private fun postDelayedProfileTask(
        initializer: ProfileInstallerInitializer,
        context: Context
    ) {
        // Builds a handler on the main looper. On API 28 and above it comes from y1.h_2.a; below
        // that it is a plain Handler.
        val handler =
            if (Build.VERSION.SDK_INT >= 28)
                y1.h_2.a(Looper.getMainLooper())
            else
                Handler(Looper.getMainLooper())

        // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999. Adding 5000 on the next line
        // gives a delay between 5000 and 5999 ms.
        val randomDelay = Random().nextInt(Math.max(1000, 1))

        handler.postDelayed(y1.e_2(context, 0), (randomDelay + 5000).toLong())
    }

    private fun updateDuration(
        player: y0_2,
        result: v_2
    ) {
        // When player.t is non-null, the stored value is a fresh o8.q_2 built from TIME_UNSET. B,
        // C and the x call still read the incoming result, not that replacement.
        val effectiveResult =
            if (player.t == null)
                result
            else
                o8.q_2(
                    TIME_UNSET
                )

        player.A = effectiveResult
        player.B = result.i()
        // Example: with H false and result.i() equal to TIME_UNSET, C is true and D becomes 7. If
        // H is true, C is false and D is 1 whatever the time.
        player.C =
            !player.H &&
                    result.i() ==
                    TIME_UNSET

        player.D =
            if (player.C)
                7
            else
                1

        player.i.x(
            player.B,
            result.d(),
            player.C
        )

        // p() runs only while x is false, after A to D and the i.x call have been updated.
        if (!player.x) {
            player.p()
        }
    }

    private fun acquireSession(
        session: m8.f_2,
        key: q0_2
    ) {
        // Nothing happens unless f.p is non-zero and d is false. When the guard passes, f.t!!
        // throws NullPointerException if t is null.
        if (session.f.p != 0 &&
            !session.d
        ) {

            session.c =
                session.f.e(
                    session.f.t!!,
                    session.b,
                    key,
                    false
                )

            // c is set before the session joins f.n, so anything iterating f.n sees c already
            // assigned.
            session.f.n.add(session)
        }
    }

    private fun releaseAudioTrack(
        audioTrack: AudioTrack,
        holder: com.android.billingclient.api.d0_2
    ) {
        // The finally block runs even if flush or release throws, so holder.i() and the count
        // decrement are never skipped.
        try {

            audioTrack.flush()
            audioTrack.release()

        } finally {

            holder.i()

            // j0 is only changed while holding p0_2.h0. Example: two tracks releasing in turn take
            // j0 from 2 to 1, leaving i0 alone, then from 1 to 0, which shuts down i0 and nulls
            // it.
            synchronized(p0_2.h0) {

                p0_2.j0--

                if (p0_2.j0 == 0) {
                    p0_2.i0.shutdown()
                    p0_2.i0 = null
                }
            }
        }
    }

    private fun reportEvent(
        task: i8.c_2,
        action: String
    ) {

        // Both casts throw ClassCastException if task.d or metadata.b.r holds another type.
        val metadata = task.d as d0_2

        val collector =
            metadata.b.r as i8.j_2

        val event =
            collector.e()

        // The event from e() is passed to f both directly and inside an rb_2 built with the action
        // text.
        collector.f(
            event,
            1012,
            rb_2(
                event,
                action,
                1
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun deliverMessage(
        handler: m0_2,
        message: k2_2
    ) {
        try {
            // The empty block acquires and immediately releases the message's monitor, so delivery
            // waits until no other thread holds that lock.
            synchronized(message) {}

            try {
                message.a.c(message.d, message.e)
            } finally {
                // b(true) runs in finally, so the message is marked whether or not a.c throws.
                message.b(true)
            }
        } catch (e: h8.q_2) {
            ha.m_2.d(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                e
            )
            throw RuntimeException(e)
        }
    }

    private fun handlePlaybackInfoUpdate(
        player: g0_2,
        event: j0_2
    ) {

        var positionDiscontinuity: Boolean

        // G counts outstanding updates. Example: G 2 and event.c 1 gives G 1, and the method
        // returns after recording the flags. A later event with c 1 brings G to 0 and continues.
        player.G -= event.c

        val playbackInfoUpdateCount = player.G

        if (event.d) {
            player.H = event.e
            player.I = true
        }

        if (event.f) {
            player.J = event.g
        }

        if (playbackInfoUpdateCount != 0) {
            return
        }

        val newTimeline = event.b.a
        val discontinuityPositionUs: Long
        val oldTimeline = player.b0.a

        // When the old timeline's q() is false and the new one's is true, c0_3 is reset to -1 and
        // d0 to 0.
        if (!oldTimeline.q() &&
            newTimeline.q()
        ) {

            player.c0_3 = -1
            player.d0 = 0L
        }

        if (!newTimeline.q()) {

            // newTimeline must be an m2_2, or the cast throws. Its l array is copied onto player.o
            // by index, so if there are more entries than player.o holds, the loop throws
            // IndexOutOfBoundsException.
            val timelines =
                Arrays.asList(
                    *(newTimeline as m2_2).l
                )

            n9.m_2.m(
                timelines.size ==
                        player.o.size
            )

            for (i in timelines.indices) {
                (player.o[i] as f0_2).b =
                    timelines[i]
            }
        }

        if (player.I) {

            if (
                event.b.b.equals(
                    player.b0.b
                ) &&
                event.b.d ==
                player.b0.r
            ) {
                positionDiscontinuity = false

                discontinuityPositionUs =
                    TIME_UNSET
            } else {
                positionDiscontinuity = true

                discontinuityPositionUs =
                    if (
                        newTimeline.q() ||
                        event.b.b.a()
                    ) {
                        event.b.d
                    } else {

                        val periodId =
                            event.b.b
                        val positionUs =
                            event.b.d

                        // h is called with player.n before n.g is read, so g reflects this period.
                        // Example: positionUs 1,000,000 plus n.g 500,000 gives 1,500,000.
                        newTimeline.h(
                            periodId.a,
                            player.n
                        )

                        positionUs +
                                (player.n.g)
                    }
            }
        } else {
            positionDiscontinuity = false

            discontinuityPositionUs =
                TIME_UNSET
        }

        player.I = false

        player.R(
            event.b,
            1,
            player.J,
            positionDiscontinuity,
            player.H,
            discontinuityPositionUs,
            -1,
            false
        )
    }

    /**
     * TIME_UNSET equals Long.MIN_VALUE + 1, and the helpers compare against it by exact value.
     */
    private companion object {
        // Marker for an unset time value
        const val TIME_UNSET = -9223372036854775807L
    }
}
