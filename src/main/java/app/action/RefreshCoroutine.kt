/*
 * Builds a feedback sync source for the view model's userId and hands it to collectValue with
 * DispatchLambda(13, viewModel). The repository comes from SettingsHolder cast to PageLoadUseCase,
 * and the source is wrapped by Pb.t0_2 and Pb.E_2 with a FlowCollectorWrapper.
 */
package app.action

import app.async.DispatchLambda
import app.sync2.FeedbackSyncCheck
import app.sync2.FeedbackSyncFlow
import app.sync2.PageLoadUseCase
import app.sync2.SettingsHolder
import app.ui6.FlowCollectorWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * 按 userId 构建同步数据流并交给 ViewModel 收集。
 */
class RefreshCoroutine(
    val viewModel: DetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = SettingsHolder.repository.value as PageLoadUseCase
        val userId = viewModel.userId
        val check = FeedbackSyncCheck(repository, userId, null)
        val source = FeedbackSyncFlow(check, null, userId, repository, userId)
        val flow = Pb.E_2(Pb.t0_2(source), FlowCollectorWrapper(3, null, 0))
        viewModel.collectValue(flow, DispatchLambda(13, viewModel))
    }

}
