/*
 * Compose entry points for the maintenance screens. showCreatorGate shows a message to anyone who
 * is not the founder. Otherwise it shows the current maintenance state inside a ViewModelContent
 * scaffold. showMaintenanceCard passes the state's start, duration and channel to
 * MaintenanceEditor, along with a refresh state that sets the view model's loading flag.
 * showMaintenanceStatus just forwards to MaintenanceStatusContent.
 */
package app.maintenance

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.config.AppSettings
import app.remote.MaintenanceState
import app.sync2.AppDispatchers
import app.ui.feed.Animator2
import app.ui3.ViewModelContent

@Composable
fun showCreatorGate() {
    // Non-founders get only the centered notice, and the view model is never created.
    if (!AppSettings.isFounder()) {
        Text("仅创始人可访问", Modifier.fillMaxSize().wrapContentSize(Alignment.Center))
        return
    }

    // The factory lambda runs only when no PublishRecord exists yet for this owner, so
    // recompositions reuse the same instance.
    val store = viewModel { PublishRecord() }
    val value = AppDispatchers.maintenanceState.value
    ViewModelContent(
        viewModel = store,
        title = { Text("维护") },
        content = {
            showMaintenanceStatus(value)
        }
    )
}

@Composable
fun showMaintenanceCard() {
    // With no state yet the composable emits nothing at all.
    val grouped = AppDispatchers.maintenanceState.value ?: return
    val start = grouped.start
    val duration = grouped.duration
    val channel = grouped.channel

    val viewModel: MainViewModel = viewModel { MainViewModel() }
    val state by viewModel.loadingState.collectAsState()
    // Keyed on viewModel, so the refresh state receives the same callback object across
    // recompositions.
    val callback: () -> Unit = remember(viewModel) { { viewModel.setLoading(true) } }
    val message = Animator2.rememberRefreshState(
        state,
        callback
    )

    // The Maintain tag lets UI tests locate this container.
    BoxWithConstraints(Modifier.fillMaxSize().testTag("Maintain")) {
        MaintenanceEditor(message, start, duration, channel, viewModel, state)
    }
}

@Composable
fun showMaintenanceStatus(state: MaintenanceState?) {
    MaintenanceStatusContent(state = state)
}
