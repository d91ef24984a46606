/*
 * Collects the repository flow keyed by the service and userId, copying each emitted snapshot into
 * the state's order.
 */
package app.reward

import app.sync2.DataRepository
import app.sync2.ResultMapper
import kotlinx.coroutines.flow.update

private suspend fun RewardViewModel.OrderPollCoroutine() {
    collectFlow(DataRepository.flowByKey(ResultMapper.getService(), userId)) { snapshot ->
        _state.update { it.copy(order = snapshot) }
    }
}
