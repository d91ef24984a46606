/*
 * Refreshes the version distribution. It sets refreshing, calls loadAverage(30) on
 * LazyInstanceHolder.getInstance(), and on success stores result.first as VersionDistribution.
 * Each branch clears refreshing.
 */
package app.dashboard

import app.config.MainViewModel
import app.entity.VersionDistribution
import app.model.ApiException
import app.model.ObjectStringPairSecond
import app.sync2.LazyInstanceHolder
import kotlinx.coroutines.flow.update

// 刷新版本分布 / Refresh version distribution
class VersionRefreshTask(
    private val owner: ListStateViewModel
) {

    suspend fun refresh() {
        owner.uiState.update { it.copy(refreshing = true) }
        when (val result = LazyInstanceHolder.getInstance().loadAverage(30)) {
            is ObjectStringPairSecond -> { // 刷新成功 / Refresh succeeded
                owner.uiState.update { it.copy(data = result.first as VersionDistribution?, refreshing = false) }
            }

            is ApiException -> { // 失败时提示错误信息 / On failure, show the error message
                // A null message falls back to the fixed text; data keeps its previous value.
                MainViewModel.showMessage(result.second ?: "未知错误" /* Unknown error */)
                owner.uiState.update { it.copy(refreshing = false) }
            }

            else -> {
                // A result of any other type leaves data unchanged and shows no message.
                owner.uiState.update { it.copy(refreshing = false) }
            }
        }
    }

}
