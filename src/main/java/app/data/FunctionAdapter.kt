package app.data

import app.core.SwitchLambda
import app.dispatch2.DispatchRequest
import app.dispatch2.Dispatcher

/**
 * A [Dispatcher] backed by a function.
 *
 * [dispatch] hands the request to the wrapped function and returns its result.
 */
class FunctionAdapter(
    produceNewData: SwitchLambda,
) : Dispatcher {

    @JvmField
    val transform: (DispatchRequest) -> Any? = produceNewData

    /**
     * The request goes to the function unchanged, and any exception it throws reaches the caller.
     */
    override fun dispatch(request: DispatchRequest): Any? = transform(request)
}
