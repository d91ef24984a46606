/*
 * Maps each upstream value to a replacement flow and forwards all of that flow's elements into the
 * collector, with the branch fixed by caseIndex at construction. Cases 0 through 7 read the value
 * as a nullable Long id: a null id gets a fallback flow, and a non-null id gets a flow built from
 * the service returned by AppServiceHolder. Any other index reads the value as a list of
 * AutoLogin. As a transformLatest body, each emitAll runs until its source completes or a newer
 * upstream value cancels it.
 */
package app.comic.follow

import Pb.E_2
import app.entity.AutoLogin
import flows.Placeholder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.model.ErrorCollectorCoroutine
import app.model.ObjectStringPairSecond
import app.sync2.AppServiceHolder
import app.sync2.CacheRepository
import app.sync2.DefaultScopeHolder
import app.sync2.FanPageFlowCollector
import app.sync2.FollowSync
import app.sync2.NonEmptyWaiter
import app.sync2.SyncDueCheck
import app.sync2.TimedPageLoadCollector
import app.ui2.HashCombiner

/**
 * Latest-value transform shared by several screens; [caseIndex] picks the flow
 * that is re-emitted for each incoming value.
 */
class DelayedFetchLambda(private val caseIndex: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> {
                // A non-Long value throws ClassCastException here, while null passes the nullable
                // cast.
                val uid = value as Long?
                val source: Flow<Any?> = if (uid == null) {
                    // For a null id, a Placeholder is emitted and no service is looked up.
                    Placeholder(4, ObjectStringPairSecond(null, null))
                } else {
                    val service = AppServiceHolder.getService()
                    // The same uid and service go both to SyncDueCheck and to
                    // FanPageFlowCollector, and that flow is passed to E_2 together with an
                    // ErrorCollectorCoroutine.
                    E_2(
                        flow(FanPageFlowCollector(SyncDueCheck(service, uid, null), null, uid, service, uid)),
                        ErrorCollectorCoroutine(3, null, 0)
                    )
                }
                collector.emitAll(source)
            }
            1 -> {
                val uid = value as Long?
                val source: Flow<Any?> = if (uid == null) {
                    // Unlike case 0, a null id here emits exactly one empty ObjectStringPairSecond
                    // through EmitValueLambda and then completes.
                    flow(EmitValueLambda())
                } else {
                    val service = AppServiceHolder.getService()
                    // This is the same shape as case 0, but it uses CacheRepository and
                    // TimedPageLoadCollector.
                    E_2(
                        flow(TimedPageLoadCollector(CacheRepository(service, uid, null), null, uid, service, uid)),
                        ErrorCollectorCoroutine(3, null, 0)
                    )
                }
                collector.emitAll(source)
            }
            // Cases 2 through 6 are identical. The elvis falls back to a Placeholder both when the
            // id is null and when flowForId returns null.
            2 -> {
                val uid = value as Long?
                val source: Flow<Any?> =
                    (if (uid != null) FollowSync.flowForId(AppServiceHolder.getService(), uid) else null)
                        ?: Placeholder(4, ObjectStringPairSecond(null, null))
                collector.emitAll(source)
            }
            3 -> {
                val uid = value as Long?
                val source: Flow<Any?> =
                    (if (uid != null) FollowSync.flowForId(AppServiceHolder.getService(), uid) else null)
                        ?: Placeholder(4, ObjectStringPairSecond(null, null))
                collector.emitAll(source)
            }
            4 -> {
                val uid = value as Long?
                val source: Flow<Any?> =
                    (if (uid != null) FollowSync.flowForId(AppServiceHolder.getService(), uid) else null)
                        ?: Placeholder(4, ObjectStringPairSecond(null, null))
                collector.emitAll(source)
            }
            5 -> {
                val uid = value as Long?
                val source: Flow<Any?> =
                    (if (uid != null) FollowSync.flowForId(AppServiceHolder.getService(), uid) else null)
                        ?: Placeholder(4, ObjectStringPairSecond(null, null))
                collector.emitAll(source)
            }
            6 -> {
                val uid = value as Long?
                val source: Flow<Any?> =
                    (if (uid != null) FollowSync.flowForId(AppServiceHolder.getService(), uid) else null)
                        ?: Placeholder(4, ObjectStringPairSecond(null, null))
                collector.emitAll(source)
            }
            7 -> {
                val uid = value as Long?
                val source: Flow<Any?> = if (uid == null) {
                    Placeholder(4, ObjectStringPairSecond(null, null))
                } else {
                    // NonEmptyWaiter.instance.value is read again for each incoming id, so each id
                    // uses the value current at that moment.
                    DefaultScopeHolder.flowFor(NonEmptyWaiter.instance.value, uid)
                }
                collector.emitAll(source)
            }
            else -> {
                // The cast is unchecked, so a wrong element type only fails once item.accessToken
                // is read.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<AutoLogin>
                // the service is looked up, but the id list alone is passed on
                AppServiceHolder.getService()
                // The list is presized to the input size, so three AutoLogins give capacity 3. An
                // empty input sends an empty list to flowForIds.
                val ids = ArrayList<Any?>(list.size)
                for (item in list) HashCombiner.addTo(item.accessToken, ids)
                collector.emitAll(FollowSync.flowForIds(ids))
            }
        }
    }
}
