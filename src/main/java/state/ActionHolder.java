/*
 * Abstract base with one public, replaceable no-argument Kotlin callback.
 */
package state;

import kotlin.jvm.functions.Function0;

public abstract class ActionHolder {
    public Function0 callback;
}
