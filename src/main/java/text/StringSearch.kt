package text

/**
 * Delegates to Kotlin's isNullOrBlank, so every Unicode whitespace character counts as blank.
 */
object StringSearch {
    /** True for null, empty or whitespace-only text. */
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
