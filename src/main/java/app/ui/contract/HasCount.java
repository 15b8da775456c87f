/*
 * Declares getCount, an int count that each implementing type supplies.
 */
package app.ui.contract;

public interface HasCount {
    int getCount();
}
