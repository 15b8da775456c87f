/*
 * BaseCall whose result starts false; INSTANCE offers one shared object.
 */
package remotecall;

public final class FalseCall extends BaseCall {
    public static final FalseCall INSTANCE = new FalseCall();

    public FalseCall() {
        super(false);
    }
}
