package app.dashboard

import app.entity.MessageStats
import app.entity.DauRecord
import app.entity.NewUserStats
import app.entity.PendingCounts

// 总览页的视图状态，通过 copy 派生新状态
data class OverviewViewState(
    val userStats: NewUserStats?,
    val messageStats: MessageStats?,
    val todayPublishUsers: Int?,
    val todayPenetration: Int?,
    val retention: List<DauRecord>,
    val pendingCounts: PendingCounts?,
    val refreshing: Boolean
)
