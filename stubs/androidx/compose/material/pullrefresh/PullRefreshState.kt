// Stand-in for compose material (M2) PullRefreshState and rememberPullRefreshState, which are not
// served: holds material3's PullToRefreshState with the caller's latest refreshing flag and onRefresh.
package androidx.compose.material.pullrefresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@OptIn(ExperimentalMaterial3Api::class)
class PullRefreshState internal constructor(
    internal val state: PullToRefreshState,
    private val refreshingState: State<Boolean>,
    private val onRefreshState: State<() -> Unit>,
) {
    internal val refreshing: Boolean get() = refreshingState.value

    internal fun onRefresh() = onRefreshState.value()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState {
    val state = rememberPullToRefreshState()
    val refreshingState = rememberUpdatedState(refreshing)
    val onRefreshState = rememberUpdatedState(onRefresh)
    return remember(state) { PullRefreshState(state, refreshingState, onRefreshState) }
}
