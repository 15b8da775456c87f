package languages

/** One language the app offers: list id, its own name, and the code Catname fields are named by. */
data class LanguageItem(val id: Int, val name: String, val code: String)
