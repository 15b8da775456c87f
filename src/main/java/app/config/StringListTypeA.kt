package app.config

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to List<String> in its own class.
 */
class StringListTypeA : TypeToken<List<String>>()
