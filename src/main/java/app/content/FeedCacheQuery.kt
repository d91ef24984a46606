/*
 * Runs one of several single-argument operations chosen by kind, with the constructor's argument
 * as the only parameter. Kinds 0 to 6 treat the input as a SQLiteConnection and run one statement
 * each on feed_cache or messages, with argument bound as the text parameter. Kind 7 treats the
 * input as a line of text and indents it with argument. Every other kind treats the input as a
 * SemanticsPropertyReceiver and writes argument into its semantics. An input of the wrong type for
 * the kind throws ClassCastException.
 */
package app.content

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.entity.Message

/** Single-argument lambda bodies selected by [kind]: Room queries on feed_cache and messages, line indenting, and Compose semantics setters. */

class FeedCacheQuery(val argument: String, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on kind: a List, Unit, a nullable Long, a nullable Message or a
     * String. Callers must cast the result to match the kind they built.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
                // SELECT * FROM feed_cache WHERE scope = ? ORDER BY orderIdx ASC
                val connection = input as SQLiteConnection
                // Close the statement in finally so it is released even when a column lookup or a
                // row read throws.
                val stmt = connection.prepare("SELECT * FROM feed_cache WHERE scope = ? ORDER BY orderIdx ASC")
                try {
                    stmt.bindText(1, argument)
                    // Look up each column index by name once, before stepping, so the order of the
                    // table's columns does not matter. A missing column throws before any row is
                    // read.
                    val keyIdx = getColumnIndexOrThrow(stmt, "key")
                    val scopeIdx = getColumnIndexOrThrow(stmt, "scope")
                    val scoreIdx = getColumnIndexOrThrow(stmt, "score")
                    val orderIdx = getColumnIndexOrThrow(stmt, "orderIdx")
                    val fetchedAtIdx = getColumnIndexOrThrow(stmt, "fetchedAt")
                    val result = mutableListOf<FeedCacheEntity>()
                    // Each step moves to the next row, in ascending orderIdx. A scope with no rows
                    // returns an empty list.
                    while (stmt.step()) {
                        result.add(
                            FeedCacheEntity(
                                key = stmt.getText(keyIdx),
                                scope = stmt.getText(scopeIdx),
                                score = stmt.getDouble(scoreIdx),
                                orderIdx = stmt.getLong(orderIdx),
                                fetchedAt = stmt.getLong(fetchedAtIdx),
                            )
                        )
                    }
                    result
                } finally { stmt.close() }
              }
        1 -> {
                // DELETE FROM feed_cache WHERE scope = ?
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM feed_cache WHERE scope = ?")
                // A single step runs the delete. Deleting zero rows is not an error, and this
                // branch returns Unit either way.
                try { stmt.bindText(1, argument); stmt.step() } finally { stmt.close() }
                Unit
              }
        2 -> {
                // SELECT key FROM feed_cache WHERE scope = ?
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("SELECT `key` FROM feed_cache WHERE scope = ?")
                try {
                    stmt.bindText(1, argument)
                    val result = mutableListOf<String>()
                    // Index 0 is key, because it is the only column selected.
                    while (stmt.step()) { result.add(stmt.getText(0)) }
                    result
                } finally { stmt.close() }
              }
        3 -> {
                // SELECT MIN(orderIdx) FROM feed_cache WHERE scope = ?
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("SELECT MIN(orderIdx) FROM feed_cache WHERE scope = ?")
                try {
                    stmt.bindText(1, argument)
                    // The aggregate always gives one row, but MIN over zero matching rows is NULL.
                    // So an empty scope returns null rather than 0. For orderIdx values 5, 2 and 9
                    // the result is 2.
                    if (stmt.step() && !stmt.isNull(0)) stmt.getLong(0) else null
                } finally { stmt.close() }
              }
        4 -> {
                // SELECT MAX(orderIdx) FROM feed_cache WHERE scope = ?
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("SELECT MAX(orderIdx) FROM feed_cache WHERE scope = ?")
                try {
                    stmt.bindText(1, argument)
                    // Works like the MIN branch, but returns the largest orderIdx: 9 for the
                    // values 5, 2 and 9. An empty scope also returns null.
                    if (stmt.step() && !stmt.isNull(0)) stmt.getLong(0) else null
                } finally { stmt.close() }
              }
        5 -> {
                // DELETE FROM messages WHERE uuid = ?
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM messages WHERE uuid = ?")
                // Deletes by uuid and returns Unit whether or not a row matched.
                try { stmt.bindText(1, argument); stmt.step() } finally { stmt.close() }
                Unit
              }
        6 -> {
                // SELECT * FROM messages WHERE uuid = ?
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("SELECT * FROM messages WHERE uuid = ?")
                try {
                    stmt.bindText(1, argument)
                    val uuidIdx = getColumnIndexOrThrow(stmt, "uuid")
                    val idIdx = getColumnIndexOrThrow(stmt, "id")
                    val fromUserIdIdx = getColumnIndexOrThrow(stmt, "fromUserId")
                    val targetTypeIdx = getColumnIndexOrThrow(stmt, "targetType")
                    val targetIdIdx = getColumnIndexOrThrow(stmt, "targetId")
                    val syncNumIdx = getColumnIndexOrThrow(stmt, "syncNum")
                    val typeIdx = getColumnIndexOrThrow(stmt, "type")
                    val contentIdx = getColumnIndexOrThrow(stmt, "content")
                    val durationIdx = getColumnIndexOrThrow(stmt, "duration")
                    val createTimeIdx = getColumnIndexOrThrow(stmt, "createTime")
                    val stateIdx = getColumnIndexOrThrow(stmt, "state")
                    val sendStateIdx = getColumnIndexOrThrow(stmt, "sendState")
                    val sendErrorIdx = getColumnIndexOrThrow(stmt, "sendError")
                    // Only the first row is read. If no row has this uuid, the branch returns
                    // null.
                    if (stmt.step()) {
                        // type, duration and sendError are checked with isNull and stay null. The
                        // other Byte fields go through toInt().toByte(), which keeps only the low
                        // 8 bits, so a stored 300 reads back as 44.
                        Message(
                            uuid = stmt.getText(uuidIdx),
                            id = stmt.getLong(idIdx),
                            fromUserId = stmt.getLong(fromUserIdIdx),
                            targetType = stmt.getLong(targetTypeIdx).toInt().toByte(),
                            targetId = stmt.getLong(targetIdIdx),
                            syncNum = stmt.getLong(syncNumIdx).toInt(),
                            type = if (stmt.isNull(typeIdx)) null else stmt.getLong(typeIdx).toInt().toByte(),
                            content = stmt.getText(contentIdx),
                            duration = if (stmt.isNull(durationIdx)) null else stmt.getLong(durationIdx).toInt(),
                            createTime = stmt.getLong(createTimeIdx),
                            state = stmt.getLong(stateIdx).toInt().toByte(),
                            sendState = stmt.getLong(sendStateIdx).toInt().toByte(),
                            sendError = if (stmt.isNull(sendErrorIdx)) null else stmt.getText(sendErrorIdx),
                        )
                    } else null
                } finally { stmt.close() }
              }
        7 -> {
                // Prefixes a line with the indent; blank lines become the longer of the line and the indent
                val line = input as String
                // An empty or all-whitespace line is padded out to the length of the indent, not
                // prefixed. With an indent of four spaces, a two-space line becomes the four-space
                // indent, a six-space line stays unchanged, and "x" becomes "    x".
                if (line.isBlank()) {
                    if (line.length >= argument.length) line else argument
                } else argument + line
              }
        8 -> {
                (input as SemanticsPropertyReceiver).contentDescription = argument
                Unit
              }
        9 -> {
                (input as SemanticsPropertyReceiver).stateDescription = argument
                Unit
              }
        10 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                // Marks the described node as an image, so accessibility services announce it as
                // one.
                receiver.role = Role.Image
                Unit
              }
        11 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.stateDescription = argument
                // Sets the traversal index to 0f, which orders this node against siblings that
                // have other traversal indexes.
                receiver.traversalIndex = 0f
                Unit
              }
        12 -> {
                val receiver = input as SemanticsPropertyReceiver
                // An assertive live region makes accessibility services announce changes to this
                // node at once, including the state description set next.
                receiver.liveRegion = LiveRegionMode.Assertive
                receiver.stateDescription = argument
                Unit
              }
        13 -> {
                (input as SemanticsPropertyReceiver).error(argument)
                Unit
              }
        else -> {
                // Any kind not handled above acts like kind 10: it sets argument as the content
                // description and sets the role to image.
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                receiver.role = Role.Image
                Unit
              }
    }
}
