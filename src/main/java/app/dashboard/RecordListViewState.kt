/*
 * Record list and refresh flag; a default state is refreshing with no records.
 */
package app.dashboard

data class RecordListViewState(
    val records: MutableList<Any?>? = null,
    val refreshing: Boolean = true
)
