/*
 * Runs one of two read-only transactions against the scheduler's SQLite event store for a single
 * job, choosing the query variant by kind and returning the transaction result as an Object.
 */
package scheduling;

import persistence.EventStoreQuery;
import persistence.SQLiteEventStore;

import synchronization.Executable;

import events.EventBuilder;

public final class DatabaseQuery implements Executable {
    public final int kind;
    public final SchedulerComponent owner;
    public final EventBuilder job;

    public DatabaseQuery(SchedulerComponent scheduler, EventBuilder job, int kind) {
        this.kind = kind;
        this.owner = scheduler;
        this.job = job;
    }

    @Override
    public Object execute() {
        int kind = this.kind;
        EventBuilder job = this.job;
        SchedulerComponent scheduler = this.owner;
        // Kind 0 builds query variant 0 and unboxes its result as a Boolean; any other value, not
        // only 1, falls to the default and returns the result of variant 1 as an Iterable.
        switch (kind) {
            case 0 : {
                // The scheduler's store is cast to SQLiteEventStore, so a different EventStore
                // implementation fails here with ClassCastException.
                SQLiteEventStore eventStore = (SQLiteEventStore) scheduler.eventStore;
                return ((Boolean) eventStore.inTransaction(new EventStoreQuery(eventStore, job, 0))).booleanValue();
            }
            default: {
                SQLiteEventStore eventStore = (SQLiteEventStore) scheduler.eventStore;
                return (Iterable) eventStore.inTransaction(new EventStoreQuery(eventStore, job, 1));
            }
        }
    }
}
