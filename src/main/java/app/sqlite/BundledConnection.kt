/*
 * An SqlConnection over a native handle from the bundled SQLite driver that prepares statements
 * wrapped as BundledStatement. A volatile closed flag makes prepare and inTransaction raise error
 * 21 once closed.
 */
package app.sqlite

import androidx.sqlite.driver.bundled.BundledSQLiteConnectionKt
import app.sql.SqlConnection
import app.sql.SqlStatement
import app.sqlcore.SqlErrors

internal class BundledConnection(private val handle: Long) : SqlConnection {
    @Volatile
    private var isClosed = false
    override fun prepare(sql: String): SqlStatement {
        if (isClosed) {
            SqlErrors.throwError(21, "connection is closed")
        }
        return BundledStatement(BundledSQLiteConnectionKt.d(handle, sql))
    }

    override fun inTransaction(): Boolean {
        if (isClosed) {
            SqlErrors.throwError(21, "connection is closed")
        } else {
            return BundledSQLiteConnectionKt.b(handle)
        }
    }

    /**
     * The native close runs only on the first call; later calls just keep the flag set.
     */
    override fun close() {
        if (!isClosed) {
            BundledSQLiteConnectionKt.a(handle)
        }
        isClosed = true
    }
}
