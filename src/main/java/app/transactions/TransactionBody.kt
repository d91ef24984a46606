package app.transactions

import A0.k0_2
import C4.L_2
import C4.P_2

// Prepares the given SQL on the connection and hands the statement to the query.
internal fun transactionBody(
    sql: String,
    query: L_2
): suspend (P_2) -> Any? = { connection ->
    connection.b(sql, k0_2(24, query))
}
