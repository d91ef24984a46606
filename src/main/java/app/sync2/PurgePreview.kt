package app.sync2

/**
 * Holds a title together with a list of lines of any type.
 */
data class PurgePreview(val title: String, val lines: List<Any>)
