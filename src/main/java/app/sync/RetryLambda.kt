/*
 * A suspend function object that holds several unrelated bodies, with kind choosing which one
 * invoke runs and each body casting its two arguments and the stored fields to its own types. The
 * secondary constructors fix kind 0 with a ServiceHolder as source, or kind 3 with a handler in
 * extra and a client as source, or they take any kind with extra left null. Kinds 0 and 4 emit
 * into a FlowCollector. Kinds 1 to 3 wrap a request. Every other kind emits a single H0.
 */
package app.sync

import Ba.C_2
import Ba.q0_2

import M0.A_2

import M2.t_2

import Mb.C0_2
import Mb.j0_2
import Mb.k0_2
import Mb.u_2

import Pb.E_2
import Pb.t0_2

import app.api.ApiCallStep
import app.api.ApiProvider
import app.api.ItemsCollector
import app.api.RecordFetchBlock
import app.async.CompletionHandler
import app.data.ItemRepository
import app.model.ItemGroup
import app.result.ApiResponse
import app.result.ResultHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import app.camera.r_2

import w4.G0
import w4.H0
import w4.W_2
import w4.g0_2
import w4.m1_2
import w4.y

/** Several suspend bodies in one class; [kind] selects the one that [invoke] runs. */
class RetryLambda(
    val kind: Int,
    val extra: Any?,
    val source: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * CollectLambda creates one of these for each session id through transformLatest.
     */
    constructor(owner: ServiceHolder) : this(0, null, owner)

    constructor(source: Any?, kind: Int) : this(kind, null, source)

    constructor(handler: suspend (Any?, Any?) -> Any?, client: va.c_2) : this(3, handler, client)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // A null id emits t_2(4, ApiResponse(null, null)) without building a request. Otherwise a
        // RecordFetchBlock is built for the id, with the owner's record type and id each passed
        // twice.
        0 -> {
            val collector = first as FlowCollector<Any?>
            val id = second as Long?
            val flow: Flow<Any?> = if (id == null) {
                t_2(4, ApiResponse(null, null))
            } else {
                ApiProvider.get()
                val owner = source as ServiceHolder
                val recordType = owner.recordType
                val recordId = owner.recordId
                val block = RecordFetchBlock(ApiCallStep(2, null), null, id, recordType, recordId, recordType, recordId)
                E_2(t0_2(block), ResultHandler(3, null, 0))
            }
            // emitAll suspends until the flow completes. Under transformLatest, a newer session id
            // cancels this collection.
            collector.emitAll(flow)
            Unit
        }
        1 -> {
            val sender = first as Ca.h_2
            val request = second as La.c_2
            val call = sender.a.a(request) as wa.f_2
            // The call itself is returned after C_2.b receives the source list and call.d().
            C_2.b(source as List<*>, call.d())
            call
        }
        2 -> {
            val request = first as La.c_2
            val proceed = second as suspend () -> Any?
            val executionContext = C0_2(request.e)
            // The !! throws NullPointerException if the context has no element under j0_2.a.
            val clientJob = (source as Ca.b_2).a.d.get(j0_2.a)!! as k0_2
            // Each job's completion is forwarded to the other one.
            val handle = clientJob.b0(CompletionHandler(7, executionContext))
            executionContext.b0(CompletionHandler(8, handle))
            // request.e points at the new context only while proceed runs. A failure is passed to
            // the context through W and then rethrown, and l0 runs on every path.
            try {
                request.e = executionContext
                proceed()
            } catch (e: Throwable) {
                executionContext.W(u_2(e, false))
                throw e
            } finally {
                executionContext.l0()
            }
            Unit
        }
        3 -> {
            val httpSendSender = first as q0_2
            val request = second as La.c_2
            val handler = extra as suspend (Any?, Any?) -> Any?
            handler(Ca.h_2(httpSendSender, (source as va.c_2).d), request)
        }
        4 -> {
            val collector = first as FlowCollector<Any?>
            val groups = second as List<ItemGroup>
            val ids = ArrayList<Any?>(groups.size)
            for (group in groups) {
                A_2.v(group.ids, ids)
            }
            // The extra ids come first, and distinct keeps the first occurrence of each. For
            // example, [1, 2] plus [2, 3] gives [1, 2, 3].
            val allIds = ((extra as ArrayList<Any?>) + ids).distinct()
            // An empty id list emits t_2(4, emptyList()) and never queries ItemRepository.
            val flow: Flow<Any?> = if (allIds.isEmpty()) {
                t_2(4, emptyList<Any?>())
            } else {
                ItemRepository.get().observe(allIds)
            }
            val targets = source as List<*>
            Pb.z_2.s(collector)
            flow.collect(ItemsCollector(collector, targets, 0))
            Unit
        }
        else -> {
            val collector = first as FlowCollector<Any?>
            val generation = second as w4.P_2
            val fetcher = extra as g0_2
            val snapshot = generation.a
            val job = generation.c
            val mediator = source as m1_2?
            val pageEvents = if (mediator == null) {
                snapshot.m
            } else {
                y.g(w4.m_2(job, w4.f0_2(mediator, snapshot, I5.e_2(26), null), null))
            }
            val events = E_2(pageEvents, W_2(2, null), 4)
            val retryEventBus = fetcher.d
            val uiReceiver = r_2()
            uiReceiver.a = fetcher
            uiReceiver.b = retryEventBus
            collector.emit(H0(events, uiReceiver, p4.z_2(26, generation.a), G0.a))
            Unit
        }
    }
}
