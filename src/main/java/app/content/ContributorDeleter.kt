/*
 * Deletes contributor rows from the given database, either from a collection passed to
 * DaoItemsBlock or by matching contentId against a list of ids.
 */
package app.content

import app.dao.DaoItemsBlock

class ContributorDeleter(
    val database: C4.F_2
) {
    val deleteByIdHelper = A5.a_2(11, InsertBinder(7), UpdateBinder(7))

    /**
     * The argument must be an ArrayList at runtime, or the cast throws ClassCastException.
     */
    suspend fun deleteContributorsInTransaction(
        contributors: Collection<*>
    ): Any? = com.bumptech.glide.f_2.q(
        database,
        false,
        true,
        DaoItemsBlock(17, this, contributors as ArrayList<*>)
    )

    suspend fun deleteByContentIds(contentIds: ArrayList<Int>) {
        val sql = buildString {
            append("DELETE FROM ")
            append("contributors")
            append(" WHERE ")
            append("contentId")
            append(" IN (")
            y5.b_2.d(contentIds.size, this)
            append(")")
        }

        com.bumptech.glide.f_2.q(database, false, true, IdsStatementQuery(sql, contentIds, 1))
    }
}
