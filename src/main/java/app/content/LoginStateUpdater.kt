/*
 * Performs one of two actions, chosen by which constructor was used: an UPDATE of a user's
 * auto_logins row, or appending ids, sandbox and batch entries to a parameters builder.
 */
package app.content

import P4.SQLiteConnection
import Qa.ParametersBuilder
import app.config.SerialModules
import app.dispatch.LongSerializer

// kind 0 updates the stored auto-login flag, kind 1 fills request parameters
class LoginStateUpdater private constructor(
    private val kind: Int,
    private val id: Long,
    private val flag: Boolean,
) : Function1<Any?, Any?> {
    /**
     * Putting id first selects kind 1; the other constructor swaps the argument order and selects
     * kind 0.
     */
    constructor(id: Long, flag: Boolean) : this(1, id, flag)

    constructor(flag: Boolean, id: Long) : this(0, id, flag)

    /**
     * The argument is cast to the type the kind needs, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // true is stored as 1 and false as 0.
            val isLogin = if (flag) 1 else 0
            val connection = o as SQLiteConnection
            val statement = connection.prepare("UPDATE auto_logins SET isLogin = ? WHERE userId = ?")
            try {
                statement.bindLong(1, isLogin.toLong())
                statement.bindLong(2, id)
                statement.step()
                // The value of v7.a_2.m(connection) becomes the invoke result for kind 0, while
                // kind 1 returns Unit.
                v7.a_2.m(connection)
            } finally {
                statement.close()
            }
        }
        else -> {
            val parametersBuilder = o as ParametersBuilder
            // ids holds a one-element list containing this id, encoded as text.
            parametersBuilder.append("ids", SerialModules.lazyModule.encodeToString(
                nc.d_2(LongSerializer, 0), listOf(id)))
            parametersBuilder.append("sandbox", flag.toString())
            parametersBuilder.append("batch", "false")
            Unit
        }
    }
}
