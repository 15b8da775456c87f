package app.config

import se.a_2

/**
 * A separate class that also binds a_2 to List<String>.
 */
class StringListTypeB : a_2<List<String>>()
