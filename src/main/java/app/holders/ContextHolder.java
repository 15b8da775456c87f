package app.holders;

import coroutine.Continuation;
import coroutines.LoadCategoriesCoroutine;
import coroutineutil.ContinuationUtils;

/**
 * {@link SuspendingTask} bound to the context of the given continuation, keeping a
 * {@link LoadCategoriesCoroutine} built on that continuation.
 */
public final class ContextHolder extends SuspendingTask {

    public final LoadCategoriesCoroutine contextScope;

    public ContextHolder(Continuation contextScope) {
        // The task runs in the continuation's context, and the coroutine wraps the intercepted
        // continuation rather than the raw one.
        super(contextScope.getContext());
        this.contextScope = new LoadCategoriesCoroutine(1, ContinuationUtils.intercepted(contextScope));
    }
}
