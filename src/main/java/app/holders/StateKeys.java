/*
 * Uninstantiable set of shared constants: a default Level and five w_2 markers, each built once
 * from its own distinct name string.
 */
package app.holders;

import adapter.Level;

import com.android.billingclient.api.w_2;

public abstract class StateKeys
{
    public static final Level defaultLevel = Level.DEFAULT;
    public static final w_2 regState = new w_2("STATE_REG");
    public static final w_2 completedState = new w_2("STATE_COMPLETED");
    public static final w_2 cancelledState = new w_2("STATE_CANCELLED");
    public static final w_2 noResultState = new w_2("NO_RESULT");
    public static final w_2 paramClauseState = new w_2("PARAM_CLAUSE_0");
}
