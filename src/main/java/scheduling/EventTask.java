/*
 * Holds one of several unrelated jobs chosen by kind, and each method reads the same four generic
 * fields as different types. The public four-argument constructor sets kind 0 for execute, which
 * bumps the attempt count of the given stored events and then runs a second transaction with the
 * clock time plus delayMillis and the job. scheduleWith wraps a Callable (kind 1) or a Runnable
 * (any other kind) and schedules it on the executor's service after delayMillis in the stored
 * TimeUnit. persistEvent reads the fields as a name, tag and payload for the handle's event
 * writer. Each method must run on an instance whose field types match its casts, or a
 * ClassCastException is thrown.
 */
package scheduling;

import com.applovin.impl.hv;
import com.google.android.gms.internal.ads.jb_2;

import analytics.EventWriter;
import analytics.EventWriterHolder;

import persistence.SQLiteEventStore;

import synchronization.Executable;

import time.MonotonicClock;

import data.Payload;

import sql.RawSqlUpdate;

import tasks.TaskBinder;
import tasks.TaskHandle;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import events.EventBuilder;

import executors.CallableTask;
import executors.RunnableTask;
import executors.ScheduledExecutor;
import executors.ScheduledTask;

public final class EventTask implements Executable, ScheduledTask, TaskBinder {
    public final int kind;
    /**
     * Read as a SchedulerComponent, ScheduledExecutor or String depending on which method runs.
     */
    public final Object owner;
    public final Object eventIds;
    /**
     * Read as an EventBuilder, TimeUnit or Payload depending on which method runs.
     */
    public final Object  job;
    /**
     * A delay in milliseconds for execute, a delay in the stored TimeUnit for scheduleWith, and
     * the event time for persistEvent.
     */
    public final long delayMillis;
    /**
     *
     * @param scheduler - current scheduler running the task
     * @param eventIds - collection of event ids that are processed
     * @param job - job of the events
     * @param numTries - delay added to the current time for the next attempt
     */
    public EventTask(SchedulerComponent scheduler, Iterable eventIds, EventBuilder job, long numTries) {
        this.kind = 0;
        this.owner = scheduler;
        this.eventIds = eventIds;
        this.job = job;
        this.delayMillis = numTries;
    }

    @Override
    public ScheduledFuture scheduleWith(jb_2 command) {
        switch (kind) {
            case 1: {
                ScheduledExecutor executor = (ScheduledExecutor) this.owner;
                Callable callable = (Callable) this.eventIds;
                TimeUnit timeUnit = (TimeUnit) this.job;
                // getClass() throws NullPointerException when the executor is null, before the
                // task is built.
                executor.getClass();
                CallableTask task = new CallableTask(0, executor, callable, command);
                return executor.executorService.schedule(task, delayMillis, timeUnit);
            }
            default: {
                ScheduledExecutor executor = (ScheduledExecutor) this.owner;
                Runnable runnable = (Runnable) this.eventIds;
                TimeUnit timeUnit = (TimeUnit) this.job;
                executor.getClass();
                RunnableTask task = new RunnableTask(executor, runnable, command, 2);
                return executor.executorService.schedule(task, delayMillis, timeUnit);
            }
        }
    }
    @Override
    public void persistEvent(TaskHandle jobScheduler) {
        // Here owner, eventIds, delayMillis and job are taken as event name, tag, time and
        // payload, so this path needs an instance built with the five-argument constructor.
        String eventName = (String) owner;
        String eventTag = (String) eventIds;
        long time = delayMillis;
        Payload payload = (Payload) job;
        EventWriter eventWriter = (EventWriter) (EventWriterHolder) jobScheduler.get();
        eventWriter.writeEvent(eventName, eventTag, time, payload);
    }

    @Override
    public Object execute() {
        SchedulerComponent scheduler = (SchedulerComponent) this.owner;
        Iterable eventIDs = (Iterable) eventIds;
        EventBuilder job = (EventBuilder) this.job;
        long numTries = delayMillis;
        SQLiteEventStore eventStore = (SQLiteEventStore) scheduler.eventStore;
        // The UPDATE runs only when there is at least one id, so an empty Iterable never yields a
        // query with an empty id list.
        if (eventIDs.iterator().hasNext()) {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
                    + SQLiteEventStore.toIdList(eventIDs);
            eventStore.inTransaction(new RawSqlUpdate(eventStore, query));
        }
        // The next time is the current clock reading plus the delay, for example 10000 + 5000 =
        // 15000.
        long scheduledTime = ((MonotonicClock) scheduler.clock).getTime() + numTries;
        eventStore.inTransaction(new hv(scheduledTime, job));
        return null;
    }

    /**
     * Accepts any field types and any kind, so the caller decides which method the instance can
     * serve.
     */
    public EventTask(Object owner, Object eventIds, long delayMillis, Object job, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.eventIds = eventIds;
        this.delayMillis = delayMillis;
        this.job = job;
    }
}
