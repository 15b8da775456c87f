/*
 * BaseCall pairing a final value with a constructor-chosen result flag.
 */
package remotecall;

public final class ValueCall extends BaseCall {
    public final Object value;

    public ValueCall(Object value, boolean predicate) {
        super(predicate);
        this.value = value;
    }
}
