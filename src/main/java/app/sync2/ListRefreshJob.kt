/*
 * Flow body that emits a loading state, reads the local account list and asks EmptyListCheckJob
 * whether to fetch from the network. Without a refresh it only keeps collecting the local stream.
 * With a refresh it fetches accounts and emits the local list. It then keeps collecting local
 * data: after saving the accounts on success or on an IntegerBox, or combined with the error on an
 * ApiErrorResponse.
 */
package app.sync2

import B2.IllegalRequestException
import Pb.Flow
import Pb.FlowCollector
import Pb.FlowKt
import app.article.InteractionApi
import app.content.ServiceHolder29
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner

class ListRefreshJob(val ser2: EmptyListCheckJob, val refreshAction: UserSyncTasks) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(pvt: FlowCollector<Any?>) {
        pvt.emit(HashCombiner.loading(Unit, null, null))

        val stream: Flow<List<AnyRow?>> = ServiceHolder29.getInstance().observeAll()

        val resultArray = FlowKt.v(stream)

        // A true result means the remote fetch must run.
        val switch = ser2.invoke(resultArray)
        if (!switch) {
            // No refresh needed: keep serving the local data.
            FlowKt.s(pvt)
            stream.collect(StageEmitter(pvt, 17))

            return
        }
        val remoteResult = InteractionApi.accounts.fetchAccounts()

        // The local list is emitted whatever the remote outcome, so collectors get data even when
        // the fetch fails.
        pvt.emit(ObjectStringPairFirst(resultArray, null))

        if (remoteResult !is ApiSuccessResponse) {
            if (remoteResult is IntegerBox) {
                val qob = ServiceHolder29.getInstance().observeAll()

                FlowKt.s(pvt)
                qob.collect(StageEmitter(pvt, 16))

                return
            }

            if (remoteResult is ApiErrorResponse) {
                FlowKt.s(pvt)
                stream.collect(ProcessingCollector(pvt, remoteResult, 23))

                return
            }

            // Any response type other than success, IntegerBox or ApiErrorResponse ends the flow
            // with this exception.
            throw IllegalRequestException()
        }

        // The save finishes before a new observation starts.
        refreshAction.syncUserAccounts(remoteResult.data)
        val qob = ServiceHolder29.getInstance().observeAll()

        FlowKt.s(pvt)
        qob.collect(StageEmitter(pvt, 15))
    }
}
