/*
 * Places primaryFlow then secondaryFlow in an array and passes it, with a FlowArrayFactory over it
 * and a ValueCollector and CombineTransform bound to the view model, to Qb.c_2.a.
 */
package app.action

import app.common.ValueCollector
import app.shared.CombineTransform
import kotlinx.coroutines.CoroutineScope

/**
 * 合并 ViewModel 的两个数据流并收集结果。
 */
class LoadDataCoroutine(
    val repository: RegisterViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flows = arrayOf<Pb.h_2>(repository.primaryFlow, repository.secondaryFlow)
        val collector = ValueCollector(7, repository)
        Qb.c_2.a(collector, FlowArrayFactory(flows, 0), CombineTransform(null, repository, 4), flows)
    }
}
