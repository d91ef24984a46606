// Stand-in for compose material (M2) PullRefreshIndicator, which is not served: hands on to
// material3's PullToRefreshDefaults.Indicator.
package androidx.compose.material.pullrefresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier) =
    PullToRefreshDefaults.Indicator(state = state.state, isRefreshing = refreshing, modifier = modifier)
