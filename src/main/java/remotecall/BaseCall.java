/*
 * Abstract RemoteCall base with a public boolean result: true by default, otherwise the
 * constructor's predicate.
 */
package remotecall;

import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class BaseCall implements RemoteCall {
    public boolean result;

    public BaseCall() {
        this.result = true;
    }

    public BaseCall(boolean predicate) {
        this.result = predicate;
    }
}
