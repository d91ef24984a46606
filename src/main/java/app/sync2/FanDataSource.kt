/*
 * Sends a payment through one of two requests on a shared cached loader and maps each response
 * with ResultMapper.mapToState.
 */
package app.sync2

import app.entity2.Payment

class FanDataSource {
    suspend fun fetchFanList(payment: Payment): Any? {
        return ResultMapper.mapToState(AccountLoader.cachedInstance2.requestOrderResult(payment))
    }
    suspend fun fetchFanSummary(payment: Payment): Any? {
        return ResultMapper.mapToState(AccountLoader.cachedInstance2.requestPayOrder(payment))
    }
}
