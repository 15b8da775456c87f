/*
 * One boolean test applied to a target, source and placement together.
 */
package filter;

import app.adapter.Target2;

import placement.Placement;

import source.Source;

public interface Matcher2 {
    boolean matches(Target2 target, Source source, Placement placement);
}
