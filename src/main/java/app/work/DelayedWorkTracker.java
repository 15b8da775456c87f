/*
 * Groups a GreedyScheduler, a RunnableScheduler and a new empty HashMap, each fixed at
 * construction. Nothing in this class reads or changes them afterward.
 */
package app.work;

import java.util.HashMap;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

/**
 * Keeps the listener, the scheduler and the pending runnables for delayed work.
 */
public final class DelayedWorkTracker {

    /**
     * Log tag built with WorkManager's shared prefix helper.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler mListener;

    public final RunnableScheduler mAlarmScheduler;
    /**
     * A raw map created for each instance, so trackers never share entries.
     */
    public final HashMap mRunnables;

    public DelayedWorkTracker(GreedyScheduler listener,
                              RunnableScheduler alarmScheduler) {

        mListener = listener;
        mAlarmScheduler = alarmScheduler;
        mRunnables = new HashMap<>();
    }
}
