/*
 * BaseCall whose result starts true; INSTANCE offers one shared object.
 */
package remotecall;

public final class TrueCall extends BaseCall {
    public static final TrueCall INSTANCE = new TrueCall();

    public TrueCall() {
        super(true);
    }
}
