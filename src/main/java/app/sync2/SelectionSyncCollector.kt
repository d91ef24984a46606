/*
 * Runs as a suspend function object that feeds a flow collector. It emits an initial value, then
 * reads the first snapshot of stored records for `ids` and checks whether that snapshot matches
 * `expected` and, when `selected` is non-empty, whether its pending records match `selected`. If
 * both match, it keeps following the stored records. If not, it fetches the missing and extra ids
 * remotely and emits the old snapshot. A success result is stored and then reloaded, and the other
 * result types are handled by their own branches.
 */
package app.sync2

import app.article.InteractionApi
import app.content.FactoryHolder0
import app.entity.RewardRecord
import app.entity.RewardType
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.network.IllegalRequestException
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull

class SelectionSyncCollector(
    private val ids: List<String>,
    private val selected: List<String>,
    private val expected: List<String>,
    private val baseItems: List<String>,
    private val extraItems: List<String>,
) : suspend (FlowCollector<ObjectStringPairFirst>) -> Unit {

    /**
     * Keeps list order and duplicates, so callers convert to a set before comparing.
     */
    private fun List<RewardRecord>.idSet() = map { it.id }

    override suspend fun invoke(collector: FlowCollector<ObjectStringPairFirst>) {
        collector.emit(HashCombiner.buildInitial(Unit, null, null))

        val observed = FactoryHolder0.getInstance().observeRecordsByIds(ids).distinctUntilChanged()
        val records = observed.firstOrNull()

        // Refetch when the stored records don't match the requested selection.
        val needsRefresh = if (selected.isEmpty()) {
            // A null snapshot from an empty flow never equals a set, so it forces a refresh; ids
            // [b,a] against expected [a,b] compare equal.
            records?.idSet()?.toSet() != expected.toSet()
        } else {
            val pending = records?.filter { it.type == RewardType.PENDING }
            val pendingIds = pending?.idSet()?.toSet()
            pendingIds != selected.toSet() ||
                records?.idSet()?.toSet() != expected.toSet()
        }

        if (!needsRefresh) {
            observed.collect(collector.stageInvoker(5))
            return
        }

        val localIds = records?.idSet().orEmpty()
        // Example: base [a,b,c], local [a], extra [c,d] gives [b,c,c,d], which distinct() reduces
        // to [b,c,d].
        val remoteIds = (baseItems - localIds) + extraItems
        val result = InteractionApi.fetchResults(remoteIds.distinct())
        collector.emit(ObjectStringPairFirst(records, null))

        when (result) {
            is ApiSuccessResponse -> FactoryHolder0.getInstance().insertRecords(result.body)
            is IntegerBox -> {
                FactoryHolder0.getInstance().observeRecordsByIds(ids).distinctUntilChanged()
                    .collect(collector.stageInvoker(4))
                return
            }
            is ApiErrorResponse -> {
                observed.collect(flowHolder(result, collector))
                return
            }
            else -> throw IllegalRequestException()
        }

        // Collects a fresh observation after the insert, rather than `observed`, so the inserted
        // rows are included.
        val reloaded = FactoryHolder0.getInstance().observeRecordsByIds(ids).distinctUntilChanged()
        reloaded.collect(collector.stageInvoker(3))
    }

}
