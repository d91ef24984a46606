/*
 * Counts rows for one key and a collection of ids, passing the key at index 1 and each id as a
 * Long at indices 2, 3 and so on in iteration order.
 */
package app.content

class CountByIdsQuery(
    private val sql: String,
    private val key: Long,
    private val ids: Collection<Int>,
    // Selects the call site; every variant runs the same query.
    private val variant: Int
) : Function1<P4.a_2, Int> {
    override fun invoke(connection: P4.a_2): Int {
        return connection.z0(sql).use { statement ->
            var binderIndex = 1
            statement.c(binderIndex, key)

            binderIndex = 2

            for (id in ids) {
                statement.c(binderIndex, id.toLong())
                binderIndex++
            }

            // If there is no result row, the count is 0.
            if (statement.v0()) {
                statement.getLong(0).toInt()
            } else {
                0
            }
        }
    }
}
