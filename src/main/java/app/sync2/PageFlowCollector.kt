/*
 * Flow body for one account's purchase content. It emits a loading state, reads the local list for
 * AccountID and asks DelayedEmptyCheckJob whether a network fetch is due. If not, it only keeps
 * collecting the local stream. Otherwise it fetches content and emits the local list. It then
 * keeps observing local data: after BatchSyncJob stores a success, after an IntegerBox, or
 * combined with the error on an ApiErrorResponse.
 */
package app.sync2

import B2.IllegalRequestException
import Pb.Flow
import Pb.FlowCollector
import Pb.FlowKt
import app.article.InteractionApi
import app.content.ServiceHolder11
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner

class PageFlowCollector(val ser: DelayedEmptyCheckJob, val logUseCase: BatchSyncJob, val AccountID: Long) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(pvt: FlowCollector<Any?>) {
        pvt.emit(HashCombiner.loading(Unit, null, null))

        val stream: Flow<List<PurchaseInfo?>> = ServiceHolder11.getInstance().observeContentById(AccountID)

        val resultArray = FlowKt.v(stream)

        val switch = ser.invoke(resultArray)
        if (!switch) {
            // No refresh needed: keep serving the local data.
            FlowKt.s(pvt)
            // Each of the three local-only outcomes passes its own code to OperatorFlow2: 7 here,
            // 6 for IntegerBox, 5 after a sync.
            stream.collect(OperatorFlow2(pvt, 7))

            return
        }
        // The remote fetch is not limited to AccountID; only the local observation uses it.
        val remoteResult = InteractionApi.content.fetchContent(null)

        pvt.emit(ObjectStringPairFirst(resultArray, null))

        if (remoteResult !is ApiSuccessResponse) {
            if (remoteResult is IntegerBox) {
                val qob = ServiceHolder11.getInstance().observeContentById(AccountID)

                FlowKt.s(pvt)
                qob.collect(OperatorFlow2(pvt, 6))

                return
            }

            if (remoteResult is ApiErrorResponse) {
                FlowKt.s(pvt)
                stream.collect(ProcessingCollector(pvt, remoteResult, 10))

                return
            }

            // Any other response type ends the flow with this exception.
            throw IllegalRequestException()
        }

        // BatchSyncJob inserts the data and runs the tracker before the stream is observed again.
        logUseCase.invoke(remoteResult.data)
        val qob = ServiceHolder11.getInstance().observeContentById(AccountID)

        FlowKt.s(pvt)
        qob.collect(OperatorFlow2(pvt, 5))
    }
}
