/*
 * Refreshes the overview state. It sets refreshing in uiState, runs every load through
 * OverviewLoader, then in one update fills each field from the result at a fixed index and clears
 * the flag. A result that is not ObjectStringPairSecond leaves its field null, or leaves retention
 * empty. The first ApiException message found is shown through MainViewModel.
 */
package app.dashboard

import app.entity.DauRecord
import app.entity.NewUserStats
import app.entity.MessageStats
import app.entity.PendingCounts
import app.config.MainViewModel
import app.model.ApiException
import app.model.ObjectStringPairSecond
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

// 所有请求完成后一次性合并到 uiState。
class OverviewStateUpdater(
    private val owner: DetailStateViewModel
) {

    suspend fun update() {
        owner.uiState.update { it.copy(refreshing = true) }

        // 并发发起所有请求并等待全部完成
        val results: List<Ordered> = coroutineScope {
           // coroutineScope returns only after every async child finishes; if one throws, update
           // exits before the second uiState update runs.
           OverviewLoader().load(this)
        }

        owner.uiState.update {
            // For indices 2 and 3 only the first DauRecord's count is kept, so an empty list gives
            // null.
            it.copy(
                refreshing = false,
                userStats = results.successValueAt(0) as NewUserStats?,
                messageStats = results.successValueAt(1) as MessageStats?,
                todayPublishUsers = (results.successValueAt(2) as List<DauRecord>?)?.firstOrNull()?.count,
                todayPenetration = (results.successValueAt(3) as List<DauRecord>?)?.firstOrNull()?.count,
                retention = (results.successValueAt(4) as List<DauRecord>?).orEmpty(),
                pendingCounts = results.successValueAt(5) as PendingCounts?
            )
        }

        // 选取第一个失败信息显示
        val errorMessage = results.firstNotNullOfOrNull {
            (it as? ApiException)?.second
        }
        // An ApiException whose second is null is skipped, so a later failure's message may be
        // shown instead; if no failure carries a message, nothing is shown.
        errorMessage?.let {
            MainViewModel.showMessage(it)
        }
    }

    // 第 index 个结果成功时返回其数据，否则返回 null
    private companion object {
        /**
         * get throws for an index at or beyond the list size; an ApiException at that index gives
         * null.
         */
        fun List<Ordered>.successValueAt(index: Int): Any? =
            (get(index) as? ObjectStringPairSecond)?.first
    }
}
