/*
 * Immutable bundle of one payload object and up to three callbacks, each set once in the
 * constructor.
 */
package app.holders;

import function.Callback;

/** Holds a value together with its callbacks. */
public final class ResultHolder
{
    public final Object payload;
    public final Callback primary;
    public final Callback secondary;
    public final Callback tertiary;

    /**
     * Only two callbacks can be supplied, so tertiary is always null for every instance built
     * here.
     */
    public ResultHolder(Object payload, Callback primary, Callback secondary)
    {
        this.payload = payload;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = null;
    }
}
