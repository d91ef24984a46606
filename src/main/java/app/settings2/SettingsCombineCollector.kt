/*
 * Combines five view-model flows, uiState among them, and feeds each combined result back into the
 * view model. Nothing is emitted until every flow has emitted at least once.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class SettingsCombineCollector(
    private val viewModel: SettingsViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collectArray5 =
            arrayOf<Flow<Any?>>(
                viewModel.uiState,
                viewModel.loadingFlow,
                viewModel.errorFlow,
                viewModel.refreshFlow,
                viewModel.enabledFlow
            )
        // Values arrive in array order, so toUiState sees uiState at index 0 and enabledFlow at
        // index 4.
        combine(*collectArray5) { values ->
            viewModel.toUiState(values)
        }.collect {
            viewModel.updateUiState(it)
        }
    }
}
