/*
 * A single callable whose fixed kind picks one of three jobs: filling a LazyListScope with a list
 * section, appending the items as one JSON string to a ParametersBuilder, or looking up one item
 * by position, id or regex match. Section kinds call the Compose items function with the row
 * count, a key object, a content-type accessor and a row composable, all built over the same items
 * list, so they must agree on its element type. Placeholder, header and footer items are added
 * around the rows. Section and builder kinds return Unit, while lookup kinds return the value they
 * find.
 */
package app.notifications

import androidx.compose.foundation.lazy.LazyListScope
import app.config.SerialModules
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.cache.relation.ContentWithAuthors
import app.data.EntityKeys
import app.entity.HistoryLog
import app.entity.Notification
import app.entity2.ByteColumn
import app.entity2.IndexedColumn
import app.entity2.IntColumn
import app.entity2.ScalarColumn
import app.lazy.IndexedKey
import app.lazy.ItemKeySelector
import app.lists.ContentTypeAdapter
import app.lists.IndexedKeyAdapter
import app.report.ui.ReportsSelector
import app.screens.ScreenComposables
import app.screens.ScreenKeys
import app.widgets.ListFooters
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The items list is untyped, and each kind casts it or its elements to the type it expects, so a
 * list of the wrong type fails with ClassCastException only when invoked.
 */
