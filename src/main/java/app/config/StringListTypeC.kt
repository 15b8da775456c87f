package app.config

import com.google.gson.reflect.TypeToken

/**
 * Another distinct class binding TypeToken's type argument to List<String>.
 */
class StringListTypeC : TypeToken<List<String>>()
