/*
 * Implements a function over a SQLite connection that binds a key and then a set of ids to a
 * caller-supplied query and reads back a single integer. The statement is closed on every path, so
 * each call prepares and releases its own statement.
 */
package app.content

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Runs [sql] with [key] and [ids] bound and returns the first column of the first row, or 0.
class DraftCountQuery(
    val sql: String,
    val key: Long,
    val ids: Set<Int>,
    val variant: Int
): Function1<SQLiteConnection, Int> {
    /**
     * Binds key at index 1 and the ids from index 2 in the set's iteration order; for example key
     * 7 and ids {3, 5} fill parameters 1, 2 and 3 with 7, 3 and 5.
     */
    public override operator fun invoke(connection: SQLiteConnection): Int {
        var _stmt: SQLiteStatement
        // Variant 0 and every other value run the same binding and reading steps.
        when (variant) {
            0 -> {
                _stmt = connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    var _argIndex_1: Int = 2
                    for (_item: Int in ids) {
                        _stmt.bindLong(_argIndex_1, _item.toLong())
                        _argIndex_1++
                    }

                    val _result: Int
                    // With no row the result is 0; otherwise column 0 is read as a Long and
                    // narrowed to Int, so values outside the Int range wrap.
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }

                    return (_result)
                }
                finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    _stmt.close()
                }

            }


            else -> {
                _stmt = connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    var _argIndex_1: Int = 2
                    for (_item: Int in ids) {
                        _stmt.bindLong(_argIndex_1, _item.toLong())
                        _argIndex_1++
                    }

                    val _result: Int
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }

                    return (_result)
                }
                finally {
                    _stmt.close()
                }

            }

        }

    }
}
