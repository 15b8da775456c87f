/*
 * Builds the language list once, when the object is first used.
 */
package languages

/** The languages the catalogue carries names for (Catname's fields), in list order. */
object LanguageCodes {
    /**
     * Each entry's id is its index, so "en" gets 0 and "zh-rTW" 19; reordering the pairs changes
     * the ids.
     */
    @JvmField
    val languages: List<LanguageItem> = listOf(
        "en" to "English", "ar" to "العربية", "de" to "Deutsch", "es" to "Español",
        "fr" to "Français", "hi" to "हिन्दी", "in" to "Bahasa Indonesia", "it" to "Italiano",
        "ja" to "日本語", "ko" to "한국어", "nl" to "Nederlands", "pl" to "Polski",
        "pt" to "Português", "ru" to "Русский", "th" to "ไทย", "tr" to "Türkçe",
        "uk" to "Українська", "vi" to "Tiếng Việt", "zh" to "简体中文", "zh-rTW" to "繁體中文"
    ).mapIndexed { index, (code, name) -> LanguageItem(index, name, code) }

    /**
     * The same list instance under a second name.
     */
    @JvmField
    val languageAbbreviations = languages
}
