/*
 * Streams the relations stored for userId to a collector, and first refetches relations from the
 * API when shouldFetch accepts the first stored value. The stored flow is the relation query
 * passed through Pb.z_2.n. A wrapped Unit goes out first, and the first value is emitted again
 * after any request. On success the body is saved through the provider's writer and the fanStore
 * sync step for syncTime runs before the relations are observed again.
 */
package app.sync2

import app.article.ArticleApi
import app.content.FactoryHolder8
import app.content.UserRelationDao
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import app.util2.GeneralUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Same pipeline as [PageLoadCollector] for the relations of [userId]. A successful result is
 * saved and followed by the sync step of [fanStore] for [syncTime].
 */
class TimedPageLoadCollector(
    val shouldFetch: NonEmptyWaiter,
    val userId: Long,
    val fanStore: FanStore,
    val syncTime: Long,
) : SuspendLambda(2) {

    override suspend fun invoke(collector: FlowCollector<ObjectStringPairFirst>) {
        collector.emit(HashCombiner.wrap(Unit, null, null))
        // Each branch that needs fresh values builds this mapped flow again rather than reusing
        // localFlow.
        val localFlow = Pb.z_2.n(UserRelationDao.observeRelations(FactoryHolder8.getInstance(), userId))
        val localData = localFlow.first()

        if (!shouldFetch.invoke(localData)) {
            FlowKt.ensureActive(collector)
            localFlow.collect(FlowEmitter(collector, 16))
            return
        }

        // The request takes no userId; only the stored side is filtered by it.
        val apiResult = ArticleApi.relations.fetchRelations()
        collector.emit(ObjectStringPairFirst(localData, null))
        when (apiResult) {
            is ApiSuccessResponse<*> -> {
                DataSyncWriterProvider.get().saveRelations(apiResult.body as List<Any?>)
                // This runs after the save and before ensureActive and the re-read of the
                // relations.
                GeneralUtils.runSuspended(fanStore.followSyncTimeKey(syncTime))
                FlowKt.ensureActive(collector)
                Pb.z_2.n(UserRelationDao.observeRelations(FactoryHolder8.getInstance(), userId))
                    .collect(FlowEmitter(collector, 14))
            }
            is IntegerBox -> {
                FlowKt.ensureActive(collector)
                Pb.z_2.n(UserRelationDao.observeRelations(FactoryHolder8.getInstance(), userId))
                    .collect(FlowEmitter(collector, 15))
            }
            is ApiErrorResponse<*> -> {
                FlowKt.ensureActive(collector)
                // The error branch keeps the first flow and passes the response to
                // MappingCollector.
                localFlow.collect(MappingCollector(collector, apiResult, 2))
            }
        }
    }
}
