/*
 * Provides observable queries over the interaction_reward_records table. Each one passes the
 * database, that table name and a query object to RoomFlows.createFlow.
 */
package app.content

import app.compat.SwitchHolder
import app.data.AppDatabase
import app.flow.QueryFlow
import app.util3.RoomFlows
import app.util5.AppUtils

class RewardRecordDao(database: AppDatabase) {
    val db = database
    val cache = SwitchHolder(
        11,
        TableInsertAdapter(
            22
        ),
        EntityUpdateAdapter(22),
    )

    /**
     * The two single-id queries differ only in the trailing int passed to RecordIdQuery, 5 here
     * and 4 below.
     */
    fun observeRecordsById(
        id: Long
    ): QueryFlow = RoomFlows.createFlow(
        db,
        false,
        arrayOf(
            "interaction_reward_records"
        ),
        RecordIdQuery(
            id,
            5
        )
    )

    fun observeRecordById(
        id: Long
    ): QueryFlow = RoomFlows.createFlow(
        db,
        false,
        arrayOf(
            "interaction_reward_records"
        ),
        RecordIdQuery(
            id,
            4
        )
    )

    fun observeRecordsByIds(
        recordIds: List<Long>
    ): QueryFlow {
        val sql = buildString {
            append("SELECT * FROM interaction_reward_records WHERE id IN (")
            // The placeholder count follows recordIds.size, and the ids go to RecordQuery
            // separately rather than into the SQL text.
            AppUtils.appendPlaceholders(recordIds.size, this)
            append(")")
        }
        return RoomFlows.createFlow(
            db,
            false,
            arrayOf(
                "interaction_reward_records"
            ),
            RecordQuery(
                sql,
                recordIds,
                5
            )
        )
    }
}
