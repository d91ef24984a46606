/*
 * Row of title and value text, with optional extra text.
 */
package app.dashboard

data class RecordRow(
    val title: String,
    val value: String,
    val extra: String?
)
