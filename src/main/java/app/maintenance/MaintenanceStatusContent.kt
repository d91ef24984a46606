/*
 * Renders a card for a maintenance state. It shows a loading line while the state is null, then a
 * colored active or idle marker. For any state other than EMPTY it adds the start time, duration
 * and expected resume time in the configured time zone, plus the channel and exempt version when
 * they are set. maintenanceButtonLabel chooses the action text from the same activity check.
 */
package app.maintenance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.remote.MaintenanceState
import app.ui.feed.TimeFormats
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
@Composable
fun MaintenanceStatusContent(state: MaintenanceState?) {
    Card {
        Column(Modifier.padding(12.dp)) {
            // Returning from the Card lambda here skips every line below, so a null state shows
            // only the loading text.
            if (state == null) {
                Text(text = "加载中…")
                return@Card
            }

            // The current instant is read during composition, so the marker changes only when this
            // recomposes, not when the window's start or end passes.
            val active = state.isActive(Clock.System.now())

            if (active) {
                Text(text = "● 维护中", color = Color.Red, fontWeight = FontWeight.Bold)
            } else {
                Text(text = "● 空闲", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            }

            // EMPTY still gets its status line above but none of the timing details.
            if (state == MaintenanceState.EMPTY) {
                return@Card
            }

            val format = TimeFormats.dateTimeFormat
            Text(text = "开始时间：${format.format(state.start.toLocalDateTime(TimeFormats.timeZone()))}")
            Text(text = "维护时长：${state.duration}")
            Text(text = "预计恢复：${format.format(state.resumeAt.toLocalDateTime(TimeFormats.timeZone()))}")

            // A null channel or version leaves its row out entirely.
            state.channel?.let { channel ->
                Text(text = "维护内容：$channel")
            }
            state.version?.let { version ->
                Text(text = "豁免版本：$version")
            }
        }
    }
}

@OptIn(ExperimentalTime::class)
@Composable
fun maintenanceButtonLabel(state: MaintenanceState?) {
    // A null state counts as not active, so the label offers starting maintenance immediately
    // rather than updating a window.
    Text(text = if (state != null && state.isActive(Clock.System.now())) "更新维护窗口" else "开始维护（立即生效）")
}
