// Stand-in for compose material (M2) Modifier.pullRefresh and PullRefreshDefaults, which are not
// served. pullRefresh(state) hands on to material3's Modifier.pullToRefresh (nested scroll pull,
// threshold, refreshing state); pullRefresh(onPull, onRelease) passes a vertical drag's pull to onPull
// (downward scroll the content leaves over, and upward scroll first while pulled) and the fling
// velocity to onRelease.
package androidx.compose.material.pullrefresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterial3Api::class)
object PullRefreshDefaults {
    val RefreshThreshold: Dp = PullToRefreshDefaults.PositionalThreshold
}

@OptIn(ExperimentalMaterial3Api::class)
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    pullToRefresh(isRefreshing = state.refreshing, state = state.state, enabled = enabled, onRefresh = state::onRefresh)

fun Modifier.pullRefresh(
    onPull: (pullDelta: Float) -> Float,
    onRelease: suspend (flingVelocity: Float) -> Float,
    enabled: Boolean = true,
): Modifier = nestedScroll(PullRefreshNestedScrollConnection(onPull, onRelease, enabled))

private class PullRefreshNestedScrollConnection(
    private val onPull: (pullDelta: Float) -> Float,
    private val onRelease: suspend (flingVelocity: Float) -> Float,
    private val enabled: Boolean,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (enabled && source == NestedScrollSource.UserInput && available.y < 0) Offset(0f, onPull(available.y))
        else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (enabled && source == NestedScrollSource.UserInput && available.y > 0) Offset(0f, onPull(available.y))
        else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity =
        if (enabled) Velocity(0f, onRelease(available.y)) else Velocity.Zero
}
