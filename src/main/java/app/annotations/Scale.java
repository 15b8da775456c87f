/*
 * Runtime-retained annotation carrying one double that reflection can read while the program runs.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Scale {
    /**
     * @return given value
     */
    double value();
}
