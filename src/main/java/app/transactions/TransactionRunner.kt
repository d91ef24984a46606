package app.transactions

import C4.F_2
import C4.L_2
import Mb.B_2

// Runs the query on a connection taken inside a transaction.
internal fun F_2.runTransaction(
    sql: String,
    query: L_2
): suspend (B_2) -> Any? = {
    l(true, transactionBody(sql, query))
}
