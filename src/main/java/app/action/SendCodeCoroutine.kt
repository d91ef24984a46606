/*
 * Builds a config refresh source and passes it to collectValue with DispatchLambda(12, viewModel)
 * as the callback. The source wraps a DataSyncWriter in ConfigRefreshCollector with an
 * ErrorCollectorCoroutine, then goes through Pb.t0_2 and Pb.E_2 with the same FlowCollectorWrapper
 * arguments RefreshCoroutine uses.
 */
package app.action

import app.async.DispatchLambda
import app.sync2.ConfigRefreshCollector
import app.sync2.DataSyncWriter
import app.sync2.PageLoadUseCase
import app.sync2.SettingsHolder
import app.sync2.SyncWriters
import app.model.ErrorCollectorCoroutine
import app.ui6.FlowCollectorWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * 构建数据流并交给 ViewModel 收集。
 */
class SendCodeCoroutine(
    private val viewModel: VerifyCodeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 取得仓库实例（惰性初始化）
        val repository = SettingsHolder.repository.value as PageLoadUseCase
        // A new writer is created on every invocation.
        val writer: DataSyncWriter = SyncWriters.create()
        val source = ConfigRefreshCollector(ErrorCollectorCoroutine(2, null), null, writer)
        val flow = Pb.E_2(Pb.t0_2(source), FlowCollectorWrapper(3, null, 0))
        viewModel.collectValue(flow, DispatchLambda(12, viewModel))
    }
}
