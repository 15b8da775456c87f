/*
 * Two alignment choices, default and centered, ordinals zero and one.
 */
package alignment;

public enum Alignment {
    DEFAULT,
    CENTER,
}
