package app.config

import se.a_2

/**
 * Fixes a_2's type argument to List<String> in its own class.
 */
class StringListTypeA : a_2<List<String>>()
