package app.demo.ui

import kotlinx.coroutines.CoroutineScope
import m0.E_2

/**
 * 在协程中对状态对象执行按索引的挂起操作
 *
 * @param state  目标状态对象
 * @param index  传给该操作的索引
 */
class StateActionJob(
    private val state: E_2,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused. Only state and index reach this call.
        E_2.g(state, index)
    }
}
