/*
 * Builds an id-list query on groups, one placeholder per id, and hands the SQL plus the same ids
 * to BoundQueryDispatcher inside a flow on the groups table.
 */
package app.content

import app.compat.SwitchHolder
import app.database.AppDatabase
import app.entity.Group
import app.util3.RoomFlows
import app.util5.AppUtils
import kotlinx.coroutines.flow.Flow

 class GroupQueryRepository(private val database: AppDatabase) {
    val observable = SwitchHolder(
        11,
        CacheEntryFactory(11),
        CacheEntryFactory2(11)
    )

    fun queryGroups(groupIds: List<Any?>): Flow<List<Group>> {
        val idInClause = buildString {
            append("SELECT * FROM `groups` WHERE id IN (")
            // The placeholder count is taken from groupIds.size, so three ids give three slots.
            AppUtils.appendPlaceholders(groupIds.size, this)
            append(")")
        }.toString()

        return RoomFlows.createFlow(
            database,
            inTransaction = false,
            tables = arrayOf("groups"),
            block = BoundQueryDispatcher(idInClause, groupIds, 0)
        )
    }
}
