package app.config

import se.a_2

/**
 * Another distinct class binding a_2's type argument to List<String>.
 */
class StringListTypeC : a_2<List<String>>()
