/*
 * Exposes report reasons as flows over report_reasons, with one flow for all rows and three
 * narrowed by the id's top byte. It replaces stored reasons with a delete followed by a
 * ConnectionTask write. SQL and row mapping come from QueryDispatcher, chosen by index.
 */
package app.content

import app.compat.SwitchHolder
import app.database.AppDatabase
import app.entity.ReportReason
import app.util3.RoomFlows
import com.bumptech.glide.f_2
import kotlinx.coroutines.flow.Flow

class ReportReasonRepository(private val database: AppDatabase) {

    companion object {
        /**
         * Both are sequential suspend calls, so the list task starts only after the delete call
         * returns; both pass the same two flags to f_2.q.
         */
        suspend fun refreshReasons(repository: ReportReasonRepository, reasons: List<Any?>) {
            // 先清空 report_reasons，再把新列表交给后续任务处理
            f_2.q(repository.database, QueryDispatcher(3), false, true)
            f_2.q(repository.database, ConnectionTask(8, repository, reasons), false, true)
        }
    }


    val observable = SwitchHolder(
        11,
        CacheEntryFactory(21),
        CacheEntryFactory2(21)
    )

    fun observeAll(): Flow<List<ReportReason>> {
        return RoomFlows.createFlow(
            database,
            inTransaction = false,
            tables = arrayOf("report_reasons"),
            block = QueryDispatcher(0)
        )
    }
    /**
     * Index 1 matches ids whose top byte is 0x01, such as 0x01000007.
     */
    fun observeType1(): Flow<List<ReportReason>> {
        return RoomFlows.createFlow(
            database,
            inTransaction = false,
            tables = arrayOf("report_reasons"),
            block = QueryDispatcher(1)
        )
    }
    fun observeType2(): Flow<List<ReportReason>> {
        return RoomFlows.createFlow(
            database,
            inTransaction = false,
            tables = arrayOf("report_reasons"),
            block = QueryDispatcher(2)
        )
    }
    /**
     * Uses index 4, not 3, because 3 is the delete that refreshReasons runs.
     */
    fun observeType3(): Flow<List<ReportReason>> {
        return RoomFlows.createFlow(
            database,
            inTransaction = false,
            tables = arrayOf("report_reasons"),
            block = QueryDispatcher(4)
        )
    }
}
