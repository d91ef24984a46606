/*
 * Builds a composable lambda, run in a BoxWithConstraints scope, that shows a full-screen
 * scrolling maintenance notice with start time, duration and optional message, and lays a loading
 * overlay on top. The lambda captures its arguments; the overlay reads visibleState each time it
 * composes, so a change to that state recomposes it and shows or hides it. The refresh button
 * hands control back to the view model through reload(). Spacers sized from the scope's maxHeight
 * set the vertical placement.
 */
package app.maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.buildinfo.BuildFlavor
import app.config.AppConfig
import app.resources.Res
import app.resources.maintenance_footer
import app.resources.maintenance_image
import app.state.DebugFlags
import app.style.Borders
import app.theme.ColorTokens
import app.theme.LoadingOverlay
import app.ui.common.VerticalSpacer
import app.ui.effect.themedSurface
import app.util3.TimeFormatter
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.painterResource

/**
 * Maintenance screen content, laid out inside a BoxWithConstraints.
 */
internal fun maintenanceContent(
    theme: ColorTokens,
    startTime: Instant,
    duration: Duration,
    message: String?,
    callback: MaintenanceViewModel,
    visibleState: State<Boolean>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val height = maxHeight
    Box(modifier = Modifier.fillMaxSize().themedSurface(theme, true)) {
        // The scroll modifier lets content taller than the screen scroll, and the padding comes
        // after it, so the horizontal inset sits inside the scrolled area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            // The top gap is 20% of the available height: an 800dp maxHeight gives 160dp here and
            // again at the bottom spacer.
            Spacer(Modifier.height(height * 0.2f))
            Image(painter = painterResource(Res.drawable.maintenance_image), contentDescription = null)
            VerticalSpacer(24.dp)
            Text(
                text = "\u7ef4\u62a4\u4e2d...",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The start instant is turned into a local date-time in the zone from TimeFormatter,
            // then printed with its default format.
            val zone = TimeFormatter.zone()
            Text(
                text = "\u5f00\u59cb\u65f6\u95f4\uff1a" +
                    startTime.toLocalDateTime(zone).format(TimeFormatter.defaultFormat)
            )
            // Duration's own toString is used, so 90 minutes shows as "1h 30m".
            Text(text = "\u7ef4\u62a4\u65f6\u957f\uff1a$duration")
            // A null message drops this line; an empty one still shows the label.
            if (message != null) {
                Text(text = "\u7ef4\u62a4\u5185\u5bb9\uff1a" + message)
            }
            // Either the debug build flavor or the runtime debug flag is enough to show this
            // button.
            if (BuildFlavor.isDebug || DebugFlags.enabled) {
                VerticalSpacer(24.dp)
                Button(onClick = { }) {
                    Text(text = "\u8df3\u8fc7")
                }
            }
            // The refresh button only appears when the config check passes during composition.
            if (AppConfig.isRefreshEnabled()) {
                VerticalSpacer(12.dp)
                Button(onClick = { callback.reload() }) {
                    Text(text = "\u5237\u65b0")
                }
            }
            Spacer(Modifier.height(height * 0.2f))
            Image(
                painter = painterResource(Res.drawable.maintenance_footer),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = { })
                    .align(Alignment.CenterHorizontally)
                    .border(2.dp, Borders.gradient, MaterialTheme.shapes.small)
                    .clip(MaterialTheme.shapes.small)
            )
            VerticalSpacer(100.dp)
        }
        // Declared after the Column in the same Box, so it draws above the content, centered.
        LoadingOverlay(
            visibleState.value,
            theme,
            Modifier.align(Alignment.Center),
            Color.Transparent,
            Color.Transparent,
        )
    }
}
