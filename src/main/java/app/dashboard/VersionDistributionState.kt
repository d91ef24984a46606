package app.dashboard

import app.entity.VersionDistribution

/** 版本分布区域的视图状态 / Version distribution area view state */
data class VersionDistributionState(
    val data: VersionDistribution?,
    val refreshing: Boolean
)
