package scheduling;

import app.adapter.SwitchDispatcher;

import app.input.CallbackDispatcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import persistence.EventStore;
import persistence.SQLiteEventStore;

import synchronization.StorageException;
import synchronization.SynchronizationGuard;

import time.MonotonicClock;

import java.util.Objects;

import events.EventBuilder;

/**
 * Task that uploads a job, or reschedules it when the device is offline
 */
public final class EventRetryTask implements Runnable {

    public final SchedulerComponent owner;
    public final EventBuilder job;
    public final int attempt;
    public final Runnable onDone;

    /**
     * Creates a new task used for sending a job or rescheduling it.
     *
     * @param scheduler - owning scheduler
     * @param job - job to send
     * @param numAttempts - number of attempts
     * @param onDone - callback when run is finished
     */
    public EventRetryTask(SchedulerComponent scheduler, EventBuilder job, int numAttempts, Runnable onDone) {
        this.owner = scheduler;
        this.job = job;
        this.attempt = numAttempts;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        EventBuilder job = this.job;
        int attempt = this.attempt;
        Runnable task = onDone;
        SchedulerComponent scheduler = owner;
        SchedulerHandle handle = scheduler.workScheduler;

        SynchronizationGuard guard = scheduler.guard;
        try {
            EventStore eventStore = scheduler.eventStore;
            // A null store throws NullPointerException, which the StorageException handler does
            // not catch; onDone still runs.
            Objects.requireNonNull(eventStore);
            CallbackDispatcher closeable = new CallbackDispatcher(eventStore, 10);
            // runs the event store callback through the guard
            ((SQLiteEventStore) guard).runGuarded(closeable);
            //when offline, the job is rescheduled inside a database transaction
            if (!isConnected(owner.context)) {
                SQLiteEventStore store = (SQLiteEventStore) guard;
                SQLiteDatabase database = store.getDatabase();
                SwitchDispatcher onLockTimeout = new SwitchDispatcher(27);
                MonotonicClock clock = (MonotonicClock) store.clock;
                long startTime = clock.getTime();
                while (true) {
                    try {
                        // Retries beginTransaction until it succeeds. Rescheduling happens only
                        // inside the transaction.
                        database.beginTransaction();
                    } catch (SQLiteDatabaseLockedException e) {
                        // retry while the database is locked, until the lock timeout has passed
                        if (clock.getTime() < store.config.lockTimeoutMs + startTime) {
                            // Polls every 50 ms while the lock is held.
                            SystemClock.sleep(50L);
                            continue;
                        }
                        // Once lockTimeoutMs has passed since startTime, the lock exception goes
                        // to onLockTimeout.
                        onLockTimeout.apply(e);
                    }
                    int nextAttempt = attempt + 1;
                    try {
                        ((RetryScheduler) handle).schedule(job, nextAttempt, false);
                        // Marked successful only after schedule returns; if schedule throws,
                        // endTransaction rolls the transaction back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // The offline path never uploads. The finally block still runs onDone.
                    return;
                }
            }
            // Online path: uploads with the current attempt count, which is not incremented here.
            owner.upload(job, attempt);
        } catch (StorageException ex) {
            // on a storage failure the job is rescheduled
            ((RetryScheduler) handle).schedule(job, attempt + 1, false);
        } finally {
            // Runs on every exit: after an upload, an offline reschedule, a storage failure or any
            // other exception.
            task.run();
        }
    }

    /**
     * Checks if device is connected to the internet
     * @param context - application context
     * @return -true if connected or false otherwise
     */
    private boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
