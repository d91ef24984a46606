/*
 * Draws the purge screen from the view model's collected flows and shows a result dialog whenever
 * the state holds a result. entityTypeLabel turns an entity type code into a localized label.
 */
package purge

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.viewModel
import app.strings.StringResources4
import app.ui3.ViewModelContent
import org.jetbrains.compose.resources.stringResource

@Composable
fun PurgeScreen() {
    // The factory runs only when no MainViewModel exists yet for the current owner, so the state
    // survives recomposition.
    val viewModel: MainViewModel = viewModel { MainViewModel() }
    val state by viewModel.uiState.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val purging by viewModel.purging.collectAsState()
    ViewModelContent(viewModel = viewModel, title = { Text(stringResource(StringResources4.purgeTitle)) }) {
        PurgeContent(viewModel, state, loading, purging)
    }
    val result = state.result
    // The result dialog stays open until the view model clears the result
    if (result != null) {
        // Dismissing the dialog and pressing OK both call dismissResult, so either one closes it.
        AlertDialog(
            onDismissRequest = viewModel::dismissResult,
            confirmButton = {
                TextButton(onClick = viewModel::dismissResult) { Text(stringResource(StringResources4.ok)) }
            },
            modifier = Modifier.semantics(mergeDescendants = false) { },
            title = { Text(stringResource(StringResources4.purgeResultTitle)) },
            text = { PurgeResultText(result) },
        )
    }
}

@Composable
fun entityTypeLabel(entityType: String): String {
    // Unknown codes fall back to the raw string, so "GROUP" is shown as "GROUP".
    return when (entityType) {
        "USER" -> stringResource(StringResources4.entityTypeUser)
        "COMMENT" -> stringResource(StringResources4.entityTypeComment)
        "CONTENT" -> stringResource(StringResources4.entityTypeContent)
        "MESSAGE" -> stringResource(StringResources4.entityTypeMessage)
        else -> entityType
    }
}
