package app.work;

import java.util.HashMap;

import util.TimeUtil;

import factory.ListFactory;

/**
 * Keeps the listener, the scheduler and the pending runnables for delayed work.
 */
public final class DelayedWorkTracker {

    public static final String TAG = TimeUtil.tagName("DelayedWorkTracker");

    public final WorkListener mListener;

    public final ListFactory mAlarmScheduler;
    public final HashMap mRunnables;

    public DelayedWorkTracker(WorkListener listener,
                              ListFactory alarmScheduler) {

        mListener = listener;
        mAlarmScheduler = alarmScheduler;
        // The raw HashMap starts empty and is not synchronized, so shared access needs outside
        // locking.
        mRunnables = new HashMap<>();
    }
}
