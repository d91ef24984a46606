/*
 * An SqlStatement over a native statement handle from the bundled SQLite driver that forwards
 * binds, steps, resets and column reads to it. Each operation except close first checks a volatile
 * closed flag and raises error 21 once closed. close releases the handle at most once, and the
 * statement cannot be used after that.
 */
package app.sqlite

import androidx.sqlite.driver.bundled.BundledSQLiteStatementKt
import app.sql.SqlStatement
import app.sqlcore.SqlErrors

internal class BundledStatement(private val handle: Long) : SqlStatement {
    @Volatile
    private var isClosed = false
    override fun bindText(i: Int, value: String) {
        checkNotClosed()
        BundledSQLiteStatementKt.d(handle, i, value)
    }

    override fun bindLong(i: Int, l: Long) {
        checkNotClosed()
        BundledSQLiteStatementKt.b(handle, i, l)
    }

    override fun getText(index: Int): String {
        checkNotClosed()
        return BundledSQLiteStatementKt.k(index, handle)
    }

    /**
     * Repeated close calls skip the native release, so the handle is freed at most once.
     */
    override fun close() {
        if (!isClosed) {
            BundledSQLiteStatementKt.e(handle)
        }
        isClosed = true
    }

    /**
     * The value comes before the index here, unlike the other bind methods, so callers must pass
     * the arguments in this order.
     */
    override fun bindDouble(d: Double, i: Int) {
        checkNotClosed()
        BundledSQLiteStatementKt.a(handle, i, d)
    }

    override fun bindNull(i: Int) {
        checkNotClosed()
        BundledSQLiteStatementKt.c(i, handle)
    }

    override fun getColumnCount(): Int {
        checkNotClosed()
        return BundledSQLiteStatementKt.f(handle)
    }

    override fun getColumnName(index: Int): String {
        checkNotClosed()
        return BundledSQLiteStatementKt.g(index, handle)
    }

    override fun getDouble(index: Int): Double {
        checkNotClosed()
        return BundledSQLiteStatementKt.i(index, handle)
    }

    override fun getLong(index: Int): Long {
        checkNotClosed()
        return BundledSQLiteStatementKt.j(index, handle)
    }

    override fun isNull(index: Int): Boolean {
        checkNotClosed()
        return BundledSQLiteStatementKt.h(index, handle) == 5
    }

    override fun reset() {
        checkNotClosed()
        BundledSQLiteStatementKt.l(handle)
    }

    override fun step(): Boolean {
        checkNotClosed()
        return BundledSQLiteStatementKt.m(handle)
    }

    /**
     * Shared guard that every forwarding method calls before touching the handle.
     */
    private fun checkNotClosed() {
        if (isClosed) {
            SqlErrors.throwError(21, "statement is closed")
        }
    }
}
