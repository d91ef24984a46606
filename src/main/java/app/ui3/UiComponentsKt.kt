/*
 * Provides shared Compose screen scaffolding around a Material3 Scaffold. ViewModelContent starts
 * the view model's flow collection, can attach an event handler to a Dispatcher read from
 * sharedFactory for as long as it stays composed, and clears focus on any tap. ShowSnackbar
 * renders the app-wide snackbar host state with a "Snackbar" test tag exposed as a resource id.
 */
package app.ui3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import api.CoverPreviewDefaults
import app.config.MainViewModel

/**
 * Static local: with no provider above, a fresh Dispatcher is used, and changing a provided value
 * recomposes the whole subtree instead of only its readers.
 */
val sharedFactory = staticCompositionLocalOf { Dispatcher() }

@Composable
fun ViewModelContent(
    viewModel: MainViewModel,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    eventHandler: ((Any?, Any?) -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Collection starts each time this composable enters the composition and is cancelled when it
    // leaves.
    viewModel.ObserveViewModel()
    if (eventHandler != null) {
        val dispatcher = sharedFactory.current
        // Becomes null when the current owner is not an r4.i_2, and register then receives null.
        val owner = LocalViewModelStoreOwner.current as? r4.i_2
        // Keeps the handler attached to the dispatcher while it is in the composition
        DisposableEffect(eventHandler) {
            // Keyed on eventHandler, so passing a new lambda instance unregisters the old one
            // before registering the new one.
            dispatcher.register(owner, eventHandler)
            onDispose {
                dispatcher.unregister(eventHandler)
            }
        }
    }
    Scaffold(
        // Tapping anywhere on the screen clears the current focus
        modifier = modifier.pointerInput(Unit) {
            // pointerInput keyed on Unit never restarts, so this block keeps the focusManager read
            // during the first composition.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
    ) { innerPadding ->
        content(innerPadding)
    }
}

@Composable
fun MainViewModel.ObserveViewModel() {
    // Keyed on Unit, so recompositions do not restart collectFlow; it runs until the coroutine is
    // cancelled.
    LaunchedEffect(Unit) {
        collectFlow()
    }
}

/**
 * The opt-in is required for testTagsAsResourceId, which exposes the test tag to UI tests as a
 * view resource id.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowSnackbar(modifier: Modifier = Modifier) {
    // The host state comes from CoverPreviewDefaults, so snackbars shown through that shared state
    // appear wherever this host is placed.
    SnackbarHost(
        hostState = CoverPreviewDefaults.snackbarHostState,
        modifier = h0.b_2.I(h0.b_2.I(modifier, h0.b_2.e), h0.b_2.g_2)
            .semantics { testTagsAsResourceId = true }
            .testTag("Snackbar"),
    ) { data ->
        Snackbar(data)
    }
}
