package app.config

import com.google.gson.reflect.TypeToken

/**
 * A separate class that also binds TypeToken to List<String>.
 */
class StringListTypeB : TypeToken<List<String>>()
