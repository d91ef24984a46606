/*
 * Depending on kind, either appends the items as a JSON list of history logs to a request
 * parameter builder or reads an item by numeric position, returning it as a Long or returning
 * null.
 */
package app.notifications

import app.config.SerialModules
import app.entity.HistoryLog
import app.entity2.IndexedColumn
import app.report.ui.ReportsSelector
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.builtins.ListSerializer

class ListItemAccessor(
    val items: List<*>,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The selector argument is ignored; this form always uses kind 26, so invoking it returns the
     * item at the given position cast to Long.
     */
    constructor(selector: ReportsSelector, items: List<*>) : this(items, 26)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        23 -> {
            (arg as ParametersBuilder).append("historyLogs", SerialModules.json.encodeToString(ListSerializer(HistoryLog.serializer(IndexedColumn.serializer())), items as List<HistoryLog<IndexedColumn>>))
            Unit
        }
        26 -> items[(arg as Number).toInt()] as Long
        // Content type lookup: the item is read, no type is given
        else -> {
            items[(arg as Number).toInt()]
            // The lookup still runs, so a position outside the list throws before null is
            // returned.
            null
        }
    }
}
