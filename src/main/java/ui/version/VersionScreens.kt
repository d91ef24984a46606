/*
 * Compose screens that list versions and act on them. showVersionScreen is shown only to a
 * logged-in user; it collects the view model's state and renders one showVersionInfo card per
 * version. Each card prints the version's fields and offers a single status action that calls back
 * into the same VersionViewModel.
 */
package ui.version

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.ViewModelHolder
import app.config.AppSettings
import app.entity.Version
import app.model.VersionStatus
import app.ui.style.contentStyle
import app.ui3.ViewModelContent

/**
 * Renders the labelled fields of one version in a bordered column, then at most one action button
 * below it.
 */
@Composable
fun showVersionInfo(v: Version) {
    Column(
        modifier = Modifier.fillMaxWidth().contentStyle()
            .border(1.dp, Color.DarkGray, RectangleShape)
    ) {
        Text(modifier=Modifier,text="产品："+v.product.name)
        HorizontalDivider()
        Text(modifier=Modifier,text="最新版本："+v.latest)
        HorizontalDivider()
        Text(
            modifier=Modifier.fillMaxWidth().background(Color.LightGray, RectangleShape),
            text="最新版本描述：\n"+v.latestDes
        )
        HorizontalDivider()
        Text(modifier=Modifier,text="最低版本："+v.min)
        HorizontalDivider()
        Text(modifier=Modifier,text="最低版本描述：\n"+v.minDes)
        HorizontalDivider()
    }
    // With no key, viewModel returns the instance already stored for VersionViewModel in the
    // current ViewModelStoreOwner, so this is the model the list screen also uses; the factory
    // lambda runs only when none exists yet.
    val vm = viewModel<VersionViewModel> { VersionViewModel() }
    // The available action depends on the version's current status.
    if (v.status == 0) {
        Button(onClick = { vm.publish(v) }) {
            Text("Publish")
        }
    } else if (v.status == VersionStatus.ACTIVE) {
        Button(onClick = { vm.disable(v) }) {
            Text("Disable")
        }
    } else if (v.status == VersionStatus.INACTIVE) {
        Button(onClick = { vm.enable(v) }) {
            Text("Enable")
        }
    }
}

@Composable
fun showVersionScreen() {
    if (ViewModelHolder.isLoggedIn()) {
        val focusManager = LocalFocusManager.current
        val vm = viewModel<VersionViewModel> { VersionViewModel() }
        // collectAsState makes this screen recompose each time the view model's state emits a new
        // list.
        val state = vm.state.collectAsState()
        // Tapping anywhere on the screen clears the current focus.
        val handler = remember(focusManager) {
            // Remembered with focusManager as the key, so the same handler is reused across
            // recompositions until the focus manager changes.
            PointerInputEventHandler {
                detectTapGestures { focusManager.clearFocus() }
            }
        }
        ViewModelContent(
            vm,
            Modifier.testTag("VersionScreen").pointerInput(Unit, handler),
            { Text("Version") },
        ) {
            LazyColumn {
                // Each element of the current state list becomes one version card, in list order.
                items(state.value) { version ->
                    showVersionInfo(version)
                }
            }
        }
    } else {
        // When no user is logged in, this branch invokes the lambda provided through
        // platformParametersKey for this composition in place of the version list.
        AppSettings.platformParametersKey.current.invoke()
    }
}
