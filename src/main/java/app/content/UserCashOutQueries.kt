/*
 * Writes and observes rows of user_cash_outs in database. Each upsert wraps its input in a
 * ConnectionTask and passes it, together with the current continuation, to q;
 * suspendCoroutineUninterceptedOrReturn lets that call either return the result at once or resume
 * the coroutine later. The companion functions pass each query to W9.k.k along with the
 * user_cash_outs table name.
 */
package app.content

import app.entity.UserCashOut
import app.state.CashOutStates
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class UserCashOutQueries(val database: C4.F_2) {
    val cashOutCache = A5.a_2(11, TableInsertAdapter(28), EntityUpdateAdapter(28))

    suspend fun upsertUser(cashOut: Any?): Any? {
        // The cast throws ClassCastException before any work starts if cashOut is not a
        // UserCashOut.
        val task = ConnectionTask(18, this, cashOut as UserCashOut)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            com.bumptech.glide.f_2.q(database, continuation, task, false, true)
        }
    }

    suspend fun upsertUsers(cashOuts: Collection<*>): Any? {
        val task = ConnectionTask(17, this, cashOuts)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            com.bumptech.glide.f_2.q(database, continuation, task, false, true)
        }
    }

    companion object {
        // Latest cash out of the user whose state is one of CashOutStates.states.
        @JvmStatic
        fun queryLatestCashOut(queries: UserCashOutQueries, userId: Long): E4.l_2<*> {
            val states = CashOutStates.states
            val builder = StringBuilder()
            builder.append("SELECT * FROM user_cash_outs WHERE userId = ? AND state IN (")
            y5.b_2.d(states.size, builder)
            // d completes the IN list from the state count, and StateFilteredCashOutQuery receives
            // the same states; ORDER BY id DESC LIMIT 1 keeps only the row with the highest id.
            val sql = builder.append(") ORDER BY id DESC LIMIT 1").toString()
            return W9.k.k(queries.database, false, arrayOf("user_cash_outs"), StateFilteredCashOutQuery(sql, userId, states))
        }

        @JvmStatic
        fun observeCashOuts(queries: UserCashOutQueries, userId: Long): E4.l_2<*> {
            return W9.k.k(queries.database, false, arrayOf("user_cash_outs"), UserIdQuery(userId, 10))
        }
    }
}
