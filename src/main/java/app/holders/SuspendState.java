package app.holders;

import coroutine.Continuation;
import coroutineimpl.ContinuationBase;

/**
 * Continuation for the {@link SuspendingTask#await} state
 * machine.
 */
public final class SuspendState extends ContinuationBase {

    public SuspendingTask savedTask;

    /** Back-reference to the enclosing {@link SuspendingTask}. */
    public final SuspendingTask owner;

    /** State-machine label slot — read by the {@code await} body. */
    public int label;

    /** Holds the result passed to {@link #invokeSuspend}. */
    public Object result;

    public SuspendState(SuspendingTask owner, Continuation parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit without changing the lower label bits, then re-enters owner.await
        // with this same object and the stored result.
        this.label |= Integer.MIN_VALUE;
        return owner.await(this);
    }

}