class NotificationListBuilder(
    val items: List<*>,
    val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The kind is set at construction, so one instance does the same job every time it is
        // called.
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                // The header is added before the rows, so it stays the first list entry even when
                // the list is empty.
                scope.item(content = NotificationsComposables.header)
                // Arguments follow the Compose order of count, key, content type and item content;
                // ListItemAccessor kind 0 falls to its else branch, so every row here reports a
                // null content type.
                scope.items(
                    items.size,
                    IndexedKey(1, ItemKeySelector(4), items),
                    ListItemAccessor(items, 0),
                    a1.d_2(ListItemContent(items, 0), true, 802480018)
                )
            }
            // Kinds 1 to 3 differ only in the numbers given to IndexedKey and RowKeys and in the
            // accessor kind.
            1 -> {
                val scope = arg as LazyListScope
                scope.items(
                    items.size,
                    IndexedKey(2, RowKeys(11, 0), items),
                    ListItemAccessor(items, 1),
                    a1.d_2(ListItemContent(items, 1), true, 2039820996)
                )
            }
            2 -> {
                val scope = arg as LazyListScope
                scope.items(
                    items.size,
                    IndexedKey(3, RowKeys(19, 0), items),
                    ListItemAccessor(items, 2),
                    a1.d_2(ListItemContent(items, 2), true, 2039820996)
                )
            }
            3 -> {
                val scope = arg as LazyListScope
                scope.items(
                    items.size,
                    IndexedKey(4, RowKeys(24, 0), items),
                    ListItemAccessor(items, 3),
                    a1.d_2(ListItemContent(items, 3), true, 2039820996)
                )
            }
            4 -> {
                val scope = arg as LazyListScope
                // The placeholder is added only when the list is empty, and the items call after
                // it then adds zero rows.
                if (items.isEmpty()) {
                    scope.item(content = NotificationsComposables.emptyItem)
                }
                scope.items(
                    items.size,
                    IndexedKey(12, EntryKeys(14), items),
                    ListItemAccessor(items, 11),
                    a1.d_2(ListItemContent(items, 10), true, 2039820996)
                )
            }
            // Kinds 5 and 6 return the element at an Int position unchanged, and an index outside
            // the list throws IndexOutOfBoundsException.
            5 -> return items[arg as Int]
            6 -> return items[arg as Int]
            // Each builder kind serializes the whole list with the shared Json instance, and
            // Ktor's append adds the string to any values already stored under that name.
            7 -> (arg as ParametersBuilder).append("historyLogs", SerialModules.json.encodeToString(ListSerializer(HistoryLog.serializer(IntColumn.serializer())), items as List<HistoryLog<IntColumn>>))
            8 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            9 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            10 -> (arg as ParametersBuilder).append("historyLogs", SerialModules.json.encodeToString(ListSerializer(HistoryLog.serializer(ByteColumn.serializer())), items as List<HistoryLog<ByteColumn>>))
            11 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            12 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            13 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            14 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            // The three parameters are appended in order: ids as JSON, sandbox as the text "false"
            // from Boolean.toString, and batch as "true".
            15 -> (arg as ParametersBuilder).apply {
                append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
                append("sandbox", false.toString())
                append("batch", "true")
            }
            16 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            17 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            18 -> (arg as ParametersBuilder).append("ids", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            // This is the only kind that encodes whole Notification objects, and it does so under
            // the name ns.
            19 -> (arg as ParametersBuilder).append("ns", SerialModules.json.encodeToString(ListSerializer(Notification.serializer()), items as List<Notification>))
            20 -> (arg as ParametersBuilder).append("userIds", SerialModules.json.encodeToString(ListSerializer(Long.serializer()), items as List<Long>))
            21 -> (arg as ParametersBuilder).append("historyLogs", SerialModules.json.encodeToString(ListSerializer(HistoryLog.serializer(IndexedColumn.serializer())), items as List<HistoryLog<IndexedColumn>>))
            22 -> (arg as ParametersBuilder).append("historyLogs", SerialModules.json.encodeToString(ListSerializer(HistoryLog.serializer(IndexedColumn.serializer())), items as List<HistoryLog<IndexedColumn>>))
            23 -> {
                val scope = arg as LazyListScope
                scope.items(
                    items.size,
                    IndexedKey(22, EntityKeys(22), items),
                    ListItemAccessor(items, 22),
                    a1.d_2(ListItemContent(items, 11), true, 802480018)
                )
                // The footer is added after the rows, so it is always the last list entry.
                scope.item(content = ListFooters.footer)
            }
            24 -> (arg as ParametersBuilder).append("historyLogs", SerialModules.json.encodeToString(ListSerializer(HistoryLog.serializer(ScalarColumn.serializer())), items as List<HistoryLog<ScalarColumn>>))
            25 -> {
                // The first group holds a 1-based position in the list
                val match = arg as MatchResult
                // Because groupValues[0] is the whole match, a group 1 of "3" gives index 2, the
                // third item. A group of "0" gives -1, and text that is not a number throws
                // NumberFormatException.
                val index = match.groupValues[1].toInt() - 1
                return items[index] as CharSequence
            }
            26 -> {
                val id = arg as Long
                // The search is linear by content id: it returns the first match when ids repeat
                // and null when none match.
                return items.firstOrNull { (it as ContentSimpleWithAuthorsSimple).content.id == id } as ContentSimpleWithAuthorsSimple?
            }
            // The result is the item's content id, not the item itself.
            27 -> return (items[arg as Int] as ContentWithAuthors).content.id
            28 -> {
                val scope = arg as LazyListScope
                // This section uses IndexedKeyAdapter and ContentTypeAdapter in place of the
                // IndexedKey and ListItemAccessor pair used above.
                scope.items(
                    items.size,
                    IndexedKeyAdapter(21, ReportsSelector(12), items),
                    ContentTypeAdapter(items, 17),
                    a1.d_2(ListItemContent(items, 15), true, 802480018)
                )
            }
            else -> {
                // Any kind not listed, meaning below 0 or above 28, ends up here and treats arg as
                // a LazyListScope.
                val scope = arg as LazyListScope
                if (items.isEmpty()) {
                    scope.item(content = ScreenComposables.emptyItem)
                }
                scope.items(
                    items.size,
                    IndexedKeyAdapter(22, ScreenKeys(14), items),
                    ContentTypeAdapter(items, 19),
                    a1.d_2(ListItemContent(items, 17), true, 2039820996)
                )
                // When the list is empty, the result is the placeholder followed directly by this
                // footer.
                scope.item(content = ScreenComposables.footer)
            }
        }
        // Section and builder kinds fall through to this line, while every lookup kind has already
        // returned.
        return Unit
    }
}
