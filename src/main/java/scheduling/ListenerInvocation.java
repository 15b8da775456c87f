/*
 * Acts either as a listener callback chosen by kind or as an executable that reschedules a job.
 * invoke with kind 1 gives a player listener the position-discontinuity reason, first alone and
 * then with the previous and new states. execute reads holder as the scheduler, payload as the job
 * and index as the attempt count.
 */
package scheduling;

import app.media.pipeline.EventSource;
import app.media.pipeline.EventTarget;

import synchronization.Executable;

import player.PlayerConstants;
import player.PlayerEventListener;
import player.PlayerState;

import util.Consumer;

import events.EventBuilder;

public final class ListenerInvocation implements Executable, Consumer {
    public final int kind;

    /**
     * Carries the discontinuity reason, an error code or an attempt count depending on the
     * constructor and method used.
     */
    public final int index;
    public final Object holder;

    public final Object payload;

    /**
     * Notifies a player listener about a position discontinuity
     *
     * @param previousState - state before the discontinuity
     * @param newState      - state after the discontinuity
     * @param reason        - discontinuity reason
     */
    public ListenerInvocation(PlayerState previousState, PlayerState newState, int reason) {
        // Kind 1 selects the position-discontinuity branch in invoke.
        this.kind = 1;
        this.index = reason;
        this.holder = previousState;
        this.payload = newState;
    }

    @Override
    public void invoke(Object obj) {

        switch (this.kind) {
            case 1: {
                PlayerState previousState= (PlayerState) this.holder;
                PlayerState newState = (PlayerState) this.payload;
                PlayerEventListener listener = (PlayerEventListener) obj;
                int code = PlayerConstants.code;

                // Both listener overloads are called in this order, so a listener sees the
                // reason-only callback before the one with both states.
                listener.onPositionDiscontinuity(index);
                listener.onPositionDiscontinuity(previousState, newState, index);
                break;
            }
            default: {
                EventTarget listener = (EventTarget) obj;
                // getClass() throws NullPointerException when the listener passed in is null.
                listener.getClass();
                break;
            }
        }


    }

    @Override
    public Object execute() {
        SchedulerComponent scheduler = (SchedulerComponent) this.holder;
        EventBuilder job = (EventBuilder) this.payload;
        int attempt = index;
        SchedulerHandle handle = scheduler.workScheduler;
        ((RetryScheduler) handle).schedule(job, attempt + 1, false);
        return null;
    }

    public ListenerInvocation(EventSource eventSource, Object context, int errorCode) {
        // Kind 2 sends invoke to the default branch.
        this.kind = 2;
        this.holder = eventSource;
        this.payload = context;
        this.index = errorCode;
    }
}
