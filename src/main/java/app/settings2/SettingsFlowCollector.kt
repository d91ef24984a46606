/*
 * Collects AppSettings.settingsFlow and hands each settings value to viewModel.applySettings.
 * transformLatest passes each value through unchanged, and a newer value cancels the previous
 * block if it is still running.
 */
package app.settings2

import app.config.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

internal class SettingsFlowCollector(
    private val viewModel: SettingsViewModel,
) : suspend CoroutineScope.() -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        AppSettings.settingsFlow
            .transformLatest { settings -> emit(settings) }
            .collect {
                viewModel.applySettings(it)
            }
    }
}
