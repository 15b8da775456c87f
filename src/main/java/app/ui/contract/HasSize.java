/*
 * Declares getSize, an int size that each implementing type supplies.
 */
package app.ui.contract;

public interface HasSize {
    int getSize();
}
